/*
 * Tells the main process from others by comparing the current process name, from the framework on
 * API 28 and up or from AppUtils below, with the package name.
 */
package com.telravik.tool.utils;

import android.app.Application;
import android.os.Build;

import com.telravik.tool.bucket.AppBootstrap;
import com.xm.ark.base.utils.device.AppUtils;

public class AppChecker {

    /**
     * Name of the current process, or null when it cannot be found.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        Application app = AppBootstrap.getApplication();
        return app == null ? null : AppUtils.getCurProcessName(app);
    }

    /**
     * True in the app's main process, the one named after the package.
     */
    public static boolean isAllowed(Application application) {
        // The package name is on the left, so a null process name yields false instead of
        // throwing.
        return application.getPackageName().equals(getProcessName());
    }
}
