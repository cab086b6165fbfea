package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 接口请求：向服务器 POST {"phead": 公共请求头, ...数据}，返回 JSON
 */
public class BaseNetController {

    private static RequestQueue queue;

    protected final Context context;

    public BaseNetController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 接口的模块名，拼在服务器地址与路径之间
     */
    protected String getFunName() {
        return "";
    }

    protected String getUrl(String path) {
        return getUrl(null, path);
    }

    /**
     * @param host 服务器地址，为空时取设置项
     */
    protected String getUrl(String host, String path) {
        return NetSeverUtils.getUrl(host, getFunName(), path);
    }

    protected NetRequest.Builder<JSONObject> requestBuilder() {
        return SecurityNetRequest.requestBuilder(context);
    }

    protected void post(String url, JSONObject data, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        JSONObject body = data == null ? new JSONObject() : data;
        try {
            body.put("phead", NetSeverUtils.getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> onSuccess = listener != null ? listener : response -> {
        };
        Response.ErrorListener onError = errorListener != null ? errorListener : error -> {
        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, onSuccess, onError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (Machine.getUserAgent() != null) {
                    headers.put("User-Agent", Machine.getUserAgent());
                }
                return headers;
            }
        };
        queue(context).add(request);
    }

    static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        return queue;
    }
}
