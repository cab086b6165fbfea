/*
 * Opens the debug tool menu for an Activity once storage permission is obtained. openDebugMenu
 * requests the permission. When it is granted, buildDebugMenu adds the information display and
 * edit models and entries for the ad log page, ad show, check and ad-source-intercept screens to
 * the manager from DebugToolUtils.clearAndGet, then launches it. When it is denied, a toast is
 * shown instead. Each menu entry holds a lambda that creates a new screen for the stored activity
 * whenever it is chosen.
 */
package com.xm.ark.debug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.debugtools.DebugToolManager;
import com.xm.ark.debugtools.DebugToolUtils;
import com.xm.ark.debugtools.model.DebugModel;

public class DebugMenuLauncher {

    private final Activity activity;
    private DebugToolManager debugView;

    public DebugMenuLauncher(Activity context) {
        this.activity = context;
    }

    private void showCheckDebug() {
        new CheckShowDebug(activity).show();
    }

    /**
     * Android 11 以上需要申请全部文件的存储权限
     */
    @TargetApi(Build.VERSION_CODES.R)
    private static void requestAllFilesAccess(Activity activity,
                                              PermissionUtils.SimpleCallback callback) {
        // If all-files access is already held, the callback is granted at once; otherwise a
        // settings screen is started with request code 99, the callback is not called on that
        // path, and the result goes to the activity.
        if (Environment.isExternalStorageManager()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            Intent intent = new Intent(CipherHelper.decrypt(""));
            intent.setData(Uri.parse(CipherHelper.decrypt("") + activity.getPackageName()));
            activity.startActivityForResult(intent, 99);
        }
    }

    private void showAdDebug() {
        new AdShowDebug(activity).show2();
    }

    private void showAdSourceInterceptDebug() {
        new ADSourceInterceptDebug(activity).show();

    }

    /**
     * 申请存储权限, Android 11 以上需要申请全部文件的存储权限
     */
    public static void requestStoragePermission(Activity activity,
                                                PermissionUtils.SimpleCallback callback) {
        // The all-files path needs both the app's target SDK and the running OS at R or above; an
        // app targeting 29 on Android 12 takes the runtime-permission branch.
        if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestAllFilesAccess(activity, callback);
        } else {
            PermissionUtils.permission(CipherHelper.decrypt("")).callback(callback).request();
        }
    }

    private void buildDebugMenu() {
        DebugModel toolkitModel = InformationDisplay.buildModel(activity);
        DebugModel debugModel = InformationEdit.createDebugModel(activity);
        (debugView = DebugToolUtils.clearAndGet(AdCore.getApplication())
                .addModel(DebugModel.newDebugModel(activity, CipherHelper.decrypt(""), () -> {
                    showAdLogPageDebug();
                }))
                .addModel(toolkitModel)
                .addModel(debugModel)
                .addModel(DebugModel.newDebugModel(activity, CipherHelper.decrypt(""), () -> {
                    showAdDebug();
                }))
                .addModel(DebugModel.newDebugModel(activity, CipherHelper.decrypt(""), () -> {
                    showCheckDebug();
                }))
                .addModel(DebugModel.newDebugModel(activity, CipherHelper.decrypt(""), () -> {
                    showAdSourceInterceptDebug();
                }))
                ).launch();
    }

    private void showAdLogPageDebug() {
        new ADLogPageDebug(activity).show();
    }

    public void openDebugMenu() {
        DebugMenuLauncher.requestStoragePermission(activity, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                buildDebugMenu();
            }

            @Override
            public void onDenied() {
                // Denial only shows a toast, and the menu is not built.
                ToastUtils.showSingleToast(activity,
                        CipherHelper.decrypt(""));
            }
        });
    }
}
