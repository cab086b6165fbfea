/*
 * Startup for the app's main process. It first runs the parent's ARouter setup, then registers
 * push with a launch intent, and then initializes bitmap display, the modules, navigation and push
 * notifications, all against the held application.
 */
package com.quavafen.template.application

import android.app.Application
import android.os.Build

import com.telravik.tool.utils.ModuleInitializer
import com.quavafen.template.CipherHelper
import com.quavafen.template.module.launch.LaunchHelper
import com.tools.base.utils.DisplayBitmapUtils
import com.tools.base.utils.NavigationHelper
import com.obraren.module_push.notify.PushNotification

import unnamed.PushManager2

class MainProcessDelegate(application: Application) : LightweightDelegate(application) {
    private var startTime = 0L

    override fun init() {
        // The parent init runs first, so ARouter is initialized before any of the steps below run.
        super.init()
        PushManager2.register(LaunchHelper.createLaunchIntent())
        DisplayBitmapUtils.ensureInitialized(application)
        ModuleInitializer.initModules(application)
        NavigationHelper.refresh(application)
        PushNotification.init()
        if (Build.BRAND == CipherHelper.decode("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decode(""))
        }
    }
}
