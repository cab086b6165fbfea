/*
 * Runs start-up setup in a fixed sequence. The crash handler goes in first, so failures in every
 * later step reach the crash screen. Then come LaunchUtils, the ad core, the protocol handlers and
 * the SDK chain. Last come the push context, the notification receiver, the widget guide and the
 * hot-drama fetch.
 */
package com.telravik.tool.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.quavafen.template.AppConstants;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.appwidget.WidgetGuideManager;
import com.quavafen.template.lpush.AppContextHolder;
import com.quavafen.template.lpush.DramaNotificationHelper;
import com.quavafen.template.pangrowth.SdkInitHelper;
import com.telravik.tool.bucket.AppBootstrap;
import com.telravik.tool.bucket.EnvConfig;
import com.fenlevo.lib_widget.widgets.manager.WidgetManager;
import com.tools.base.crash.CrashActivity;
import com.tools.base.crash.CrashHandler;
import com.tools.base.fakeweb.web.ProtocolChainLoader;
import com.tools.base.utils.LaunchUtils;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * Per-module initialisation at start, in the main process (MainProcessDelegate).
 */
public class ModuleInitializer {

    public static void initModules(Application application) {
        // Each module's start-time init is called here, in start order.
        // An uncaught exception opens the crash screen with its report (extra key as CrashActivity reads it).
        CrashHandler.INSTANCE.installWithCallback((log, e) -> {
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TASK removes the task's existing activities, so the crash screen stands alone.
            Intent intent = new Intent(application, CrashActivity.class)
                    .putExtra(CipherHelper.decrypt(""), log)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
            // The crashed thread cannot go on: end this process, the crash screen starts in a fresh one.
            Process.killProcess(Process.myPid());
        });
        LaunchUtils.INSTANCE.initialize(application);
        // Read once and dereferenced directly, so AppBootstrap must hold a config before
        // initModules runs, or this step throws NullPointerException.
        EnvConfig config = AppBootstrap.getConfig();
        // The ad core gets the app id and version from AppConstants and the product id, channel
        // and debug flag from EnvConfig, so ad debugging follows the same build setting as the
        // rest.
        AdCore.init(application, SceneAdParams.builder()
                .csjAppId(AppConstants.ADS_APP_ID)
                .prdid(config.getPrdId())
                .channel(config.getChannel())
                .appVersion(AppConstants.VERSION_NAME)
                .appVersionCode(AppConstants.VERSION_CODE)
                .debug(config.isDebug())
                .build());
        ProtocolChainLoader.loadHandlers(application);
        // AppLog, the ad SDK, then the drama SDK, and the drama list once it is up
        SdkInitHelper.INSTANCE.init(null);
        // local push and the ongoing notification, the widgets' pin guide and hot-drama list
        AppContextHolder.getInstance().setApplication(application);
        DramaNotificationHelper.registerReceiver(application);
        WidgetGuideManager.INSTANCE.init(application);
        WidgetManager.INSTANCE.fetchHotDramaList();
    }
}
