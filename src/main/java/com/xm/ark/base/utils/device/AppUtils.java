/*
 * Finds the name of the current process. It tries the platform API first, then matches this
 * process id against the running app processes.
 */
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public class AppUtils {

    /**
     * @return 当前进程名，取不到时为 null
     */
    public static String getCurProcessName(Context context) {
        // Application.getProcessName exists from API 28 (P) on; an empty result falls through to
        // the process list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Also reached when the activity manager or its process list is unavailable.
        return null;
    }
}
