/*
 * Eager singleton that passes each event unchanged to SensorsTracker.trackEvent, adding no
 * properties of its own.
 */
package com.xm.ark.sensorsdata;

import org.json.JSONObject;

/**
 * 服务端下发开关的埋点，与 SensorsTracker 走同一个神策实例
 */
public class SensorsDynamicServerAPI {

    private static final SensorsDynamicServerAPI INSTANCE = new SensorsDynamicServerAPI();

    public static SensorsDynamicServerAPI getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsTracker.getInstance().trackEvent(eventName, properties);
    }
}
