/*
 * Registers this feed source with the content framework. nativeInit initialises the ad SDK through
 * a ContentSourceInspector targeting version code 21600 and reports whether it is enabled.
 * loadInfo gives the caller's listener a new BaiduInfoLoader together with the channel ids to
 * show. An activity lifecycle Tracker is registered at most once per module instance, guarded by
 * callbacksPending.
 */
package com.xm.ark.content.baidu;

import android.app.Application;
import android.content.Context;

import com.quavafen.template.CipherHelper;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.utils.ContentSourceInspector;
import com.xm.ark.content.base.utils.SourceCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduInfoLoader;
import unnamed.Tracker;

/**
 *
 * 百度信息流绑定
 */
public final class BaiduModule extends BaseContentModule implements IBaiduModule {
    public static final String SOURCE_NAME = CipherHelper.decrypt("");
    /**
     * True until the first nativeInit call registers the Tracker; it keeps repeated initialisation
     * from adding duplicate lifecycle callbacks.
     */
    private boolean callbacksPending = true;

    @Override
    public InfoLoader createLoader(Context context, InfoParams params, ContentConfig config) {
        return new BaiduInfoLoader(context, params, config);
    }

    @Override
    public void loadInfo(Context context, InfoParams params, ContentConfig config) {
        // Returns silently when the module is not initialised or there is no listener, so no
        // callback fires in those cases.
        if (!checkInit()) return;
        InfoListener listener = params.getListener();
        if (listener == null) return;
        List<String> channelIds = config.channelIds;
        // A null list defaults to the single channel id "1090"; an empty list is passed through
        // unchanged.
        if (channelIds == null) {
            channelIds = new ArrayList<String>();
            channelIds.add(String.valueOf(1090));
        }
        listener.onLoaded(new BaiduInfoLoader(context, params, config), channelIds);
    }

    @Override
    public String codeName() {
        return CipherHelper.decrypt("");
    }

    @Override
    public int getCode() {
        // Same number as the library's VERSION_CODE in BuildConfig.
        return 220;
    }

    @Override
    public boolean nativeInit(Application context, ContentParams p) {
        if (callbacksPending) {
            callbacksPending = false;
            context.registerActivityLifecycleCallbacks(new Tracker());
        }
        ContentSourceInspector inspector = SourceCompat
                .targetPlatform(CipherHelper.decrypt(""))
                .adTargetVersionCode(21600)
                .adTargetVersionName(CipherHelper.decrypt(""));
        // The inspector is checked and initialised first, and its initEnable result then becomes
        // the return value of nativeInit.
        inspector.checkAndInitAd(context);
        return inspector.initEnable();
    }
}
