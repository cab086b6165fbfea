/*
 * Sends the activation request as a POST with no body of its own to a fixed path. The JSON reply
 * or the error goes to the caller's Volley listeners.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 设备激活（归因）接口
 */
public class DeviceActivateNetController extends BaseNetController {

    private static final String PATH = CipherHelper.decrypt("");

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    public void requestActivate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(getUrl(PATH), null, listener, errorListener);
    }
}
