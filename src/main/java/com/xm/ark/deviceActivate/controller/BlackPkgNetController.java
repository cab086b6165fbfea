/*
 * Posts a JSON body holding one blackBox field to a fixed path through the inherited post helper.
 * The reply or the error goes to the caller's Volley listeners.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报设备指纹（同盾 blackBox）
 */
public class BlackPkgNetController extends BaseNetController {

    /**
     * Decrypted once when the class loads, and shared by every instance.
     */
    private static final String PATH = CipherHelper.decrypt("");

    public BlackPkgNetController(Context context) {
        super(context);
    }

    public void reportBlackBox(String blackBox, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        JSONObject data = new JSONObject();
        try {
            data.put("blackBox", blackBox);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(getUrl(PATH), data, listener, errorListener);
    }
}
