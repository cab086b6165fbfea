/*
 * Sends the JSON request body AES-encrypted as plain text, with a sign header computed over the
 * unencrypted JSON, and can decrypt the response text before the base request handles it. The
 * plaintext is built once and cached, so the header signature and the encrypted body come from the
 * same string.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 加密请求：请求体为 AES 加密后的 JSON，请求头 sign 为明文 JSON 的签名；NeedDecryptResponse 时先解密返回内容
 */
public class SecurityNetRequest extends NetRequest {

    private final boolean mNeedDecryptResponse;
    private String mPlainBody;

    protected SecurityNetRequest(Builder<JSONObject> builder) {
        super(builder);
        mListener = builder.success;
        mNeedDecryptResponse = builder.needDecryptResponse;
    }

    public static Builder<JSONObject> requestBuilder(Context context) {
        return new Builder<JSONObject>(context) {
            @Override
            public NetRequest build() {
                return new SecurityNetRequest(this);
            }
        };
    }

    /**
     * Built on first use and then reused, so requestHeaders and requestBody both work from one
     * string.
     */
    private String plainBody() {
        if (mPlainBody == null) {
            mPlainBody = transformJson().toString();
        }
        return mPlainBody;
    }

    @Override
    protected Map<String, String> requestHeaders() {
        Map<String, String> headers = super.requestHeaders();
        headers.put("sign", EncodeUtils.signRequestBody(plainBody()));
        return headers;
    }

    @Override
    protected String bodyContentType() {
        return "text/plain; charset=utf-8";
    }

    @Override
    protected byte[] requestBody() {
        return AESUtils.encrypt(plainBody()).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String responseText(String response) {
        // The flag comes from builder.needDecryptResponse; when it is false the text passes
        // through unchanged.
        return mNeedDecryptResponse ? AESUtils.decrypt(response) : response;
    }
}
