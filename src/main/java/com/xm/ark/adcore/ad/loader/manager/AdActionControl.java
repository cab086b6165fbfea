package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdCore;

/**
 * 首个 Activity 启动时，为需要 Activity 才能完成初始化的广告源补做初始化
 */
public class AdActionControl implements Application.ActivityLifecycleCallbacks {

    private static final AdActionControl INSTANCE = new AdActionControl();
    private boolean started;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!started && AdCore.isSdkReady()) {
            started = true;
            AdCore.initAdSourcesOnStart(activity);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
