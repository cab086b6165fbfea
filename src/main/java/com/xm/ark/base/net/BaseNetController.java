/*
 * Base for SDK API controllers. Subclasses supply a module name through getFunName, getUrl builds
 * the full address from host, module and path through NetSeverUtils, and post sends JSON through a
 * SecurityNetRequest builder. queue lazily creates one Volley RequestQueue that every request in
 * the process shares.
 */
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
 * SDK 接口请求：向服务器 POST {"phead": 公共请求头, ...数据}（加密），返回 {code, data, msg}
 */
public class BaseNetController {

    private static RequestQueue queue;

    protected final Context context;

    public BaseNetController(Context context) {
        // Keeping only the application context means a controller built from an Activity does not
        // hold on to that Activity.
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

    /**
     * 返回的 {code, data, msg} 在成功码时把 data 交给 listener，否则把错误交给 errorListener
     */
    protected void post(String url, JSONObject data, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        // Response decryption is switched off for these posts, and null listeners are replaced
        // with no-op lambdas so delivery never meets a null callback.
        requestBuilder().Url(url).Json(data).NeedDecryptResponse(false)
                .Success(listener != null ? listener : response -> {
                })
                .Fail(errorListener != null ? errorListener : error -> {
                })
                .build().request();
    }

    /**
     * Synchronized so two first requests on different threads cannot each create a queue; the
     * context passed on later calls is ignored.
     */
    static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            // Volley.newRequestQueue starts the queue's worker threads, so creating it once avoids
            // a new set of threads per request.
            queue = Volley.newRequestQueue(context);
        }
        return queue;
    }
}
