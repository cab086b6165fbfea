/*
 * Thin singleton over the SensorsDataAPI shared instance. trackEvent sends an event directly, and
 * track unpacks a whole event object before sending it. trackHead registers properties that the
 * library then attaches to later events.
 */
package com.xm.ark.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 经神策 SDK 上报 SDK 的埋点（神策由宿主应用初始化）
 */
public class SensorsTracker {

    /**
     * 整条埋点数据中的事件名与属性，格式同神策事件：{"event": 名称, "properties": {...}}
     */
    private static final String KEY_EVENT = "event";
    private static final String KEY_PROPERTIES = "properties";

    private static final SensorsTracker INSTANCE = new SensorsTracker();

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void track(JSONObject data) {
        String event = data.optString(KEY_EVENT);
        // optString returns an empty string when the key is missing, so an object without an event
        // name is dropped without notice; missing properties are passed on as null.
        if (!event.isEmpty()) {
            trackEvent(event, data.optJSONObject(KEY_PROPERTIES));
        }
    }

    public void trackCustom(JSONObject data) {
        track(data);
    }

    /**
     * 请求头字段作为之后每个事件的公共属性；给出事件名时同时上报该事件
     */
    public void trackHead(JSONObject head, String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(head);
        if (eventName != null) {
            trackEvent(eventName, properties);
        }
    }
}
