/*
 * Lazily created singleton that turns one ad problem into an ad_inspect event with five
 * properties. It hands the event to StatisticsReporter, which holds it until reporting starts.
 */
package com.xm.ark.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告异常巡检：上报广告位出现的问题
 */
public class AdInspector {

    private static final String EVENT = "ad_inspect";

    private static volatile AdInspector instance;

    private final Context context;

    private AdInspector(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity; the
        // contexts passed to later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static AdInspector getInstance(Context context) {
        if (instance == null) {
            synchronized (AdInspector.class) {
                if (instance == null) {
                    instance = new AdInspector(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param type       问题类型
     * @param positionId 广告位 id
     */
    public void report(int type, String positionId, String source, String codeId, String message) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("type", type);
            // A null string makes put remove the key, so missing values simply do not appear in
            // the event.
            properties.put("position_id", positionId);
            properties.put("source", source);
            properties.put("code_id", codeId);
            properties.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.getInstance(context).report(EVENT, properties);
    }
}
