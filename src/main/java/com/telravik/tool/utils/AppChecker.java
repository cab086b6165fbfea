package com.telravik.tool.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.telravik.tool.bucket.AppBootstrap;

import java.util.List;

public class AppChecker {

    /**
     * Name of the current process, or null when it cannot be found.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        Application app = AppBootstrap.getApplication();
        if (app == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * True in the app's main process, the one named after the package.
     */
    public static boolean isAllowed(Application application) {
        return application.getPackageName().equals(getProcessName());
    }
}
