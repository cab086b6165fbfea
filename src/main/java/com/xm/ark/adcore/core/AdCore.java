/*
 * Static facade of an ad SDK. It keeps the host Application, the SceneAdParams, login callbacks,
 * token data and device-id data in static fields, and routes each public call to a module service
 * or a manager singleton. init drives startup: it stores the params and registers the SDK in every
 * process, then stops outside the main process. Otherwise it runs initModules (unless initCore
 * already ran it), loads ad configuration and copies per-platform app ids into the params. It then
 * sets sdkReady and starts background work in the package's own process. Two flags gate the calls.
 * starting is set by initCore, and sdkReady is set near the end of init. Many tracking methods
 * quietly return unless one of them is set, while checkInitialized throws unless sdkReady is set.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.quavafen.template.CipherHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xm.ark.adcore.ad.cache.AdCacheManager;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.cacheNoty.FetchCallback;
import com.xm.ark.adcore.ad.cacheNoty.CacheListener;
import com.xm.ark.adcore.ad.controller.AdController;
import com.xm.ark.adcore.ad.controller.ChannelManager;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.launch.LaunchManager;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.core.managers.ProcessManager;
import com.xm.ark.adcore.core.managers.ProcessStarter;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.adcore.utils.ap.ApStartup;
import com.xm.ark.adcore.utils.ap.SignatureCheckUtil;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.DebugFileConfig;
import com.xm.ark.debug.DebugMenuLauncher;
import com.xm.ark.debug.check.CheckManager;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.deviceActivate.operation.ActivateOperationManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;
import com.xm.ark.privacyAgreement.PrivacyAgreementManager;
import com.xm.ark.privacyAgreement.state.PrivacyState;
import com.xm.ark.sensorsdata.SensorsLifecycleCallback;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.standard.StandardConfig;
import com.xm.ark.standard.StandardStatus;
import com.xm.ark.statistics.StatisticsReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IdentifyEvent;
import unnamed.UroiStatsSdk;
import unnamed.DebugFlag;
import unnamed.LocalCache;
import unnamed.AttributionState;
import unnamed.SdkLauncher;
import unnamed.DataFlusher;
import unnamed.AttributionManager;
import unnamed.AttributionListener;
import unnamed.DeviceIdProvider;
import unnamed.AttributionCallback;
import unnamed.RevenueTracker;
import unnamed.MessageEvent;
import unnamed.TextSanitizer;
import unnamed.MessagePayload;
import unnamed.LoginManager;
import unnamed.SdkRegistry;
import unnamed.FileCleaner;
import unnamed.SdkInitializer;
import com.tools.base.utils.ApkChannelUtils;
import unnamed.LaunchReporter;

/** 广告 SDK 入口，提供初始化、上报、登录等静态方法。 */
public class AdCore {

    /**
     * Event codes are built from these two constants: INT_TWO - INT_ONE gives 1 (used by
     * setUserIdentify and loginWithWx), and INT_TWO - INT_TWO gives 0 (used by postMessage).
     */
    private static final int INT_ONE = 1;
    private static final int INT_TWO = 2;
    /**
     * Only setTokenInfo assigns this; hasValidToken treats it as valid when it is non-null and its
     * token string is non-empty.
     */
    private static TokenInfo tokenInfo;
    /**
     * Assigned by init, initCore, initWithFlags and setApplication; getApplication falls back to
     * Utils.getApp() while it is still null.
     */
    private static Application application;
    /**
     * initCore sets this to true just before it runs initModules, and init resets it to false once
     * sdkReady is set. While true, init skips its own initModules call, and the gated tracking
     * methods already accept calls.
     */
    private static boolean starting;
    /**
     * Set to true only on init's main-process path; afterwards init returns immediately, so a
     * second successful init is a no-op.
     */
    private static boolean sdkReady;
    /**
     * Created lazily by createTask; it holds every AdTask created until removeTask drops it.
     */
    private static List<AdTask> tasks;
    private static String token;
    /**
     * Replaced wholesale by init, initCore and setParams; many getters dereference it without a
     * null check, so it must be set before they are called.
     */
    private static SceneAdParams params;
    private static IWxCallback wxCallback;
    private static IWxLoginCallback loginCallback;
    /**
     * Set only by initAppLog and reported by isInit; it is independent of sdkReady.
     */
    private static boolean initialized;
    /**
     * A single shared instance; the update and set methods mutate it in place and return this same
     * object.
     */
    private static MdidInfo mdidInfo = new MdidInfo();
    /**
     * Filled by the first getProcessName call that gets a non-empty name, then reused for the life
     * of the process.
     */
    private static String processName;
    /**
     * Holds the most recent channel passed to setActivityChannel before sdkReady; later calls
     * overwrite earlier ones.
     */
    private static String pendingChannel = null;

    private AdCore() {
    }

    /**
     * Runs an optional initializer, and only in the package's own process or in one whose name
     * starts with the package name plus a decoded suffix. For example, with package a.b, process
     * a.b qualifies and unrelated names return early. init calls this only when a game app id is
     * configured.
     */
    private static void initCsjGame() {
        CipherHelper.decode("");
        String targetClass;
        String threadName = application.getPackageName();
        String threadNameStartWith = threadName + CipherHelper.decode("");
        String processName = getCurrentProcessName();
        boolean verify = processName.equals(threadName) || processName.startsWith(threadNameStartWith);
        if (verify) {
            targetClass = CipherHelper.decode("") + processName;
        } else {
            targetClass = CipherHelper.decode("") + processName;
            return;
        }
        SdkInitializer temp = null;
        try {
            // The class is loaded by name and built through its no-arg constructor. Any failure
            // (class missing, wrong type, no access) is swallowed and leaves temp null, so the
            // init call below is skipped.
            temp = (SdkInitializer) Class.forName(CipherHelper.decode("")).newInstance();
        } catch (Exception e) {
            CipherHelper.decode("");
        }
        if (temp != null) {
            temp.init(application);
        }
    }

