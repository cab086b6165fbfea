/*
 * Fetches a content configuration by key. getContentConfig returns a ConfigRequest builder.
 * Callers attach listeners and then call requestAfterLogin, which posts the key as JSON through
 * the base controller's request builder and maps the reply to a ContentConfig. fail is handed to
 * the builder when the request is built, so it must be set before requestAfterLogin; success is
 * read only when the reply arrives.
 */
package com.xm.ark.content.base.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.content.base.model.ContentConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容配置接口：按内容 key 取内容配置
 */
public class ContentNetworkController extends BaseNetController {

    public ContentNetworkController(Context context) {
        super(context);
    }

    public ConfigRequest getContentConfig(String contentKey) {
        return new ConfigRequest(contentKey);
    }

    public final class ConfigRequest {
        private final String contentKey;
        private Response.Listener<ContentConfig> success;
        private Response.ErrorListener fail;

        private ConfigRequest(String contentKey) {
            this.contentKey = contentKey;
        }

        public ConfigRequest success(Response.Listener<ContentConfig> success) {
            this.success = success;
            return this;
        }

        public ConfigRequest fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        /**
         * 带公共请求头发出请求，结果交给 success / fail
         */
        public void requestAfterLogin() {
            JSONObject data = new JSONObject();
            try {
                // If put throws, the error is printed and the request still goes out with an empty
                // body.
                data.put("contentKey", contentKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Response decryption is switched off, so the reply JSON is mapped exactly as
            // received.
            requestBuilder()
                    .Url(getUrl(""))
                    .Json(data)
                    .NeedDecryptResponse(false)
                    .Success(response -> {
                        // A null reply is reported to fail as a ParseError, and is dropped
                        // silently if no fail listener is set.
                        if (response == null) {
                            // 没有下发配置
                            if (fail != null) fail.onErrorResponse(new ParseError());
                        } else if (success != null) {
                            // fastjson fills ContentConfig fields by name; if no success listener
                            // is set, the parsed reply is dropped.
                            success.onResponse(JSON.parseObject(response.toString(), ContentConfig.class));
                        }
                    })
                    .Fail(fail)
                    .build()
                    .request();
        }
    }
}
