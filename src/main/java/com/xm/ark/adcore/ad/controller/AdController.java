/*
 * A process-wide singleton built on the application context. It keeps server attribution flags in
 * a private SharedPreferences file and forwards preload requests. saveFlags writes three entries
 * whose keys share one decrypted prefix followed by 1, 2 and 3. hasCache treats the presence of
 * entry 3 as meaning a result was saved, and checkLogoutHint reads entry 1.
 */
package com.xm.ark.adcore.ad.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.deviceActivate.operation.ActivateOperationManager;

/**
 * 归因与设备激活结果的保存和展示，以及广告预加载入口
 */
public class AdController {

    /**
     * volatile lets double-checked locking publish only a fully constructed instance to other
     * threads.
     */
    private static volatile AdController instance;
    private final Context context;
    private final SharedPreferences preferences;

    private AdController(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(CipherHelper.decrypt(""), Context.MODE_PRIVATE);
    }

    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton never holds on to an
                    // Activity.
                    instance = new AdController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 保存服务端返回的设备绑定和自动激活标志
     */
    public void saveFlags(boolean deviceBound, boolean autoActivate, long responseTime) {
        // apply writes to disk asynchronously, but the in-memory values become visible at once to
        // hasCache and checkLogoutHint.
        preferences.edit()
                .putBoolean(CipherHelper.decrypt("") + 1, deviceBound)
                .putBoolean(CipherHelper.decrypt("") + 2, autoActivate)
                .putLong(CipherHelper.decrypt("") + 3, responseTime)
                .apply();
    }

    /**
     * 是否已有服务端返回的归因结果
     */
    public boolean hasCache() {
        // Only the entry with suffix 3 is checked. saveFlags writes all three entries in one edit,
        // so its presence implies the other two.
        return preferences.contains(CipherHelper.decrypt("") + 3);
    }

    /**
     * 设备已绑定时需要提示注销
     */
    public void checkLogoutHint(ResultCallback<Boolean> callback) {
        // Returns false when nothing has been saved, so no hint appears before the first
        // saveFlags. The callback runs synchronously on the calling thread.
        callback.onResult(preferences.getBoolean(CipherHelper.decrypt("") + 1, false));
    }

    /**
     * 走一次设备激活检查，按结果展示停止运营或注销提示页
     */
    public void showAttribution(Activity activity) {
        ActivateOperationManager.getInstance().activate(new ActivateCallback() {
            @Override
            public void onResult(boolean enabled) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 预加载广告：未指定广告位时按服务端预加载配置加载
     */
    public void preload(String positionId, IAdListener listener) {
        if (positionId == null) {
            AdPreLoader.getInstance().refreshConfig();
            return;
        }
        // Each call builds a separate AdWorker for this position and starts a prefetch load, and
        // the given listener receives its events.
        new AdWorker(context, new SceneAdRequest(positionId), null, listener).loadPrefetchFill();
    }
}
