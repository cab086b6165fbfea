/*
 * Three calls share one endpoint. requestPrejudge asks for the result and returns it through the
 * listeners. The other two post either a type, or a position id with track data, and pass null
 * listeners, so the caller never sees their replies or errors.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 归因预判接口：查询归因状态，并上报触发预判的事件
 */
public class DevicePrejudgeNetController extends BaseNetController {

    private static final String PATH = CipherHelper.decrypt("");

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    public void requestPrejudge(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(getUrl(PATH), null, listener, errorListener);
    }

    public void requestPrejudgeForType(int type) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(getUrl(PATH), data, null, null);
    }

    public void requestPrejudgeWithData(int positionId, String trackData) {
        JSONObject data = new JSONObject();
        try {
            // positionId is stored as a number. If trackData is null, JSONObject.put removes the
            // key instead of storing a null.
            data.put("positionId", positionId);
            data.put("trackData", trackData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(getUrl(PATH), data, null, null);
    }
}
