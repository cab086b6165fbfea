/*
 * Contract for sending named events with JSON data, plus flush to send anything still held.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 事件上报
 */
public interface EventReporter {

    void report(String eventName, JSONObject data);

    void flush();
}
