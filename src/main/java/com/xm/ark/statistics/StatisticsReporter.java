/*
 * Holds events back until startReporting, then sends them through SensorsTracker. Before that
 * call, report queues each event in pending. startReporting sets the flag and sends a copy of the
 * queue, and later reports go out directly. record wraps a number as a value property, trackPage
 * sends a screen view only after startTracking, and flush asks the library to upload now.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.util.Pair;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.sensorsdata.SensorsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 统计事件：开始上报前产生的事件先暂存，开始上报时补发
 */
public class StatisticsReporter {

    private static volatile StatisticsReporter instance;

    private final List<Pair<String, JSONObject>> pending = new ArrayList<>();
    private boolean tracking;
    private boolean reporting;

    private StatisticsReporter() {
    }

    /**
     * The context argument is not used; every caller gets the same instance.
     */
    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 开始记录页面浏览
     */
    public synchronized void startTracking() {
        tracking = true;
    }

    public void startReporting() {
        List<Pair<String, JSONObject>> events;
        synchronized (this) {
            reporting = true;
            // The queue is copied and cleared under the lock but sent outside it, so no tracking
            // call runs while the lock is held. A second call finds the queue empty and sends
            // nothing again.
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Pair<String, JSONObject> event : events) {
            SensorsTracker.getInstance().trackEvent(event.first, event.second);
        }
    }

    public void report(String eventName, JSONObject properties) {
        synchronized (this) {
            if (!reporting) {
                pending.add(new Pair<>(eventName, properties));
                return;
            }
        }
        SensorsTracker.getInstance().trackEvent(eventName, properties);
    }

    /**
     * 记录一个带数值的事件
     */
    public void record(String eventName, long value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report(eventName, properties);
    }

    public void trackPage(String pageId) {
        if (tracking) {
            SensorsDataAPI.sharedInstance().trackViewScreen(pageId, null);
        }
    }

    public void flush() {
        SensorsDataAPI.sharedInstance().flush();
    }
}
