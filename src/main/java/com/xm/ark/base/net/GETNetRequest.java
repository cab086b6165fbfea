/*
 * GET variant of NetRequest whose Volley request is a StringRequest, so the raw response text
 * reaches the success listener without the base class's code and data parsing, headers or body.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET 请求：返回内容原样（字符串）交给 Success
 */
public class GETNetRequest extends NetRequest {

    private final Response.Listener<String> mStringListener;

    private GETNetRequest(Builder<String> builder) {
        super(builder);
        // Taken from the builder here because the base constructor does not copy the success
        // listener.
        mStringListener = builder.success;
    }

    public static Builder<String> requestBuilder(Context context) {
        return new Builder<String>(context) {
            @Override
            public NetRequest build() {
                return new GETNetRequest(this);
            }
        };
    }

    @Override
    protected Request<?> newVolleyRequest() {
        return new StringRequest(Request.Method.GET, mRequestUrl, mStringListener, mErrorListener);
    }
}