    /**
     * Like the other MdidInfo setters, this changes the shared mdidInfo and returns it so calls
     * can be chained.
     */
    public static MdidInfo updateAaid(String aaid) {
        mdidInfo.setAaid(aaid);
        return mdidInfo;
    }

    public static boolean hasUserIdentify() {
        // TextUtils.isEmpty treats null and "" alike, so both count as having no identify; params
        // must already be set.
        boolean result = !TextUtils.isEmpty(params.getUserIdentify());
        return result;
    }

    public static void onActivityResume(Activity activity) {
        LoginManager.getInstance().onActivityResume(activity);
    }

    /**
     * Stores the callback for the results of requestLogin. If IUserService already holds a user,
     * it hands that result to the callback right away. It then gives the same callback to
     * IWeChatService for web login.
     */
    public static void registerWxCallback(IWxCallback callback) {
        wxCallback = callback;
        WxUserLoginResult wxResult = ModuleService
                .getService(IUserService.class)
                .getWxUserInfo();
        if (wxResult != null) {
            callback.loginCallback(wxResult);
        }

        ModuleService
                .getService(IWeChatService.class)
                .setWebWxLoginCallback(callback);
    }

    /**
     * 初始化 OAID，需在参数中开启 isNeedInitOaid
     */
    public static void initOaid() {
        // Throws an IllegalStateException when the flag is off; initCore and initInBackground
        // check the flag before calling this.
        if (!params.isNeedInitOaid()){
            IllegalStateException exception = new IllegalStateException(CipherHelper.decode(""));
            throw exception;
        }
        // The completion callback here does nothing; any use of the fetched value happens inside
        // OaidHelper.
        OaidHelper.getInstance(application).fetchOaid(application, () -> {
        });
    }

    public static void registerAdCallback(int position, AttributionCallback platformApi) {
        AttributionManager.getInstance().requestAttribution(position, platformApi);
    }

    /**
     * 获取初始化时传入的版本号
     */
    public static String getAppVersion() {
        // checkInitialized throws until init has finished, so this cannot be used earlier during
        // Application start-up.
        checkInitialized();
        return params.getAppVersion();
    }

    public static void setOaidParam(String oaidParam) {
        StandardConfig.getInstance()
                .setParam(oaidParam);
    }

    /**
     * Called by init once sdkReady is true, so setActivityChannel now takes its applying path
     * instead of buffering again. The buffer is then cleared so the channel is applied once.
     */
    private static void flushPendingChannel() {
        if (!TextUtils.isEmpty(pendingChannel)) {
            setActivityChannel(pendingChannel);
            pendingChannel = null;
        }
    }

    /**
     * 获取手动设置的渠道号
     */
    public static String getActivityChannel() {
        // Safe before params exist: it returns an empty string instead of throwing.
        if (params != null) {
            return params.getActivityChannel();
        }
        return "";
    }

    public static void trackEvent(JSONObject jsonObject) {
        // Shared gate: the call proceeds once initCore has started or init has finished; otherwise
        // the event is dropped without an error.
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        SensorsTracker.getInstance()
                .track(jsonObject);
    }

    public static void onActivityPause(Activity activity) {
        LoginManager.getInstance().onActivityPause(activity);
    }

