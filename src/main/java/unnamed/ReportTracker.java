/*
 * Both track methods share report, which builds one JSON object with has_id, status and cost and
 * sends it through the SDK statistics reporter under one of two event names.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指纹获取情况的埋点
 */
public class ReportTracker {

    private static final String EVENT_ID_RESULT = "device_id_result";
    private static final String EVENT_SDK_CALLBACK = "device_id_sdk_callback";

    public static void trackIdResult(boolean hasId, int status, long costMillis) {
        report(EVENT_ID_RESULT, hasId, status, costMillis);
    }

    /**
     * The parameter order differs from trackIdResult, with cost before status, so arguments must
     * not be swapped when switching between the two calls.
     */
    public static void trackSdkCallback(boolean hasId, long costMillis, int status) {
        report(EVENT_SDK_CALLBACK, hasId, status, costMillis);
    }

    private static void report(String event, boolean hasId, int status, long costMillis) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("has_id", hasId);
            properties.put("status", status);
            properties.put("cost", costMillis);
        } catch (JSONException e) {
            // Putting these keys with boolean, int and long values does not throw, so the event is
            // sent with all three fields.
            e.printStackTrace();
        }
        StatisticsReporter.getInstance(AdCore.getApplication()).report(event, properties);
    }
}
