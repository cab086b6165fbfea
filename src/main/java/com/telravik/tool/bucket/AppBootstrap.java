/*
 * Stores the Application and EnvConfig in static fields and runs start-up in a fixed order. Those
 * two are assigned first, then MMKV and ARouter are initialised, push and networking are set up
 * synchronously, and two jobs are posted with delays. Debug builds also switch on ARouter logging
 * before ARouter.init and schedule statistics start-up.
 */
package com.telravik.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telravik.tool.network.NetworkHub;
import com.telravik.tool.router.ProviderRegistry;
import com.telravik.tool.statistics.StatisticsHub;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.ThreadUtils2;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

import unnamed.DefaultCallback;
import unnamed.PushManager2;

public class AppBootstrap {

    /**
     * Private and written only by init, so getConfig and getApplication return null until init has
     * run.
     */
    private static EnvConfig config;
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static EnvConfig getConfig() {
        return config;
    }

    public static void init(Application application, EnvConfig config) {
        AppBootstrap.config = config;
        AppBootstrap.application = application;
        Reflection.unseal(application);
        MMKV.initialize(application);
        if (DebugUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(application);
        // Runs about 2000 ms later, after init has returned; in debug builds the statistics job
        // posted below for 1000 ms fires before it.
        ThreadUtils2.postDelayed(() -> {
            ProviderRegistry.getInstance().getInitProvider().init(application);
        }, 2000L);
        PushManager2.init(application);
        NetworkHub.init(application);
        if (DebugUtils.isDebug()) {
            ThreadUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StatisticsHub.init(application);
                }
            }, 1000L);
        }
        PushManager2.setCallback(new DefaultCallback());
    }

    public static int getVersionCode() {
        return AppBuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return AppBuildConfig.VERSION_NAME;
    }
}
