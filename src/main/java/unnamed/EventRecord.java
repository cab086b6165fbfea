/*
 * Immutable value for one monitoring event; every field is set once in the constructor.
 */
package unnamed;

/**
 * 一条监控事件
 */
public final class EventRecord {
    public final String appId;
    public final String eventName;
    public final String eventType;
    public final String values;
    public final long time;

    public EventRecord(String appId, String eventName, String eventType, String values, long time) {
        this.appId = appId;
        this.eventName = eventName;
        this.eventType = eventType;
        this.values = values;
        this.time = time;
    }
}
