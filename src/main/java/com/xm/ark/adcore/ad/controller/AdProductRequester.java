/*
 * Posts three kinds of request through BaseNetController and turns each JSON response into a bean
 * with Gson. The position-config request caches every successful config per place id in
 * AutoStrategyCache. If that request fails, it serves the cached copy, marked as coming from cache
 * with the failure message as its reason, and reports an error only when no copy exists. The
 * product-id mapping and preload-config requests only parse the response and pass success or
 * failure to the caller's listener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 广告位相关的请求：广告位配置、产品ID映射、预加载配置。
 * 广告位配置请求失败时退回本地缓存的配置。
 */
public class AdProductRequester extends BaseNetController {

    private static volatile AdProductRequester instance;
    /**
     * One Gson instance is reused for every request; Gson can be shared across threads once it is
     * built.
     */
    private final Gson gson = new Gson();

    private AdProductRequester(Context context) {
        super(context);
    }

    public static AdProductRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (AdProductRequester.class) {
                if (instance == null) {
                    instance = new AdProductRequester(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 拉取广告位配置，结果交给 config 的监听器
     */
    public void request(AdConfig2 config) {
        JSONObject params = new JSONObject();
        // A JSONException stops the remaining puts, and the request still goes out with whatever
        // entries were added before it.
        try {
            params.put(CipherHelper.decrypt(""), config.getPlaceId());
            params.put(CipherHelper.decrypt(""), config.getSourceName());
            params.put(CipherHelper.decrypt(""), config.getRequestId());
            params.put(CipherHelper.decrypt(""), config.getAdStyle());
            params.put(CipherHelper.decrypt(""), config.getTimeout());
            // The eCPM entry is added only when it is present.
            if (config.getEcpm() != null) {
                params.put(CipherHelper.decrypt(""), config.getEcpm());
            }
        } catch (JSONException ignored) {
        }
        AdLoadListener listener = config.getListener();
        // Failure codes: -1 for an unparsable or unsuccessful response, and -2 for a transport
        // error. Both go to onPositionConfigFailed.
        post(getUrl(CipherHelper.decrypt("")), params, response -> {
            // The whole response object is parsed. A null bean, or one that isn't marked
            // successful, is treated as failure, passing the server's errorMsg when there is one.
            PositionConfigBean bean = gson.fromJson(response.toString(), PositionConfigBean.class);
            if (bean == null || !bean.isSuccess()) {
                onPositionConfigFailed(config, -1, bean != null ? bean.errorMsg : null);
                return;
            }
            // This is this class's only save, so the fallback holds the last successful config
            // fetched here for this place id.
            AutoStrategyCache.savePositionConfig(config.getPlaceId(), bean);
            if (listener != null) {
                listener.onConfigLoaded(bean);
            }
        }, error -> onPositionConfigFailed(config, -2, error.getMessage()));
    }

    /**
     * Without a listener nothing happens, not even the cache lookup.
     */
    private void onPositionConfigFailed(AdConfig2 config, int code, String message) {
        AdLoadListener listener = config.getListener();
        if (listener == null) {
            return;
        }
        PositionConfigBean cached = AutoStrategyCache.getPositionConfig(config.getPlaceId());
        if (cached != null) {
            // The cached bean is marked so its consumer can tell stored config from fresh, with
            // the failure message as the reason.
            cached.setConfigFromCache(true);
            cached.setUseLocalStgReason(message);
            listener.onConfigLoaded(cached);
        } else {
            // The caller sees the failure code only when no cached copy exists.
            listener.onConfigFailed(code, message);
        }
    }

    /**
     * 产品ID 与广告位ID 的对应表
     */
    public void request(ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        // The list is decoded from the string form of one named field. TypeToken keeps the generic
        // element type, which a plain class literal would lose.
        post(getUrl(CipherHelper.decrypt("")), new JSONObject(), response -> {
            List<AdProdID2PosAdIDBean> list = gson.fromJson(response.optString(CipherHelper.decrypt("")),
                    new TypeToken<List<AdProdID2PosAdIDBean>>() {
                    }.getType());
            // A null parse result goes to onFail, so onSuccess never receives null.
            if (list != null) {
                listener.onSuccess(list);
            } else {
                listener.onFail(CipherHelper.decrypt(""));
            }
        }, error -> listener.onFail(error.getMessage()));
    }

    public void requestPreLoadConfig(ICommonRequestListener<PreLoadBean> listener) {
        post(getUrl(CipherHelper.decrypt("")), new JSONObject(), response -> {
            PreLoadBean bean = gson.fromJson(response.toString(), PreLoadBean.class);
            // A bean without positionList counts as failure, so onSuccess always receives a
            // non-null list.
            if (bean != null && bean.positionList != null) {
                listener.onSuccess(bean);
            } else {
                listener.onFail(CipherHelper.decrypt(""));
            }
        }, error -> listener.onFail(error.getMessage()));
    }
}
