/*
 * A process-wide singleton that keeps the login flag both in memory and in private shared
 * preferences, a busy flag for a login in progress, and a weak reference to the resumed activity.
 * Login outcomes go to AttributionManager, and an attribution response passed to registerState can
 * force a logout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.deviceActivate.operation.ActivateOperationManager;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;

import java.lang.ref.WeakReference;

/**
 * 用户登录状态：同意隐私协议后登录，登录结果交给归因；未被归因的用户在开启登录时被登出。
 */
public final class LoginManager {

    private static final String KEY_LOGGED_IN = "logged_in";
    private static final LoginManager INSTANCE = new LoginManager();

    private boolean debug;
    private boolean loginEnabled;
    private volatile boolean loggedIn;
    private volatile boolean busy;
    private SharedPreferences prefs;
    /**
     * The reference is weak so that this singleton does not keep a paused or destroyed activity
     * alive.
     */
    private WeakReference<Activity> resumedActivity;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug, boolean enable) {
        this.debug = debug;
        this.loginEnabled = enable;
        setup();
    }

    /**
     * 读取保存的登录状态
     */
    public synchronized void setup() {
        // Loads only once: after prefs exists, later calls leave the memory flag alone, and while
        // the application is not yet available the read waits for a later call.
        if (prefs == null && AdCore.getApplication() != null) {
            prefs = AdCore.getApplication().getSharedPreferences(LoginManager.class.getName(), Context.MODE_PRIVATE);
            loggedIn = prefs.getBoolean(KEY_LOGGED_IN, false);
        }
    }

    public boolean isLoginEnabled() {
        return loginEnabled;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isBusy() {
        return busy;
    }

    public void onActivityResume(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    public void onActivityPause(Activity activity) {
        // Comparing identity keeps a late pause of an older activity from clearing a newer one
        // that has already resumed.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            resumedActivity = null;
        }
    }

    /**
     * 登记登录所需的页面与隐私协议回调，用户同意协议后由 ActivateOperationManager 发起登录
     */
    public void registerPrivacy(Activity activity, PrivacyAgreementCallback callback) {
        ActivateOperationManager.getInstance().bindActivity(activity, callback);
    }

    public void login(Activity activity, PrivacyAgreementCallback callback) {
        // Refuses a second login while one is running or after a success; busy is set only once a
        // user service has been found.
        if (busy || loggedIn) {
            return;
        }
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService == null) {
            return;
        }
        busy = true;
        userService.loginByAdHead(result -> {
            busy = false;
            setLoggedIn(result != null);
            AttributionManager.getInstance().onLoginResult(result != null);
        }, error -> {
            busy = false;
            AttributionManager.getInstance().onLoginResult(false);
        });
    }

    /**
     * @param showHint 打开注销提示页
     * @param clear    清除保存的登录状态
     */
    public void logout(boolean showHint, boolean clear) {
        // With clear false only the memory flag drops, so a stored true is read back after the
        // process restarts.
        loggedIn = false;
        if (clear) {
            setLoggedIn(false);
        }
        if (showHint) {
            Activity activity = resumedActivity == null ? null : resumedActivity.get();
            LogoutHintActivity.start(activity != null ? activity : AdCore.getApplication());
        }
    }

    /**
     * 启用登录时，请求成功但未被归因的状态会登出用户
     *
     * @return 用户仍保持登录状态时为 true
     */
    public boolean registerState(AttributionState state) {
        // Example: with login enabled, status 200 and no attribution, the saved state is cleared
        // and false is returned; a status of 500 just returns the current loggedIn.
        if (loginEnabled && state != null && state.statusCode == 200 && !state.hasAttribution()) {
            logout(false, true);
            return false;
        }
        return loggedIn;
    }

    private void setLoggedIn(boolean value) {
        loggedIn = value;
        setup();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_LOGGED_IN, value).apply();
        }
    }
}
