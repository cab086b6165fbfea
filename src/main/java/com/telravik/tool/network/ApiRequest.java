/*
 * Collects params, then one of enqueue, get or post fixes the HTTP method and calls send. send
 * resolves the URL, adds the token, sends on NetworkHub's client and unwraps the envelope, parsing
 * T off the main thread.
 */
package com.telravik.tool.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One server call. The server answers {code, msg, data}; code 0 is success, and data is handed
 * to the callback as the callback's own T. Callbacks run on the main thread, since callers set
 * LiveData values and show toasts.
 */
public class ApiRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final String SUCCESS_CODE = "0";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    /**
     * The true flag makes fastjson keep insertion order; setting a key again keeps its first
     * position with the newest value.
     */
    private final JSONObject params = new JSONObject(true);

    ApiRequest(String url) {
        this.url = url;
    }

    public ApiRequest param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public ApiRequest addParam(String key, Object value) {
        return param(key, value);
    }

    public <T> void enqueue(IResponse<T> callback) {
        // The body text is built when enqueue is called, so params added later are not sent.
        send(new Request.Builder().post(RequestBody.create(JSON_TYPE, params.toJSONString())), null, callback);
    }

    public <T> void get(IResponse<T> callback) {
        // Each value becomes query text via String.valueOf, so a null value is sent as "null".
        send(new Request.Builder().get(), params, callback);
    }

    public <T> void post(RequestBody body, IResponse<T> callback) {
        send(new Request.Builder().post(body), null, callback);
    }

    private <T> void send(Request.Builder builder, Map<String, Object> query, IResponse<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL OkHttp cannot parse, such as one without an http or https scheme, fails with code
        // "-1" and nothing is sent.
        if (httpUrl == null) {
            fail(callback, "-1", "bad url: " + url);
            return;
        }
        if (query != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            httpUrl = urlBuilder.build();
        }
        builder.url(httpUrl);
        String token = ApiFactory.getToken();
        if (!TextUtils.isEmpty(token)) {
            // the header the neighbouring OkHttp request code sends its credentials in
            builder.header("Authorization", token);
        }
        NetworkHub.CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellations all reach the callback as code
                // "-1" with the exception's message.
                fail(callback, "-1", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes the code as text, e.g. 404 gives "404".
                        fail(callback, String.valueOf(response.code()), response.message());
                        return;
                    }
                    JSONObject envelope = JSON.parseObject(body.string());
                    // fastjson returns null for blank text; malformed JSON throws JSONException
                    // instead, caught below.
                    if (envelope == null) {
                        fail(callback, "-1", "empty response");
                        return;
                    }
                    // getString turns a numeric 0 into "0", so both forms match; a missing code
                    // fails with a null code.
                    String code = envelope.getString("code");
                    if (!SUCCESS_CODE.equals(code)) {
                        fail(callback, code, envelope.getString("msg"));
                        return;
                    }
                    T data = envelope.getObject("data", dataType(callback));
                    MAIN.post(() -> callback.onSuccess(data));
                } catch (JSONException | IOException e) {
                    // Covers JSONException from parsing or from converting data into T, and
                    // IOException from reading the body.
                    fail(callback, "-1", e.getMessage());
                }
            }
        });
    }

    private static void fail(IResponse<?> callback, String code, String msg) {
        // Every failure goes through here, so onFailure also runs on the main thread, the bad-URL
        // case included.
        MAIN.post(() -> callback.onFailure(code, msg));
    }

    /**
     * The T the caller wrote in its IResponse<T>; Object when the callback is raw.
     */
    private static Type dataType(IResponse<?> callback) {
        // Only interfaces declared by the callback's own class are searched. An anonymous new
        // IResponse<List<String>>() {...} yields List<String>, while a class inheriting IResponse
        // from a superclass gets Object.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