    @Deprecated
    public static boolean isInnerAttributionEnabled() {
        // Returns false before start-up; after it, the answer is whether AdController currently
        // reports a cache.
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return false;
        }
        return AdController.getInstance(application)
                .hasCache();
    }

    public static String getUserIdentify() {
        return params.getUserIdentify();
    }

    public static boolean verifySignature(String inputString) {
        return SignatureCheckUtil.verify(application, inputString);
    }

    public static void recordStatistic(String eventName, long mapSize) {
        StatisticsReporter.getInstance(application)
                .record(eventName, mapSize);
    }

    /**
     * AppLog 是否已初始化
     */
    public static boolean isInit() {
        return AdCore.initialized;
    }

    public static void stopBackgroundWork() {
        // Its only action is to ask AttributionManager to try attribution.
        AttributionManager.getInstance().tryAttribution();
    }

    public static ProcessManager getProcessManager() {
        return ProcessManager.getInstance();
    }

    /**
     * Activity 启动时初始化所有广告平台
     */
    public static void initAdSourcesOnStart(Activity activity) {
        // Requires sdkReady, because AdSourceManager is created by init and requireInstance relies
        // on that. Each source gets initWhenActivityStart in list order.
        checkInitialized();
        List<AdSource> adSources = AdSourceManager.requireInstance()
                .getAllSources();
        for (int i = 0; i < adSources.size(); i++) {
            adSources.get(i).initWhenActivityStart(activity);
        }
    }

    /**
     * 获取网络环境配置，未设置参数时返回 1
     */
    public static int getNetMode() {
        // Defaults to 1 when no params are set; isNetModeOff compares against this same 1.
        return params == null ? 1 : params.getNetMode();
    }

    public static void trackCustomEvent(JSONObject jsonObject) {
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        SensorsTracker.getInstance()
                .trackCustom(jsonObject);
    }

    public static void showWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath adPath) {
        ModuleService
                .getService(ISupportService.class).showGeneralWinningDialog2(dialogBean, adPath);
    }

    /**
     * 获取微信用户id（未登录时返回null）
     */
    public static String getWxUserId() {
        IUserService userService = ModuleService
                .getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult wxResult = userService.getWxUserInfo();
            if (wxResult != null) {
                return wxResult.getUserId();
            }
        }
        return null;
    }

    @Deprecated
    public static void showInnerAttribution(Activity activity) {
        // Same start-up gate as trackEvent.
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        // Once the gate has passed, params has been set by init or initCore. When inner
        // attribution is disabled, the call falls back to showLogoutHint instead.
        if (!getParams().isEnableInnerAttribution()) {
            showLogoutHint(activity);
            return;
        }
        AdController.getInstance(activity)
                .showAttribution(activity);
    }

    /**
     * Picks the first match in this order: a non-null value from the debug config file (only in
     * debug mode), then the params channel, then the channel read from the APK, then a decoded
     * default. With a null context the debug and APK lookups are skipped. For example, with an
     * empty params channel and debug off, the APK channel is used, or the default if that is also
     * empty.
     */
    public static String resolveChannel(Context context) {
        String channel = null;
        SceneAdParams tempParams = params;
        if (tempParams != null) {
            channel = tempParams.getChannel();
        }
        if (context != null) {
            boolean isDebug = isDebugEnabled();
            if (isDebug) {
                String debugChannel = DebugFileConfig.getInstance()
                        .getValue(CipherHelper.decode(""), null);
                if (debugChannel != null) {
                    channel = debugChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ApkChannelUtils.getChannel(context);
            }
        }
        if (TextUtils.isEmpty(channel)) {
            channel = CipherHelper.decode("");
        }
        return channel;
    }

    /**
     * Sets only the application and LoginManager's two flags; it neither sets params nor runs
     * module initialisation.
     */
    public static void initWithFlags(Application application, boolean debug, boolean enable) {
        AdCore.application = application;
        LoginManager.getInstance()
                .init(debug, enable);
    }

    public static boolean isStarting() {
        return starting;
    }

    public static void recordEvent(String eventName, JSONObject properties) {
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        SensorsTracker.getInstance()
                .trackEvent(eventName, properties);
    }

    public static void showSignInDialog2(SignInDialogBean dialogBean, SceneAdPath adPath) {
        ModuleService
                .getService(ISupportService.class).showSignInDialog(dialogBean, adPath);
    }

    /**
     * Requires sdkReady; each created task stays referenced in tasks until removeTask is called
     * with it.
     */
    public static AdTask createTask(Context context, TaskCallback taskCallback) {
        checkInitialized();
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        AdTask task = new AdTask(context, taskCallback);
        tasks.add(task);
        return task;
    }

    /**
     * 设置用户标识，变化时发送事件通知
     */
    public static void setUserIdentify(String value) {
        checkInitialized();

        String oldValue = params.getUserIdentify();

        params.setUserIdentify(value);
        // TextUtils.equals is null-safe. Setting null over null posts nothing, while null to "x"
        // posts an IdentifyEvent with code 1.
        if (!TextUtils.equals(oldValue, value)) {
            EventBus.getDefault()
                    .post(new IdentifyEvent(INT_TWO - INT_ONE, value));
        }
    }

    public static boolean isNetworkOpen() {
        return NetworkState.getInstance()
                .isConnected();
    }

    public static void addTask(AttributionListener listener) {
        AttributionManager.getInstance().queryAttribution(listener, false);
    }

    /**
     * Runs on the global worker thread. OAID and IMEI are requested only when their flags are on,
     * which matches the preconditions of initOaid and requestImei. Then a login attempt and a
     * DataFlusher flush follow. params is read when the task runs, not when it is queued.
     */
    private static void initInBackground(final Application application) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            if (params != null && params.isNeedInitOaid()){
                initOaid();
            }
            if (params != null && params.isNeedRequestIMEI()){
                requestImei();
            }
            if (params != null){
                requestLogin();
            }
            DataFlusher.flush();
        });
    }

    public static void removeTask(AdTask task) {
        checkInitialized();
        // remove(Object) compares with equals and drops only the first match.
        if (tasks != null && tasks.contains(task)) {
            tasks.remove(task);
        }
    }

    public static MdidInfo updateVaid(String vaid) {
        mdidInfo.setVaid(vaid);
        return mdidInfo;
    }

    public static void showWinningDialogText(String moduleDesc, @NonNull SceneAdPath adPath) {
        ModuleService
                .getService(ISupportService.class).showGeneralWinningDialog(moduleDesc, adPath);
    }

    /**
     * 获取广告 SDK 版本号
     */
    public static int getSdkVersionCode() {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        if (adService != null) {
            return adService.getSDKVersionCode();
        }
        return 0;
    }

    /**
     * Before sdkReady the channel is only buffered in pendingChannel, for init to replay. After
     * that, an empty channel is ignored, and a non-empty one is written to params and to
     * ChannelManager.
     */
    public static void setActivityChannel(String channel) {
        if (!sdkReady) {
            pendingChannel = channel;
            return;
        }

        checkInitialized();
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (params != null) {
            params.setActivityChannel(channel);
        }
        ChannelManager.getInstance(application)
                .setChannel(channel);
    }

    public static void trackAdHead(JSONObject jsonObject) {
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        SensorsTracker.getInstance()
                .trackHead(jsonObject, null, null);
    }

    public static void initWithDebug(Application application, boolean isDebug) {
        initWithFlags(application, isDebug, true);
    }

    public static String getSdkVersionName() {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        if (adService != null) {
            return adService.getSDKVersionName();
        }
        return "";
    }

    public static String getToken() {
        return token;
    }

    private static void checkInitialized() {
        // Guards the methods that need a finished init; it throws a RuntimeException with a
        // decoded message.
        if (!sdkReady) {
            RuntimeException e = new RuntimeException(CipherHelper.decode(""));
            throw e;
        }
    }

    public static void setAdEnabled(boolean enable) {
        // Unlike the tracking gate, this needs sdkReady; starting alone is not enough.
        if (!isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        AdPreLoader.getInstance()
                .requestConfig(enable);
    }

    public static MdidInfo updateUdid(String udid) {
        mdidInfo.setUdid(udid);
        return mdidInfo;
    }

    /**
     * 添加缓存监听
     */
    public static void addCacheListener(@AdPositionType int adType, FetchCallback cacheListener) {
        // Hands the ad type and callback to AdCacheMonitor.prefetch.
        AdCacheMonitor.prefetch(adType, cacheListener);
    }

    /**
     * 广告请求参数配置
     */
    public static void setParams(SceneAdParams newParams) {
        // Replaces params without a null check and without re-running any initialisation.
        params = newParams;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public static void setFlag(boolean enable) {
        // Toggles NetworkState's enabled switch, which is separate from the flags set from params
        // in initModules.
        NetworkState.getInstance()
                .setEnabled(enable);
    }

    public static void loginWithAli(Activity activity, IAliCallback iAliCallback) {
        ModuleService
                .getService(IAliSdkService.class).callAliLoginAuthorize(activity, true, iAliCallback);
    }

    /**
     * The parameter params shadows the static field; here it is the request body that EncodeUtils
     * signs.
     */
    public static String signRequest(@NonNull String params) {
        String result = EncodeUtils.signRequestBody(params);
        return result;
    }

    public static void loginWithAliAuth(Activity activity, boolean isAuth, IAliCallback iAliCallback) {
        ModuleService.getService(IAliSdkService.class).callAliLoginAuthorize(activity, isAuth, iAliCallback);
    }

    public static boolean isNetModeOff() {
        // True for any net mode other than 1; with no params getNetMode returns 1, so the result
        // is false.
        boolean result = getNetMode() != 1;
        return result;
    }

    public static String getProcessName(Context context) {
        // The context is used only until a non-empty name is cached; an empty lookup result is
        // retried on the next call.
        if (TextUtils.isEmpty(processName)) {
            processName = AppUtils.getCurProcessName(context);
        }
        return processName;
    }

    public static TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    @MainThread
    public static void initCore(Application application, SceneAdParams sceneAdParams) {
        // Early start-up that can run before init. Outside the main process it stores only the
        // application.
        AdCore.application = application;
        if (!isMainProcess(application)) {
            return;
        }
        AdCore.params = sceneAdParams;

        LogUtils.setDebug(sceneAdParams.isDebug());

        BaseApplicationProxy.init(application);

        AttributionManager.getInstance().loadPrefs();

        // The user agent is set up here only while privacy has not been agreed; init sets it up
        // again regardless.
        if (!PrivacyState.isAgreed()) {
            Machine.initUserAgent(AdCore.application);
        }

        // Sets starting and runs initModules, so the later init skips initModules but still
        // finishes the rest and sets sdkReady.
        if (!sdkReady) {
            starting  = true;
            initModules();
        }
        if (isCurrentPackage(AdCore.application)) {
            // In the package's own process, OAID is fetched only when both the params flag and
            // OAID privacy consent allow it, and then a login is attempted.
            if (sceneAdParams != null && sceneAdParams.isNeedInitOaid() && PrivacyState.isAgreedForOaid()) {
                initOaid();
            }
            if (sceneAdParams != null){
                requestLogin();
            }
        }
    }

    public static boolean isInstallAttributed() {
        // Returns false before start-up; after it, the answer comes from
        // ActivateOperationManager.isEnabled.
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return false;
        }
        return ActivateOperationManager.getInstance()
                .isEnabled();
    }

    public static void setLoginCallback(IWxLoginCallback callback) {
        loginCallback = callback;
    }

    public static SceneAdParams getParams() {
        return AdCore.params;
    }

    public static MdidInfo setOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    /**
     * 请求 IMEI，需在参数中开启 isNeedRequestIMEI
     */
    public static void requestImei() {
        // Throws an IllegalStateException when the flag is off; initInBackground checks the flag
        // first.
        if (!params.isNeedRequestIMEI()){
            IllegalStateException exception = new IllegalStateException(CipherHelper.decode(""));
            throw exception;
        }
        StandardConfig.getInstance()
                .fetchImei(application);
    }

    public static LogoutUiStyle getLogoutUiStyle() {
        // Returns Default when params are missing or a login module exists, and InfoClear
        // otherwise.
        if (params == null || params.isExistsLoginModule()) {
            return LogoutUiStyle.Default;
        }

        return LogoutUiStyle.InfoClear;
    }

    public static void registerPrivacy(Activity activity, PrivacyAgreementCallback callback) {
        LoginManager.getInstance()
                .registerPrivacy(activity, callback);
    }

    public static MdidInfo setCdid(String cdid) {
        mdidInfo.setCdid(cdid);
        return mdidInfo;
    }

    /**
     * Reads a long stored in StandardConfig under the given key.
     */
    public static long getCacheTime(String key) {
        return StandardConfig.getInstance()
                .getLong(key);
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName() {
        String processName = getProcessName(application);
        return processName;
    }

    public static void initAppLog(String appId, @Nullable String log) {
        // The AppLog channel is a decoded default unless log is non-empty.
        String channel = CipherHelper.decode("");
        if (log != null && log.length() != 0) {
            channel = log;
        }
        InitConfig config = new InitConfig(appId, channel);
        // AppLog and UroiStatsSdk are both initialised with the same appId. The debug mode is read
        // from params, so params must be set before this runs.
        AppLog.init(getApplication(), config);
        UroiStatsSdk.init(getApplication(), appId);
        UroiStatsSdk.setDebugMode(params.isDebug());
        initialized = true;
    }

    public static void preloadAds() {
        if (!isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        AdPreLoader.getInstance()
                .refreshConfig();
    }

    public static void saveLaunchParams(String appId, String imei, String oaid, String androidId) {
        // Passes the four values straight to LaunchReporter.report; nothing is stored here.
        LaunchReporter.report(appId, imei, oaid, androidId);
    }

    public static void showWinningDialogAlt(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath adPath) {
        ModuleService
                .getService(ISupportService.class).showGeneralWinningDialog(dialogBean, adPath);
    }

    public static BaseFragment createWebFragment() {
        SceneWebFragment sceneWebFragment = SceneWebFragment.newInstance();
        // The page URL is the second host plus a decoded path, and it is loaded before the
        // fragment is returned.
        String url = NetSeverUtils.getHost2() + CipherHelper.decode("");
        sceneWebFragment.loadUrl(url);
        return sceneWebFragment;
    }

    @Deprecated
    public static void clearInfo() {
        CipherHelper.decode("");
    }

    public static void flushStatistics() {
        StatisticsReporter.getInstance(application)
                .flush();
    }

    public static String getAliUserId2() {
        IUserService userService = ModuleService.getService(IUserService.class);
        // The ali user id is read from the same WeChat login result that IUserService holds, and
        // is null when there is no login.
        if (userService != null && userService.getWxUserInfo() != null) {
            return userService.getWxUserInfo().getAliUserId();
        }
        return null;
    }

    public static boolean isLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    public static void preloadCache(Context context) {
        if (!isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        // Requires sdkReady; preload is called with both arguments null.
        AdController.getInstance(context)
                .preload(null, null);
    }

    public static void trackPageName(String pageId) {
        StatisticsReporter.getInstance(application)
                .trackPage(pageId);
    }

    public static IWxLoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static String getPrdid() {
        if (params != null) {
            return params.getPrdid();
        }
        return "";
    }

    public static BigDecimal getBalance() {
        // Returns the ARPU value kept by RevenueTracker.
        BigDecimal arpu = RevenueTracker.getInstance()
                .getArpu();
        return arpu;
    }

    public static String buildHeadJson(Context context) {
        // Builds on the public header JSON. The current time is added first, so the signature
        // computed next covers it. The signature is then added under its own key before
        // SecureVerifier processes the JSON. If a JSONException occurs, the partly built JSON is
        // still returned.
        JSONObject json = NetSeverUtils.getPheadJson(context);
        try {
            long ms = System.currentTimeMillis();
            json.put(CipherHelper.decode(""), ms);
            String data = EncodeUtils.sign(json);
            json.put(CipherHelper.decode(""), data);
            SecureVerifier.SecureVerifyAdHead(json);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static String getChannelOrDefault() {
        String result = resolveChannel(application);
        return result;
    }

    public static void setApplication(Application application1) {
        application = application1;
        // Sets the application and runs LoginManager.setup; params stay unchanged.
        LoginManager.getInstance()
                .setup();
    }

    public static void openWebPrivacy(Activity activity) {
        // Requires sdkReady.
        if (!isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        try {
            // Builds a launch description: an outer key/value pair plus an arguments object. That
            // object holds a URL (second host, a decoded path and the app name) and a true flag.
            // It is serialised and passed to LaunchManager; any exception is printed and the page
            // is not opened.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CipherHelper.decode(""), CipherHelper.decode(""));
            JSONObject arguments = new JSONObject();
            arguments.put(CipherHelper.decode(""), NetSeverUtils.getHost2() + CipherHelper.decode("")
                    + com.blankj.utilcode.util.AppUtils.getAppName());
            arguments.put(CipherHelper.decode(""), true);
            jsonObject.put(CipherHelper.decode(""), arguments);
            LaunchManager.openPage(activity, jsonObject.toString());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // Android 9 及以上通过反射设置运行时标志
    private static void configureReflection() {
        // Below API 28 this returns without doing any reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Makes a String-argument constructor of a reflectively named class accessible; the
            // constructor object is not kept.
            Class.forName(CipherHelper.decode("")).getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Separate try block, so a failure above does not skip this part. A static no-arg method
        // returns an instance, and a named boolean field on it is set to true.
        try {
            Class<?> clazz = Class.forName(CipherHelper.decode(""));
            Method instanceGetter = clazz.getDeclaredMethod(CipherHelper.decode(""));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = clazz.getDeclaredField(CipherHelper.decode(""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeCacheListener(@NonNull CacheListener cacheListener) {
        AdCacheMonitor.removeListener(cacheListener);
    }

    public static void reportError(int code, String msg) {
        // These six codes (5, 6, 7, 10, 10029, 10030) are dropped. Any other code, such as 11,
        // goes to AttributionManager with its message.
        if (code == 5 || code == 6 || code == 7
                || code == 10 || code == 10029 || code == 10030) {
            return;
        }
        AttributionManager.getInstance().requestPrejudgeWithData(code, msg);
    }

    public static void onContextAttach(Context context) {
    }

    public static JSONObject buildRequestHeader() {
        // With a header handler in params, its JSON is used as the base. Two device fields are
        // added only when their keys are missing, so values the handler already set are kept.
        if (params != null && params.getRequestHeaderHandler() != null) {

            JSONObject headerJson = params.getRequestHeaderHandler()
                    .getRequestHeader();

            String deviceId = Machine.getAndroidId(application);

            try {
                boolean appIds = headerJson.has(CipherHelper.decode(""));

                if (!appIds) {
                    // The Android ID is encoded with EncodeUtils for one key and encrypted with
                    // AESUtils for the other; both become "" when the ID is empty.
                    String result = !TextUtils.isEmpty(deviceId) ? EncodeUtils.encode(deviceId) : "";
                    headerJson.put(CipherHelper.decode(""), result);
                }

                boolean sign = headerJson.has(CipherHelper.decode(""));
                if (!sign) {
                    String result = !TextUtils.isEmpty(deviceId) ? AESUtils.encrypt(deviceId) : "";
                    headerJson.put(CipherHelper.decode(""), result);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return headerJson;
        }

        // Without a handler a new header is built. If adding prdid or the fixed value fails, it
        // returns early with no device fields.
        JSONObject jsonObject = new JSONObject();
        String deviceId;
        try {
            deviceId = Machine.getAndroidId(application);
            jsonObject.put(CipherHelper.decode(""), params.getPrdid());
            jsonObject.put(CipherHelper.decode(""), CipherHelper.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
        try {
            String encodeDeviceId = !TextUtils.isEmpty(deviceId) ? AESUtils.encrypt(deviceId) : "";
            jsonObject.put(CipherHelper.decode(""), encodeDeviceId);
            String encodedDeviceId = !TextUtils.isEmpty(deviceId) ? EncodeUtils.encode(deviceId) : "";
            jsonObject.put(CipherHelper.decode(""), encodedDeviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static FunctionInnerBuy getInnerBuyService() {
        // Never returns null: before sdkReady, or when no module is registered, callers get an
        // EmptyService.
        if (sdkReady) {
            IInnerBuyService inner = ModuleService.getService(IInnerBuyService.class);
            if (inner != null) {
                return inner;
            }
        }
        return new IInnerBuyService.EmptyService();
    }

    public static Activity getTopActivity() {
        // Reads the activity tracked by the ActivityTracker that initModules registers in the
        // package's own process.
        return ActivityTracker.getCurrent();
    }

    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static void refreshUserInfo() {
        IUserService userService = ModuleService.getService(IUserService.class);
        // Starts requestLogin only when the user service exists and holds no user yet; an existing
        // login is left as is.
        if (userService == null) {
            return;
        }
        WxUserLoginResult userinfo = userService.getWxUserInfo();
        if (userinfo != null) {
            return;
        }
        requestLogin();
    }

    public static void showDebugPanel(Activity activity) {
        // Same start-up gate as trackEvent.
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        new DebugMenuLauncher(activity).openDebugMenu();
    }

    /** 注销账号：打开服务端的注销页 */
    public static void launchWebUnregisterDialog(Activity activity) {
        // Opens the second host plus a decoded path through LaunchManager.
        LaunchManager.openPage(activity, NetSeverUtils.getHost2() + CipherHelper.decode(""));
    }

    public static void openLaunchPage(Context context, String url) {
        LaunchManager.openPage(context, url);
    }

    public interface Completion {
        void onComplete();
    }

    public static String processInput(String raw) {
        // Returns whatever TextSanitizer.sanitize produces for the raw input.
        String result = TextSanitizer.sanitize(raw);
        return result;
    }

    public static boolean isDebugEnabled() {
        boolean debug;
        // Reports false before any params are set, so debug-only branches stay off early.
        if (params == null) {
            debug = false;
        } else {
            debug = params.isDebug();
        }
        return debug;
    }

    /**
     * 全局唯一 初始化广告组件，请在Application中调用
     */
    @MainThread
    public static void init(Application application, SceneAdParams sceneAdParams) {
        // Once sdkReady is set, repeat calls do nothing. A call that stopped at the process check
        // never set sdkReady, so calling again repeats the steps before that check.
        if (sdkReady) {
            return;
        }
        boolean debug = sceneAdParams.isDebug();
        // In debug mode a non-empty channel must parse as an integer, or NumberFormatException
        // aborts init: "100" passes and "abc" throws.
        if (debug){
            String channel = sceneAdParams.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                // 调试模式下渠道号须为整数
                Integer.parseInt(channel);
            }
        }
        // These steps run in every process, before the main-process check below.
        Utils.init(application);
        AdCore.application = application;
        LogUtils.setDebug(sceneAdParams.isDebug());
        AdCore.params = sceneAdParams;
        BaseApplicationProxy.init(application);
        ApStartup.init(application);
        SystemClock.currentThreadTimeMillis();
        SdkRegistry.getInstance()
                .register(AdCore.application, sceneAdParams);

        // isMainProcess returns false only for names on the ignored list; every later step runs
        // only where it returns true.
        if (!isMainProcess(application)) {
            return;
        }

        configureReflection();

        AttributionManager.getInstance().loadPrefs();

        Machine.initUserAgent(AdCore.application);
        // Skips initModules when initCore already ran it.
        if (!starting) {
            initModules();
        }
        AutoStrategyCache.init();
        // Loads the stored configuration first, then requests a fresh one only if the manager
        // decides it is needed.
        AdConfigManager.getInstance()
                .loadConfig();
        AdConfigManager.getInstance()
                .requestConfigIfNeeded();

        // Each non-empty platform id is copied into the params key map under a decoded source key.
        if (!TextUtils.isEmpty(sceneAdParams.getCsjAppId())) {
            sceneAdParams.setAppKeysByAdSource(CipherHelper.decode(""), sceneAdParams.getCsjAppId());
        }
        boolean verify = !TextUtils.isEmpty(sceneAdParams.getGdtAppId());
        if (verify) {
            sceneAdParams.setAppKeysByAdSource(CipherHelper.decode(""), sceneAdParams.getGdtAppId());
        }
        if (!TextUtils.isEmpty(sceneAdParams.getKuaiShouAppId())) {
            sceneAdParams.setAppKeysByAdSource(CipherHelper.decode(""), sceneAdParams.getKuaiShouAppId());
        }
        // The app id or the app key is enough to register this platform, and both values are
        // passed along.
        if (!TextUtils.isEmpty(sceneAdParams.getMobvistaAppId()) || !TextUtils.isEmpty(sceneAdParams.getMobvistaAppKey())) {
            sceneAdParams.setAppKeysByAdSource(CipherHelper.decode(""), sceneAdParams.getMobvistaAppId(), sceneAdParams.getMobvistaAppKey());
        }

        ImageOptionUtils.initImageLoaderConfig(AdCore.application);

        // Creates the AdSourceManager singleton from params; initAdSourcesOnStart and
        // updateAdConfig rely on requireInstance finding it.
        AdSourceManager.getInstance(sceneAdParams);

        // Set before the background work and before flushPendingChannel, so those calls take their
        // ready paths.
        sdkReady = true;
        starting = false;

        // Only in the process whose name equals the package name exactly.
        if (isCurrentPackage(AdCore.application)) {
            StatisticsReporter.getInstance(application).startReporting();
            ProcessLifecycleObserver.init();
            initInBackground(application);

            DeviceIdProvider.init(application);
        }

        //设置缓存广告最大时间
        if (sceneAdParams.getMaxAdCacheMinute() >= 0) {
            AdCacheManager.getInstance().setMaxCacheMinute(sceneAdParams.getMaxAdCacheMinute());
        }

        if (!TextUtils.isEmpty(sceneAdParams.getCsjGameAppId())) {
            initCsjGame();
        } else {
            CipherHelper.decode("");
        }

        // Must run after sdkReady is set, or the buffered channel would be buffered again instead
        // of applied.
        flushPendingChannel();

        FileCleaner.getInstance().clean();

        //调试模式下做检查及签名校验
        if (isDebugEnabled()) {
            CheckManager.getInstance().check(application);
            SignatureCheckUtil.checkDebug(application);
        }

        new SdkLauncher().start(application);
    }

    public static String getWxAppId() {
        String appId = params.getWxAppId();
        return appId;
    }

    private static void requestLogin() {
        // Does nothing when LoginManager already reports a login.
        if (LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        ModuleService.getService(IUserService.class)
                .loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult wxUserLogin) {
                        handleLogin(wxUserLogin);
                    }

                    public void handleLogin(WxUserLoginResult response) {
                        String tab = CipherHelper.decode("");
                        String responseString = CipherHelper.decode("") + response.toString();

                        String tag = CipherHelper.decode("");
                        String mineString = CipherHelper.decode("") + response.toString();
                        // wxCallback is read when the response arrives, so a callback registered
                        // after the request still gets the result.
                        if (wxCallback != null) {
                            wxCallback.loginCallback(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String tag = CipherHelper.decode("");
                        String errString = CipherHelper.decode("") + error.getMessage();

                        // On failure the callback receives null instead of a result.
                        if (wxCallback != null) {
                            wxCallback.loginCallback(null);
                        }
                    }
                });
    }

    /** 投递事件消息 */
    public static void postMessage(String msgBean, String data) {
        // Posts a MessageEvent with code 0 (INT_TWO - INT_TWO) that wraps both strings.
        EventBus.getDefault()
                .post(new MessageEvent(INT_TWO - INT_TWO, new MessagePayload(msgBean, data)));
    }

    public static int getAppVersionCode() {
        checkInitialized();
        return params.getAppVersionCode();
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static void setAdLoadEnabled(boolean enabled) {
        // Ignored before params are set; otherwise it toggles personal ads on the AdSourceManager
        // built from these params.
        SceneAdParams params = AdCore.params;
        if (params == null) {
            return;
        }

        AdSourceManager.getInstance(params)
                .setPersonalEnable(enabled);
    }

    public static Application getApplication() {
        // Falls back to Utils.getApp() until one of the setters stores the application.
        if (application == null) {
            return Utils.getApp();
        }
        return application;
    }

    public static int getMustangUserNum() {
        IUserService userService = ModuleService.getService(IUserService.class);
        // Returns 0 when no user service or no login result exists.
        if (userService != null) {
            WxUserLoginResult loginResult = userService.getWxUserInfo();
            if (loginResult != null) {
                return loginResult.getMustangUserNum();
            }
        }
        return 0;
    }

    // 进程名（处理后）在排除列表中时返回 false
    private static boolean isMainProcess(Application application) {
        // A decoded regex replacement normalises the name before it is looked up. A null name or
        // any exception counts as the main process (true).
        try {
            String processName = getCurrentProcessName();
            if (processName != null) {
                String pattern = CipherHelper.decode("");
                String replacement = CipherHelper.decode("");
                processName = processName.replaceAll(pattern, replacement);
                return !IProcess.IGNORED_PROCESSES.contains(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void updateAdConfig(String config) {
        // Needs the AdSourceManager instance created by init.
        AdSourceManager.requireInstance().initSource(config);
    }

    @Deprecated
    public static void showLogoutHint(Activity activity) {
        // Same start-up gate as trackEvent.
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        AdController.getInstance(activity)
                .checkLogoutHint(has -> {
                    if (has) {
                        LogoutHintActivity.start(activity);
                    }
                });
    }

    public static boolean isCurrentPackage(Context context) {
        // Requires an exact match with the package name; this is stricter than isMainProcess,
        // which only excludes listed names.
        boolean isCurrent = TextUtils.equals(getCurrentProcessName(), context.getPackageName());
        return isCurrent;
    }

    public static boolean hasValidToken() {
        // Checks only that a non-empty token exists; the stored expiry is not consulted.
        boolean result = tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getToken());
        return result;
    }

    public static String getDeviceId(Context context) {
        // Prefers a device id set through updateDeviceId and falls back to the Android ID when
        // none is set.
        String deviceId = getMdidInfo().getDeviceid();

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Machine.getAndroidId(context);
        }
        return deviceId;
    }

    public static void setTokenInfo(String token, long expires) {
        // Replaces any earlier token info with a new instance.
        tokenInfo = new TokenInfo(token, expires);
    }

    public static void refreshAds() {
        // Requires sdkReady; it then starts AdPreLoader.
        if (!isSdkReady()) {
            CipherHelper.decode("");
            return;
        }
        AdPreLoader.getInstance()
                .start();
    }

    private static void initModules() {
        // The order matters: Utils and MMKV come first, and ModuleService is set up before any
        // getService lookup. params must be set, since it is dereferenced here.
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugEnabled()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        //提供依赖服务对象
        ModuleService.init(application);

        //加载日志配置
        LogConfigE[] configs = params.getLogConfig();
        // Without a log config in params, the default configs from ADLogPageDebug are used.
        if (configs == null) {
            LogConfigE[] debugConfigs = ADLogPageDebug.getLogConfigs();
            LogManagement.getInstance().initEnableLog(debugConfigs);
        } else {
            LogManagement.getInstance().initEnableLog(configs);
        }

        boolean isCurrent = isCurrentPackage(application);
        if (isCurrent) {
            // Registers the tracker behind getTopActivity and the ad action control, but only in
            // the package's own process.
            ActivityTracker tracker = new ActivityTracker(params);
            application.registerActivityLifecycleCallbacks(tracker);
            application.registerActivityLifecycleCallbacks(AdActionControl.getInstance());
        }

        StatisticsReporter.getInstance(application)
                .startTracking();
        if (isCurrent) {
            // Inner tracking callbacks are registered and started only when params enable them.
            boolean innerTrack = params != null && params.isEnableInnerTrack();

            if (innerTrack) {
                application.registerActivityLifecycleCallbacks(new SensorsLifecycleCallback());
                StatisticsDataAUtils.initInnerTrack();
                StatisticsDataAUtils.startInnerTrack();
            }
        }

        if (params != null) {
            // Copies the debug flag and the network flags from params.
            DebugFlag.enabled = params.isDebug();
            NetworkState.getInstance()
                    .setFlags(params.getFlags());
        }

        com.liulishuo.filedownloader.FileDownloader.setup(application);

        new ProcessStarter().start();
        AdConfigManager.getInstance().init();

        // Sets the privacy category last, from params.
        PrivacyAgreementManager.setCategory(params.getPrivacyCategory());
    }

    public static boolean registerListener(AttributionState listener){
        // Returns LoginManager's result for registering the listener.
        return LoginManager.getInstance().registerState(listener);
    }

    public static void cancelTask(int adId) {
        // Passes the id to AttributionManager.runStatusOnMain.
        AttributionManager.getInstance().runStatusOnMain(adId);
    }

    /**
     * 调用微信授权
     */
    public static void loginWithWx(Context context, IWxCallback call) {
        // Passes type 1 (INT_TWO - INT_ONE) to the WeChat authorisation call.
        ModuleService.getService(IWeChatService.class)
                .callWxLoginAuthorize(context, INT_TWO - INT_ONE, call);
    }

    public static void gotoLogin() {
        // Requires sdkReady and a login handler in params, which runs the actual navigation.
        checkInitialized();

        params.getGotoLoginHandler()
                .execute();
    }

    public static void flushLocalCache() {
        // Asks the LocalCache singleton to flush.
        LocalCache.getInstance().flush();
    }

    public static MdidInfo updateDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
        return mdidInfo;
    }

    public static void activateDevice(Activity activity, ActivateCallback listener) {
        if (!isStarting() && !isSdkReady()) {
            CipherHelper.decode("");
        }

        // Resets StandardStatus to 0 before activation starts, so the status restarts at 0 for
        // each activation.
        StandardStatus.setStatus(0);

        ActivateOperationManager.getInstance()
                .activate(listener);
    }

    public static void addCacheMonitor(@Nullable LifecycleOwner owner, @NonNull CacheListener cacheListener) {
        // owner may be null; the listener is registered with AdCacheMonitor either way.
        AdCacheMonitor.addListener(owner, cacheListener);
    }

    @Deprecated
    public static void resetAdState() {
        // Requests a prejudge from AttributionManager with the fixed type 6.
        AttributionManager.getInstance().requestPrejudgeForType(6);
    }
}
