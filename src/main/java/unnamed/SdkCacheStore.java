/*
 * Static helpers over one private preferences file of the SDK application; writes use apply, and
 * reads fall back to null or 0 when nothing was saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCore;

/**
 * 设备指纹的本地缓存：上次取到的 id 与时间，以及等待指纹 SDK 回调的时长
 */
public class SdkCacheStore {

    private static final String PREFS_NAME = "ark_device_id";
    private static final String KEY_ID = "id";
    private static final String KEY_ID_TIME = "id_time";
    private static final String KEY_DELAY = "delay";

    private static SharedPreferences prefs() {
        return AdCore.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveId(String id) {
        // The id and its timestamp go in a single edit, so they are saved together.
        prefs().edit().putString(KEY_ID, id).putLong(KEY_ID_TIME, System.currentTimeMillis()).apply();
    }

    public static String getSavedId() {
        return prefs().getString(KEY_ID, null);
    }

    /**
     * @return 保存 id 的时间（毫秒），没有时为 0
     */
    public static long getSavedIdTime() {
        // Example: an id saved at time 1000 and checked at 61000 is 60 seconds old.
        return prefs().getLong(KEY_ID_TIME, 0L);
    }

    public static void setDelayTime(long delay) {
        prefs().edit().putLong(KEY_DELAY, delay).apply();
    }

    public static long getDelayTime() {
        return prefs().getLong(KEY_DELAY, 0L);
    }
}
