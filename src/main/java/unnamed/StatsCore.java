/*
 * Keeps the key from init in a static field and logs each ad event with it; onAdEvent before init
 * logs a null key, and a null context makes init throw.
 */
package unnamed;

import android.content.Context;

/**
 * UROI 统计的内核：保存初始化参数，接收广告事件
 */
class StatsCore {

    private static String appKey;

    static void init(Context context, String key) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        appKey = key;
    }

    static void onAdEvent(AdEvent event) {
        StatsLog.info("StatsCore", "onAdEvent", appKey, event);
    }
}
