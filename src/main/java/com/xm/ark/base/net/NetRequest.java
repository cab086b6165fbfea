/*
 * Builds and sends SDK API calls through Volley. A subclass's Builder collects url, JSON data,
 * method, retry policy and listeners, and its build creates the request. request then asks
 * newVolleyRequest for a Volley Request, applies any retry policy and adds the request to the
 * queue shared through BaseNetController. The inner VolleyRequest pulls headers, content type and
 * body back from the enclosing NetRequest, so subclasses change the wire format by overriding
 * requestHeaders, bodyContentType, requestBody or responseText.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.xm.ark.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK 接口请求（Volley）：请求体 {"phead": 公共请求头, ...数据}，请求头 Authorization 为带时间戳和签名的公共请求头；
 * 返回 {code, data, msg}，code 为成功码时把 data 交给 Success，否则把 QuavafenServerError 交给 Fail
 */
public class NetRequest {

    protected final Context mContext;
    protected final String mRequestUrl;
    protected JSONObject mRequestData;
    protected int mMethod = Request.Method.POST;
    protected RetryPolicy mRetryPolicy;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    // SDK 服务器的成功码，与激活、归因接口的 statusCode 相同
    protected int mSuccessCode = 200;

    /**
     * Takes the context from AdCore and leaves the method as POST, with data, listeners and retry
     * policy unset.
     */
    protected NetRequest(String url) {
        mContext = AdCore.getApplication();
        mRequestUrl = url;
    }

    /**
     * Copies everything from the builder except its success listener and decryption flag, which
     * subclasses read from the builder themselves.
     */
    protected NetRequest(Builder<?> builder) {
        mContext = builder.context;
        mRequestUrl = builder.url;
        mRequestData = builder.json;
        mMethod = builder.method;
        mRetryPolicy = builder.retryPolicy;
        mErrorListener = builder.fail;
    }

    public void request() {
        Request<?> request = newVolleyRequest();
        // Without a retry policy here, the request keeps Volley's default policy.
        if (mRetryPolicy != null) {
            request.setRetryPolicy(mRetryPolicy);
        }
        // The queue is created on first use with this request's context and shared afterwards.
        BaseNetController.queue(mContext).add(request);
    }

    protected Request<?> newVolleyRequest() {
        return new VolleyRequest<JSONObject>(mMethod, mListener) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The body is decoded as UTF-8 whatever the response charset says, then passed
                    // through responseText so a subclass can transform it before JSON parsing.
                    JSONObject json = new JSONObject(responseText(new String(response.data, StandardCharsets.UTF_8)));
                    // optInt yields 0 when code is missing or not a number, so such a body fails
                    // unless mSuccessCode is 0; {"code":200,"data":{...}} succeeds, while
                    // {"code":500,"msg":"x"} becomes a QuavafenServerError with code 500 and
                    // message x.
                    int code = json.optInt("code");
                    if (code != mSuccessCode) {
                        QuavafenServerError error = new QuavafenServerError();
                        error.setErrorCode(code);
                        error.setMessage(json.optString("msg"));
                        return Response.error(error);
                    }
                    // optJSONObject returns null when data is absent or not an object, so a
                    // success can deliver null to the listener.
                    return Response.success(json.optJSONObject("data"), HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException e) {
                    // A body that is not JSON becomes a Volley ParseError and goes to the error
                    // listener.
                    return Response.error(new ParseError(e));
                }
            }
        };
    }

    protected JSONObject transformJson() {
        // The caller's data object is changed in place, and a phead key already in it is
        // overwritten.
        JSONObject json = mRequestData != null ? mRequestData : new JSONObject();
        try {
            // If the put fails, the body is still sent, only without phead.
            json.put("phead", NetSeverUtils.getPheadJson(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * @param autoSync 不影响结果：请求头每次都重新生成（时间戳与签名）
     */
    protected String transformHearer(boolean autoSync) throws JSONException {
        return AdCore.buildHeadJson(mContext);
    }

    /**
     * A fresh head is built each time Volley asks for headers; an empty head or a JSONException
     * leaves Authorization out instead of sending it blank.
     */
    protected Map<String, String> requestHeaders() {
        Map<String, String> headers = new HashMap<>();
        try {
            String head = transformHearer(false);
            if (!TextUtils.isEmpty(head)) {
                headers.put("Authorization", head);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers;
    }

    protected String bodyContentType() {
        return "application/json; charset=utf-8";
    }

    protected byte[] requestBody() {
        // Because this goes through transformJson, phead is rebuilt and written into mRequestData
        // every time Volley asks for the body.
        return transformJson().toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Identity by default; a subclass overrides it to turn the raw response into JSON text before
     * parsing.
     */
    protected String responseText(String response) {
        return response;
    }

    /**
     * Inner and non-static so its overrides reach the enclosing request's url, error listener and
     * hook methods.
     */
    protected abstract class VolleyRequest<T> extends Request<T> {

        private final Response.Listener<T> listener;

        protected VolleyRequest(int method, Response.Listener<T> listener) {
            // The error listener is read at construction, so it must already be set on the
            // NetRequest when newVolleyRequest runs.
            super(method, mRequestUrl, mErrorListener);
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            return requestHeaders();
        }

        @Override
        public String getBodyContentType() {
            return bodyContentType();
        }

        @Override
        public byte[] getBody() {
            return requestBody();
        }

        @Override
        protected void deliverResponse(T response) {
            // With a null listener a successful result is dropped silently.
            if (listener != null) {
                listener.onResponse(response);
            }
        }
    }

    /**
     * Fluent builder whose setters return the same builder, so calls chain in any order before
     * build; each subclass supplies build to choose the concrete request type, as GETNetRequest
     * does.
     */
    public abstract static class Builder<T> {

        protected final Context context;
        protected String url;
        protected JSONObject json;
        /**
         * Defaults to POST, matching NetRequest's own default.
         */
        protected int method = Request.Method.POST;
        protected RetryPolicy retryPolicy;
        protected Response.Listener<T> success;
        protected Response.ErrorListener fail;
        // 加密请求默认也解密返回内容
        protected boolean needDecryptResponse = true;

        protected Builder(Context context) {
            this.context = context;
        }

        public Builder<T> Url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder<T> Success(Response.Listener<T> success) {
            this.success = success;
            return this;
        }

        public Builder<T> Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public Builder<T> Method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * 仅 SecurityNetRequest 使用：返回内容是否需要解密
         */
        public Builder<T> NeedDecryptResponse(boolean needDecryptResponse) {
            this.needDecryptResponse = needDecryptResponse;
            return this;
        }

        /**
         * Implemented by the anonymous builder that each subclass returns from its requestBuilder.
         */
        public abstract NetRequest build();
    }
}
