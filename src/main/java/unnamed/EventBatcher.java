/*
 * Buffers event records and sends them in batches to a shared EventUploader. Events arrive through
 * onEvent. Flushes are driven by TimeEventDispatcher ticks once register has been called, or
 * forced when the buffer holds 200 events. A batch goes out when at least five events are waiting
 * or more than two minutes have passed since the last flush. Pausing stops both new events and
 * timed flushes.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * Collects events and hands them to the uploader in batches.
 */
public class EventBatcher implements TimeEventListener {
    private final LinkedList<EventRecord> pendingEvents = new LinkedList<>();
    private final int MAX_BATCH_SIZE = 5;
    private final int FLUSH_INTERVAL_MS = 120 * 1000; // 2minute

    private EventUploader uploader;
    /**
     * Starts at zero, so the first tick that finds any pending event passes the two-minute check.
     */
    private long lastFlushTime = 0;
    private String appId;
    private boolean paused = false;

    public EventBatcher(Context context, String appId) {
        uploader = EventUploader.getInstance(context);
        this.appId = appId;
    }

    @Override
    public void onTimeEvent(long timeNow) {
        if (!paused) {
            flush(timeNow, false);
        }
    }

    public void register() {
        TimeEventDispatcher.getInstance().addListener(this);
    }

    protected void addEvent(EventRecord oneEvent) {
        // The forced flush runs before the add, so the new event starts the next batch.
        if (pendingEvents.size() >= 200) {
            flush(System.currentTimeMillis(), true);
        }
        synchronized (pendingEvents) {
            pendingEvents.add(oneEvent);
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void clearEvents() {
        synchronized (pendingEvents) {
            pendingEvents.clear();
        }
    }

    /**
     * @param eventName event name
     * @param eventType event type
     * @param values    JSONObject
     */
    public void onEvent(String eventName, String eventType, JSONObject values) {
        if (paused) {
            return;
        }
        if (null != values) {
            // add appid、event_id、eventTYpe、params、timestamp：系统时间
            this.addEvent(new EventRecord(appId, eventName, eventType, values.toString(), System.currentTimeMillis()));
        }
    }


    public boolean flush(long timeNow, boolean force) {
        int size = pendingEvents.size();
        // For example, three pending events 90 s after the last flush do not flush; they do at 121
        // s, or as soon as a fifth event arrives.
        if (size > 0 && (force || size >= MAX_BATCH_SIZE || (timeNow - lastFlushTime) > FLUSH_INTERVAL_MS)) {
            lastFlushTime = timeNow;

            LinkedList<EventRecord> events;
            synchronized (pendingEvents) {
                // Copying and clearing under the lock means events added during the upload go to
                // the emptied buffer, while the copy is uploaded outside the lock.
                events = new LinkedList<>(pendingEvents);
                pendingEvents.clear();
            }
            if (!com.bytedance.framwork.core.de.ha.u1d53.й(events)) {
                // Upload exceptions are swallowed, and the batch has already left the buffer, so
                // it is not retried here.
                try {
                    uploader.upload(appId, events);
                } catch (Exception e) {

                }
            }
            return true;
        }
        return false;
    }
}
