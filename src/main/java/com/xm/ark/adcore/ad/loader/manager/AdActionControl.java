/*
 * Singleton lifecycle hook that runs ad-source start-up work once, on the first Activity start
 * seen after AdCore reports the SDK ready, and passes that Activity to
 * AdCore.initAdSourcesOnStart.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.ActivityLifecycleAdapter;

/**
 * 首个 Activity 启动时，为需要 Activity 才能完成初始化的广告源补做初始化
 */
public class AdActionControl extends ActivityLifecycleAdapter {

    private static final AdActionControl INSTANCE = new AdActionControl();
    private boolean started;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Starts before the SDK is ready leave started false, so a later start can still trigger
        // it; after that, no further start ever does.
        if (!started && AdCore.isSdkReady()) {
            started = true;
            AdCore.initAdSourcesOnStart(activity);
        }
    }
}
