/*
 * Reports the active channel to the server once for each distinct value. reportedChannel changes
 * only in the success callback, so after a failed report the same channel is sent again on the
 * next call.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报活动渠道（同一渠道只上报一次）
 */
public class ChannelManager extends BaseNetController {

    private static volatile ChannelManager instance;
    private String reportedChannel;

    private ChannelManager(Context context) {
        super(context);
    }

    public static ChannelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized together with onReported, so the check and the update of reportedChannel can't
     * interleave.
     */
    public synchronized void setChannel(String channel) {
        // Empty input is ignored. Two calls with the same channel before the first reply both
        // send, because reportedChannel is set only after a success.
        if (TextUtils.isEmpty(channel) || channel.equals(reportedChannel)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(CipherHelper.decrypt(""), channel);
        } catch (JSONException ignored) {
        }
        post(getUrl(CipherHelper.decrypt("")), params, response -> onReported(channel), null);
    }

    private synchronized void onReported(String channel) {
        reportedChannel = channel;
    }
}
