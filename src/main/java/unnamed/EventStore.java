/*
 * Queues events in memory and writes the whole queue to SharedPreferences after every change, so
 * unsent events survive a restart once load reads them back. flush sends up to batchSize events
 * from the front through SensorsTracker, saves what is left, and asks the target for another flush
 * while any events remain. All public methods synchronize on the store.
 */
package unnamed;

import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.sensorsdata.SensorsTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 待上报的事件：记录时保存到文件，flush 时按批经神策上报；没报完的再安排一次 flush
 */
public final class EventStore {
    private static final String KEY_EVENTS = "events";

    private final ReportConfig config;
    private final ScheduleTarget target;
    private final List<JSONObject> events = new ArrayList<>();
    /**
     * The default of 1 means each flush sends a single event.
     */
    private int batchSize = 1;

    public EventStore(ReportConfig config, ScheduleTarget target) {
        this.config = config;
        this.target = target;
    }

    private SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE.
        return AdCore.getApplication().getSharedPreferences(config.storeName, 0);
    }

    /**
     * 读回上次没有上报的事件
     */
    public synchronized void load() {
        try {
            // Loaded events go after any already in memory; if the saved text is invalid, the
            // error is logged and the events read before it are kept.
            JSONArray saved = new JSONArray(preferences().getString(KEY_EVENTS, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                events.add(saved.getJSONObject(i));
            }
        } catch (JSONException e) {
            LogUtil.log(e.toString());
        }
    }

    public synchronized void record(String eventName, JSONObject data) {
        JSONObject event = new JSONObject();
        try {
            // A JSON error is logged, and the event, possibly only partly built, is still queued
            // and saved.
            event.put("event", eventName).put("properties", data);
        } catch (JSONException e) {
            LogUtil.log(e.toString());
        }
        events.add(event);
        save();
    }

    public synchronized void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public synchronized void applyConfig(JSONObject json) {
        // If the "enabled" key is missing, the current value stays.
        config.enabled = json.optBoolean("enabled", config.enabled);
    }

    public synchronized void flush() {
        // A disabled config returns before anything is sent or saved, so queued events wait until
        // it is enabled again.
        if (!config.enabled) {
            return;
        }
        // Sends from the front, oldest first; e.g. batchSize 3 with 5 events queued sends 3, keeps
        // 2 and schedules another flush.
        for (int i = 0; i < batchSize && !events.isEmpty(); i++) {
            SensorsTracker.getInstance().track(events.remove(0));
        }
        save();
        if (!events.isEmpty()) {
            target.scheduleFlush(2);
        }
    }

    private void save() {
        preferences().edit().putString(KEY_EVENTS, new JSONArray(events).toString()).apply();
    }
}
