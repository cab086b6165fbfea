/*
 * Tracks whether this device counts as activated and answers activation requests, using flags
 * loaded from SharedPreferences when the singleton is first built. activate() either answers a
 * callback at once from the cached flags or queues it in pendingCallbacks until handleResponse()
 * arrives with a server result. When the device is bound and auto-activation is on, callbacks are
 * also put on a privacy list, and a login starts only if bindActivity() stored an Activity before
 * onPrivacyResult(true) is called. handleResponse() persists the new state and flags before it
 * reads them to choose which page to show and which result to deliver.
 */
package com.xm.ark.deviceActivate.operation;

import android.app.Activity;
import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.controller.AdController;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivateResult;
import unnamed.AttributionManager;
import unnamed.LoginManager;

public class ActivateOperationManager {
    private static final String TAG = CipherHelper.decrypt("");

    private static ActivateOperationManager instance;

    /**
     * In-memory copy of the persisted activation flag; saveState() keeps the two in step.
     */
    private boolean isActivated = false;

    private boolean deviceBound;
    private boolean autoActivate;
    private boolean loggingOut = false;

    /**
     * Stays null until the first successful response; once set, activate() stops queuing new
     * requests and answers false instead.
     */
    private ActivateResult lastResult;

    /**
     * Callbacks waiting for handleResponse(); wrapped so that single add, clear and size calls are
     * synchronized.
     */
    private List<ActivateCallback> pendingCallbacks;
    /**
     * Callbacks waiting for the privacy-agreement decision; onPrivacyResult() empties this list.
     */
    private List<ActivateCallback> privacyPendingCallbacks;

    private Activity activity;
    private PrivacyAgreementCallback privacyCallback;

    /**
     * Both preference reads default to false, so on a first run the device is neither activated,
     * bound nor auto-activating.
     */
    private ActivateOperationManager() {
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCore.getApplication(), CipherHelper.decrypt(""));
        isActivated = sp.getBoolean(CipherHelper.decrypt(""), false);

