/*
 * Packs the four launch ids into one JSON object and sends it as a launch_params event through the
 * statistics reporter of the SDK's application.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报接入方传入的启动参数
 */
public final class LaunchReporter {

    private LaunchReporter() {
    }

    public static void report(String appId, String imei, String oaid, String androidId) {
        JSONObject props = new JSONObject();
        try {
            props.put("app_id", appId);
            props.put("imei", imei);
            props.put("oaid", oaid);
            props.put("android_id", androidId);
        } catch (JSONException ignored) {
        }
        StatisticsReporter.getInstance(AdCore.getApplication()).report("launch_params", props);
    }
}
