/*
 * Posts an empty JSON body to one config endpoint and decodes the whole response into a
 * GlobalConfigBean with Gson. A parsed bean goes to onSuccess. A null parse result goes to onFail
 * with a fixed message, and a transport error goes to onFail with the error's own message.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * 拉取全局广告配置
 */
public class ConfigRequester extends BaseNetController {

    /**
     * volatile supports the double-checked lazy creation in getInstance.
     */
    private static volatile ConfigRequester instance;

    private ConfigRequester(Context context) {
        super(context);
    }

    public static ConfigRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRequester.class) {
                if (instance == null) {
                    // The application context is stored, so the singleton holds no Activity.
                    instance = new ConfigRequester(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void request(ICommonRequestListener<GlobalConfigBean> listener) {
        post(getUrl(CipherHelper.decrypt("")), new JSONObject(), response -> {
            // Builds a new Gson for each response instead of keeping one shared instance.
            GlobalConfigBean bean = new Gson().fromJson(response.toString(), GlobalConfigBean.class);
            if (bean != null) {
                listener.onSuccess(bean);
            } else {
                listener.onFail(CipherHelper.decrypt(""));
            }
        }, error -> listener.onFail(error.getMessage()));
    }
}
