/*
 * Both handle methods go through log, keyed by their first argument (groupName or eventKey), so
 * the event list filters on those values; handleQuery answers 0 to every query.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.base.utils.log.LogUtils;

import java.util.Collections;
import java.util.List;

/**
 * EventDispatcher 的日志出口：SDK 日志开启时按配置的级别记录事件；配置了事件列表时只记录列表中的事件
 */
class LogReporter implements EventSink {

    private int priority = Log.DEBUG;
    private List<String> events = Collections.emptyList();

    /**
     * artType is used as is as the android.util.Log priority, for example 4 for INFO; a null list
     * becomes an empty one, which lets every event through.
     */
    void configure(int artType, List<String> configs) {
        priority = artType;
        events = configs != null ? configs : Collections.emptyList();
    }

    @Override
    public void handleEvent(String groupName, String reason, String userId, int statusCode, String errorMsg) {
        log(groupName, groupName + " " + reason + " " + userId + " " + statusCode + " " + errorMsg);
    }

    @Override
    public void handleSummary(String eventKey, String eventName, String eventValue) {
        log(eventKey, eventKey + " " + eventName + " " + eventValue);
    }

    @Override
    public int handleQuery(String tag, String device, String version, boolean isMain, boolean isLatest) {
        return 0;
    }

    private void log(String event, String message) {
        // An empty list means no filtering, while a non-empty list logs only exact matches.
        if (LogUtils.isLogEnable() && (events.isEmpty() || events.contains(event))) {
            Log.println(priority, logTag, message);
        }
    }
}
