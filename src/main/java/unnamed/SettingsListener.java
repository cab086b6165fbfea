/*
 * Receives the whole settings object each time SettingsRegistry dispatches.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 设置更新回调
 */
public interface SettingsListener {

    void onUpdated(JSONObject data);
}
