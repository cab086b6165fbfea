/*
 * Receiver contract for the dispatcher's events, summaries and queries; a positive handleQuery
 * result counts as an answer.
 */
package unnamed;

public interface EventSink {
    String logTag = com.quavafen.template.CipherHelper.decrypt("");

    void handleEvent(String groupName, String reason, String userId, int statusCode, String errorMsg);

    void handleSummary(String eventKey, String eventName, String eventValue);

    int handleQuery(String tag, String device, String version, boolean isMain, boolean isLatest);
}