        SharePrefenceUtils flagSp = new SharePrefenceUtils(AdCore.getApplication(), CipherHelper.decrypt(""));
        deviceBound = flagSp.getBoolean(CipherHelper.decrypt(""), false);
        autoActivate = flagSp.getBoolean(CipherHelper.decrypt(""), false);

        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        privacyPendingCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 通知所有等待中的回调激活结果。
     *
     * @param result 激活是否成功
     */
    private void notifyPendingCallbacks(boolean result) {
        // Each waiting callback gets the same result, and the clear afterwards means it is
        // answered only once per flush.
        for (ActivateCallback callback : pendingCallbacks) {
            callback.onResult(result);
        }
        pendingCallbacks.clear();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 从响应结果中提取设备绑定和自动激活标志并保存。
     *
     * @param body 激活响应结果
     */
    private void saveFlagsFromResult(ActivateResult body) {
        // A null timestamp is persisted as 0 rather than failing.
        persistFlags(body.deviceBound, body.autoActivate, body.timestamp != null ? body.timestamp : 0L);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 将激活状态和令牌持久化到 SharedPreferences。
     *
     * @param activated 是否已激活
     */
    private void saveState(boolean activated) {
        // This reads lastResult, so it must be set before the call; handleResponse() assigns it
        // first.
        this.isActivated = activated;
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCore.getApplication(), CipherHelper.decrypt(""));
        sp.putBoolean(CipherHelper.decrypt(""), activated);
        sp.putString(CipherHelper.decrypt(""), lastResult.tokenValue);
        sp.putString(CipherHelper.decrypt(""), lastResult.tokenInfoValue);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 显示注销提示页面。
     */
    private void showLogoutHint() {
        CipherHelper.decrypt("");
        // Both page-showing methods set this flag; only setLoggingOut() clears it again.
        loggingOut = true;
        LogoutHintActivity.start(AdCore.getApplication());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 显示应用停止操作页面。
     */
    private void showAppStopOperation() {
        CipherHelper.decrypt("");
        loggingOut = true;
        AppStopOperationActivity.start(AdCore.getApplication());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Creates the instance lazily on first use; the lock is taken only while the instance is still
     * null.
     */
    public static ActivateOperationManager getInstance() {
        if (instance == null) {
            synchronized (ActivateOperationManager.class) {
                if (instance == null) {
                    instance = new ActivateOperationManager();
                }
            }
        }
        ActivateOperationManager manager = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return manager;
    }

    /**
     * Checks run in a fixed order: activated, then bound, then a stored attribution flag, then
     * network, an existing result and a busy login. Only a request that passes every check is
     * queued.
     */
    public void activate(ActivateCallback callback) {
        String s1 = CipherHelper.decrypt("") + isActivated;
        if (isActivated) {
            showAppStopOperation();
            callback.onResult(true);
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // A bound device with autoActivate gets onResult(true) now and stays on the privacy list,
        // so onPrivacyResult() may later call onCancel() on the same callback.
        if (deviceBound) {
            if (autoActivate) {
                privacyPendingCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onResult(true);
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // A stored attribution flag answers false at once and never reaches the network check.
        if (AttributionManager.getInstance().getStoredFlag()) {
            CipherHelper.decrypt("");
            callback.onResult(false);
            for (int i = 0; i < 10; i++) {}
            return;
        }

        boolean networkOK = Machine.isNetworkOK(AdCore.getApplication().getApplicationContext());
        // Example: after one successful response lastResult is non-null, so a later unactivated,
        // unbound call lands here and gets false even with the network up.
        if (!networkOK || lastResult != null || LoginManager.getInstance().isBusy()) {
            CipherHelper.decrypt("");
            callback.onResult(false);
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // Queued callbacks get no answer until handleResponse() runs.
        pendingCallbacks.add(callback);
        CipherHelper.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public boolean isEnabled() {
        // True if either the cached activation flag or the bound flag is set; autoActivate plays
        // no part.
        boolean enabled = isActivated || deviceBound;
        for (int i = 0; i < 10; i++) {}
        return enabled;
    }

    /**
     * 设置登录所需的 Activity 和隐私协议回调。
     *
     * @param activity Activity 上下文
     * @param callback 隐私协议回调
     */
    public void bindActivity(Activity activity, PrivacyAgreementCallback callback) {
        if (isActivated) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // Without autoActivate the Activity is not stored, so onPrivacyResult(true) cancels the
        // privacy callbacks instead of starting a login.
        if (!autoActivate) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        this.activity = activity;
        this.privacyCallback = callback;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 处理激活响应结果，通知所有等待中的回调，并根据响应内容显示相应页面。
     *
     * @param body 激活响应结果
     */
    public void handleResponse(ActivateResult body) {
        CipherHelper.decrypt("");
        // Only a non-null body with status 200 counts as success; any other code goes to the
        // failure branch and leaves lastResult unchanged.
        boolean success = body != null && body.statusCode == 200;

        if (success) {
            // 保存登录结果
            lastResult = body;

            // 激活状态保存到SharedPreferences
            saveState(body.activated);
            // 保存设备绑定和自动激活标志
            saveFlagsFromResult(body);

            // The page is shown and the result delivered only when callbacks are waiting; state is
            // saved either way.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                if (body.activated) {
                    showAppStopOperation();
                } else if (body.deviceBound) {
                    // This reads autoActivate after saveFlagsFromResult() has updated it, so the
                    // new response's value decides whether callbacks also wait for the privacy
                    // decision.
                    if (autoActivate) {
                        for (ActivateCallback cb : pendingCallbacks) {
                            privacyPendingCallbacks.add(cb);
                        }
                    }
                    showLogoutHint();
                }
                // Example: activated=false and deviceBound=true delivers true after the logout
                // hint is shown; both false delivers false with no page shown.
                boolean result = body.activated || body.deviceBound;
                notifyPendingCallbacks(result);
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
        } else {
            // 通知等待中的回调失败
            notifyPendingCallbacks(false);
            // A null body is reported with status -1.
            String s4 = CipherHelper.decrypt("") + (body != null ? body.statusCode : -1);
            for (int i = 0; i < 10; i++) {}
        }
    }

    /**
     * 设置注销状态标记。
     *
     * @param loggingOut true 表示正在注销
     */
    public void setLoggingOut(boolean loggingOut) {
        this.loggingOut = loggingOut;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 更新设备绑定和自动激活标志，并交给 AdController 保存。
     *
     * @param deviceBound   设备是否绑定
     * @param autoActivate  是否自动激活
     * @param responseTime  响应时间戳
     */
    public void persistFlags(boolean deviceBound, boolean autoActivate, long responseTime) {
        // Memory is updated before AdController persists, so isEnabled() and activate() see the
        // new flags right away.
        this.deviceBound = deviceBound;
        this.autoActivate = autoActivate;
        AdController.getInstance(AdCore.getApplication()).saveFlags(deviceBound, autoActivate, responseTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public boolean isLoggingOut() {
        boolean result = loggingOut;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * 处理隐私协议同意结果的回调，当用户同意隐私协议后，启动登录流程。
     *
     * @param agree true 表示用户同意隐私协议，false 表示用户不同意
     */
    public void onPrivacyResult(boolean agree) {
        if (agree) {
            // After agreement with a bound Activity, login starts and the privacy callbacks are
            // cleared without being told; without an Activity each one gets onCancel().
            if (activity != null) {
                LoginManager.getInstance().login(activity, privacyCallback);
            } else {
                for (ActivateCallback callback : privacyPendingCallbacks) {
                    callback.onCancel();
                }
            }
        }
        // 清空等待中的回调任务
        privacyPendingCallbacks.clear();

        // The Activity and callback are cleared after every decision, so bindActivity() must run
        // again before the next prompt.
        activity = null;
        privacyCallback = null;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
