/*
 * Turns dispatched events into JSON properties and reports them through the SDK
 * StatisticsReporter, retrying a failed report in place. handleEvent and handleSummary build the
 * properties, and report() loops until the call returns or the limits set by configure() stop it.
 * Queries always answer 0.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventDispatcher 的统计出口：事件交给 SDK 统计上报，上报出错时按配置重试
 */
class StatsReporter implements EventSink {

    private int allowRetry;
    private int maxRetryCount;

    /**
     * Until this is called both limits are 0, so a failing report is never retried.
     */
    void configure(int allowRetry, int maxRetryCount) {
        this.allowRetry = allowRetry;
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public void handleEvent(String groupName, String reason, String userId, int statusCode, String errorMsg) {
        JSONObject properties = new JSONObject();
        try {
            // The puts are chained, so one JSONException leaves the later keys out, but the
            // partial object is still reported.
            properties.put("reason", reason).put("userId", userId).put("statusCode", statusCode).put("errorMsg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report(groupName, properties);
    }

    @Override
    public void handleSummary(String eventKey, String eventName, String eventValue) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(eventName, eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report(eventKey, properties);
    }

    @Override
    public int handleQuery(String tag, String device, String version, boolean isMain, boolean isLatest) {
        return 0;
    }

    private void report(String event, JSONObject properties) {
        // Retries at once with no delay and catches only RuntimeException. With allowRetry 1 and
        // maxRetryCount 2, a report that keeps throwing is attempted three times (attempt 0, 1, 2)
        // before the stack trace is printed.
        for (int attempt = 0; ; attempt++) {
            try {
                StatisticsReporter.getInstance(AdCore.getApplication()).report(event, properties);
                return;
            } catch (RuntimeException e) {
                if (allowRetry == 0 || attempt >= maxRetryCount) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
