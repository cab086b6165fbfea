/*
 * Static entry point to the stats SDK. init starts StatsCore once, and onAdEvent forwards ad
 * events to it only after that has succeeded. Every method is synchronized on the class, so
 * initialisation and reporting never overlap. Throwables from StatsCore are logged, not rethrown.
 */
package unnamed;

import android.content.Context;

/**
 * sdk入口类
 */

public class UroiStatsSdk {
    /**
     * Set only after StatsCore.init returns normally, so a failed init is attempted again on the
     * next call.
     */
    private static volatile boolean preInit = false;

    /**
     * 初始化Sdk
     *
     * @param context 应用Context
     * @param appKey  业务方appKey
     */
    public synchronized static void init(Context context, String appKey) {
        if (!preInit) {
            try {
                StatsCore.init(context, appKey);
                preInit = true;
            } catch (Throwable e) {
                StatsLog.Console.error("UROIStatsSdk", "init", "exception", e);
            }
        }
        // Logged on every call, even after a failed init, so this message does not confirm
        // initialisation.
        StatsLog.Console.info("UROIStatsSdk", "init", "success versionName【",
                getVersion(), "】");
    }

    /**
     * 广告事件上报
     *
     * @param e 广告事件
     */
    public synchronized static void onAdEvent(AdEvent e) {
        // Events sent before a successful init are logged and dropped, not queued.
        if (!preInit) {
            StatsLog.info("UROIStatsSdk", "onAdEvent", "need init first");
            return;
        }
        try {
            StatsCore.onAdEvent(e);
        } catch (Throwable ex) {
            StatsLog.error("UROIStatsSdk", "onAdEvent", "exception", ex);
        }
    }

    /**
     * 获取Sdk版本号
     *
     * @return sdk版本号
     */
    public synchronized static String getVersion() {
        return "2.0.0_5.3.0";
    }

    /**
     * Sdk调试模式开关
     *
     * @param isDebugMode true：打开调试模式，false：关闭调试模式
     */
    public synchronized static void setDebugMode(boolean isDebugMode) {
        DebugConfig.setDebugMode(isDebugMode);
    }
}
