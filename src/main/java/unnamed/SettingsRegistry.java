/*
 * Listeners sit in a copy-on-write list, so adding one during a dispatch does not disturb the loop
 * in progress; each dispatch calls every listener in order, and a listener added twice is called
 * twice.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下发设置：设置到达时交给每个监听者
 */
public final class SettingsRegistry {
    private static final List<SettingsListener> LISTENERS = new CopyOnWriteArrayList<>();

    private SettingsRegistry() {
    }

    public static void addListener(SettingsListener listener) {
        LISTENERS.add(listener);
    }

    public static void dispatch(JSONObject settings) {
        for (SettingsListener listener : LISTENERS) {
            listener.onUpdated(settings);
        }
    }
}
