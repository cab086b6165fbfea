/*
 * Works out whether this device's install is attributed (a channel, an organic flag, a type and an
 * enabled flag) and keeps that answer in memory and in shared preferences. It starts activate or
 * prejudge requests through Volley once enough readiness flags are set (login, a runtime
 * permission, device activation). Each parsed response passes a consent check and, when
 * configured, a custom attribution controller before it is applied; the controller's answer is
 * applied on the UI thread. Results reach a single chained AttributionCallback used by
 * requestAttribution and a list of AttributionListener objects used by queryAttribution, and each
 * is drained once delivered. A same-day cache window stops tryAttribution from repeating, and each
 * of the three callback-driven request paths retries one failure before reporting status 500.
 */
package unnamed;

import static com.quavafen.template.CipherHelper.decrypt;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.SdkStateManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.ResponseParser;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.deviceActivate.operation.ActivateOperationManager;
import com.xm.ark.privacyAgreement.PrivacyAgreement;
import com.xm.ark.statistics.StatisticsReporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. Every flag below is plain, unsynchronized state, read and written from
 * Volley callbacks, UI-thread runnables and public callers alike.
 */
public class AttributionManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AttributionManager instance;

    /**
     * Last applied enabled flag; saveAttributionState compares it with the new value to catch a
     * false-to-true change.
     */
    public boolean attributionEnabled;
    public int attributionType;
    /**
     * Null means no custom controller answer is stored; when set it overrides organic in
     * isOrganic. It is restored from preferences only if its key exists.
     */
    public Boolean forcedOrganic;
    /**
     * A non-empty value lets queryAttribution answer from memory unless the caller forces a
     * request.
     */
    private String activityChannel;
    /**
     * Listeners queued by queryAttribution; notifyListeners calls each one and then empties the
     * list, so each listener is called at most once per queueing.
     */
    private List<AttributionListener> pendingCallbacks;
    /**
     * Defaults to true when nothing is stored (see loadPrefs), so a fresh install counts as
     * organic until a response says otherwise.
     */
    private boolean organic;
    /**
     * All three readiness flags must be true before tryAttribution sends a request. Permission can
     * be set in the constructor or by dispatchStatus positions 1 and 2; activation only by
     * positions 3 and 4.
     */
    private boolean loginSucceeded;
    private boolean permissionGranted;
    private boolean deviceActivated;
    /**
     * In-flight guard for tryAttribution, cleared in applyAttributionResult or in its error
     * listener.
     */
    private boolean activateRequesting;
    /**
     * In-flight guard for requestPrejudge, cleared after a result is handled or after the final
     * error.
     */
    private boolean prejudgeRequesting;
    /**
     * In-flight guard for requestActivation, cleared in applyCachedResult or its error listener.
     */
    private boolean activateInFlight;
    /**
     * With lastCheckTime this forms the cache window opened by startCacheWindow; it expires when
     * isSameDay stops matching the stored time.
     */
    private boolean cacheValid;
    private long lastCheckTime;
    /**
     * Last result parsed by tryAttribution. It is null until the first such response, and
     * requestAttribution hands it out while the cache window is open.
     */
    private ActivateResult attributionResult;
    /**
     * Stops scheduleDailyPrejudge from posting a second delayed run before the first one fires.
     */
    private boolean delayedPrejudgeScheduled;
    /**
     * The three retry counters are only ever incremented, so each path retries only its first
     * failure in the lifetime of the instance.
     */
    private int prejudgeRetryCount = 0;
    private int activateRetryCount = 0;
    private int attributionRetryCount = 0;
    /**
     * Chained callback built by requestAttribution; the next result or error is delivered to it
     * once and it is then set to null.
     */
    private AttributionCallback pendingCallback;
    private SharePrefenceUtils prefs;
    private boolean loadedFromPrefs = false;
    /**
     * Set when a listener is queued but the request must wait; dispatchStatus and onLoginResult
     * read it to resume, and notifyListeners clears it.
     */
    private boolean waitingForLogin;
    /**
     * Set by a failed login; from then on queryAttribution (logged-out branch) and
     * requestAttribution answer -2 at once. Nothing shown resets it.
     */
    private boolean attributionDisabled;
    /**
     * Remembers that a config fetch was put off because AdCore reported a logged-in state when
     * attribution became enabled.
     */
    private boolean adConfigPending = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Value 0 to 9 taken from the Android ID; 0 also means not yet computed, so a device whose
     * bucket is 0 just recomputes the same value each time.
     */
    private int deviceBucket;

    /**
     * Needs AdCore to already hold the Application, since the permission check, the preferences
     * file and loadPrefs all use it.
     */
    private AttributionManager() {
        loginSucceeded = false;
        permissionGranted = false;
        deviceActivated = false;

        // A permission already granted at construction counts as one of the three readiness flags,
        // so dispatchStatus positions 1 and 2 then have nothing to do.
        if (ContextCompat.checkSelfPermission(AdCore.getApplication(), decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        prefs = new SharePrefenceUtils(AdCore.getApplication(), decrypt(""));
        // A copy-on-write list lets notifyListeners iterate while callbacks add listeners, without
        // a ConcurrentModificationException.
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Runs after prefs is assigned because loadPrefs reads from it.
        loadPrefs();
    }

    /**
     * Lazy double-checked creation: the unlocked null check keeps later calls off the lock, and
     * the second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();

                }
            }
        }
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
        return instance;
    }

    /**
     * Gates run in this order: the inner-attribution switch (taken as true when AdCore has no
     * params), the in-flight guard, the cache window, then all three readiness flags. If a flag is
     * missing nothing is sent and nothing is reported; onLoginResult, dispatchStatus and the
     * scheduling methods call this again when conditions change.
     */
    public void tryAttribution() {
        decrypt("");
        decrypt("");

        boolean enabled = true;
        if (AdCore.getParams() != null) {
            enabled = AdCore.getParams().isEnableInnerAttribution();
        }
        if (!enabled) {
            decrypt("");
            decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(decrypt(""));
            }
            return;
        }
        if (activateRequesting) {
            return;
        }
        // An open window blocks requests only while isSameDay matches the last check time; once it
        // stops matching, the window is closed here and the request goes ahead.
        if (cacheValid) {
            boolean sameDay = isSameDay(System.currentTimeMillis(), lastCheckTime);
            if (sameDay) {
                return;
            }
            cacheValid = false;
        }
        if (loginSucceeded && permissionGranted && deviceActivated) {
            // Set before the asynchronous request so any call made before the response arrives
            // returns at the guard above.
            activateRequesting = true;
            DeviceActivateNetController controller = new DeviceActivateNetController(AdCore.getApplication().getApplicationContext());
            controller.requestActivate(new Response.Listener<JSONObject>() {

                // a non-empty consent result marks the attribution as organic
                private void onConsentResult(String consent) {
                    if (!TextUtils.isEmpty(consent)) {
                        attributionResult.organic = true;
                    }
                    // With a custom controller its boolean becomes customOrganic and the apply
                    // step is posted to the UI thread; without one the result is applied at once
                    // with null, so the organic flag alone decides what applyAttributionResult
                    // clears.
                    if (AdCore.getParams().getCustomAttributionController() != null) {
                        AdCore.getParams().getCustomAttributionController().requestCustomAttribution(attributionResult, new AttributionCallbacks.CustomCallback() {
                            @Override
                            public void onResult(boolean allowed) {
                                attributionResult.customOrganic = allowed;
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        applyAttributionResult(attributionResult, allowed);
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println(decrypt(""));
                                        }
                                    }
                                });
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println(decrypt(""));
                                }
                            }
                        });
                    } else {
                        applyAttributionResult(attributionResult, null);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(decrypt(""));
                    }
                }

                private void parseResponse(JSONObject response) {

                    decrypt("");
                    String logMessage = decrypt("") + response;
                    // Kept in the field rather than a local because the consent and
                    // custom-controller callbacks read attributionResult when they run. The parser
                    // does not set a status, so 200 is set here.
                    attributionResult = ResponseParser.parseActivateResult(response);
                    attributionResult.resultCode = 200;

                    reportAttributionEvent(decrypt(""), attributionResult.channel,
                            attributionResult.organic, attributionResult.type, attributionResult.enabled);

                    // The consent answer comes back asynchronously, and it can only turn organic
                    // on, never off.
                    ConsentHelper.getInstance().checkConsent(AdCore.getApplication().getApplicationContext(),
                            consent -> onConsentResult(consent));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(decrypt(""));
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    parseResponse(response);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(decrypt(""));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    decrypt("");
                    String logMessage = decrypt("") + error.getMessage();
                    reportErrorEvent(decrypt(""), error.getMessage());
                    // Cleared before the retry so the recursive tryAttribution call gets past the
                    // in-flight guard.
                    activateRequesting = false;
                    // First failure ever retries at once; any later failure goes to the 500
                    // branch. That branch answers only the requestAttribution chain; queued
                    // queryAttribution listeners are not notified by this path.
                    if (attributionRetryCount == 0) {
                        attributionRetryCount++;

                        decrypt("");
                        decrypt("");
                        tryAttribution();
                    } else {
                        if (pendingCallback != null) {
                            ActivateResult errorResult = new ActivateResult();
                            errorResult.resultCode = 500;
                            pendingCallback.onResult(errorResult);
                            pendingCallback = null;
                        }
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(decrypt(""));
                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Status codes delivered to the callback: 200 from memory or a response, -1 when there is no
     * network, -2 after a failed login, 500 after the retry also fails. When inner attribution is
     * switched off the callback is not called at all.
     */
    public void queryAttribution(AttributionListener callback, boolean force) {

        boolean enabled = true;
        if (AdCore.getParams() != null) {
            enabled = AdCore.getParams().isEnableInnerAttribution();
        }
        if (!enabled) {
            decrypt("");
            decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(decrypt(""));
            }
            return;
        }
        // Answers from memory, without any request, when a channel is already known; force skips
        // this step even then.
        if (!force && !TextUtils.isEmpty(activityChannel)) {

            AttributionState state = new AttributionState();
            state.statusCode = 200;
            state.channel = activityChannel;
            state.organic = organic;
            state.type = attributionType;
            state.enabled = attributionEnabled;
            callback.onResult(state);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(decrypt(""));
            }
            return;
        }
        // Checked before queueing, so a -1 callback is never added to pendingCallbacks.
        if (!Machine.isNetworkOK(AdCore.getApplication().getApplicationContext())) {

            AttributionState error = new AttributionState();
            error.statusCode = -1;
            callback.onResult(error);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(decrypt(""));
            }
            return;
        }

        // Logged-in devices take the prejudge path: the request goes out now if the device is
        // activated or PrivacyAgreement.needsAgreement() is true; otherwise dispatchStatus
        // positions 3 and 4 send it later because waitingForLogin is set.
        if (LoginManager.getInstance().isLoggedIn()) {
            addPendingListener(callback);
            if (deviceActivated || PrivacyAgreement.needsAgreement()) {
                requestPrejudge();
            } else {
                waitingForLogin = true;
            }
        } else {
            // Only the logged-out branch checks attributionDisabled; a logged-in caller is still
            // queued after a failed login.
            if (attributionDisabled) {

                AttributionState error = new AttributionState();
                error.statusCode = -2;
                callback.onResult(error);
                if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(decrypt(""));
                }
                return;
            }
            addPendingListener(callback);
            // Activation needs both a successful login and device activation; otherwise the
            // listener waits for onLoginResult or dispatchStatus.
            if (loginSucceeded && deviceActivated) {
                requestActivation();
            } else {
                waitingForLogin = true;
                // Starts a login through the user service. Its listeners do nothing with the
                // result, so the flow moves on only when onLoginResult is called.
                if (!loginSucceeded) {
                    IUserService userService = ModuleService.getService(IUserService.class);

                    Response.Listener<WxUserLoginResult> usercallback = new Response.Listener<WxUserLoginResult>() {

                        private void onLoginResponse(WxUserLoginResult response) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(decrypt(""));
                            }
                        }

                        @Override
                        public void onResponse(WxUserLoginResult response) {
                            onLoginResponse(response);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(decrypt(""));
                            }
                        }
                    };

                    Response.ErrorListener usererror = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(decrypt(""));
                            }
                        }
                    };
                    userService.loginByAdHead(usercallback, usererror);
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Opening the window makes requestAttribution return the stored result at once and makes
     * tryAttribution and scheduleDailyPrejudge skip work while isSameDay still matches this time.
     */
    public void startCacheWindow() {
        cacheValid = true;
        lastCheckTime = System.currentTimeMillis();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * A stored custom answer wins. For example, if the response said non-organic but the custom
     * controller answered true, this returns true, and finishOperations skips ad-source setup.
     */
    public boolean isOrganic() {
        if (forcedOrganic != null) {
            boolean result = forcedOrganic;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(decrypt(""));
            }
            return result;
        }
        boolean result = organic;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
        return result;
    }

    /**
     * With the window open the stored result is returned at once; otherwise no network gives -1, a
     * failed login gives -2, and in every other case the callback is chained and position is
     * dispatched on the UI thread.
     */
    public void requestAttribution(int position, AttributionCallback callback) {
        if (cacheValid) {
            callback.onResult(attributionResult);
        } else if (!Machine.isNetworkOK(AdCore.getApplication().getApplicationContext())) {
            ActivateResult errorResult = new ActivateResult();
            errorResult.resultCode = -1;
            callback.onResult(errorResult);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(decrypt(""));
            }
            return;
        } else if (attributionDisabled) {
            ActivateResult errorResult = new ActivateResult();
            errorResult.resultCode = -2;
            callback.onResult(errorResult);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(decrypt(""));
            }
            return;
        } else {
            // Chaining keeps earlier waiters. Example: A is pending and B arrives, so
            // pendingCallback becomes a lambda that calls A then B, and one result reaches both in
            // arrival order.
            AttributionCallback earlier = pendingCallback;
            pendingCallback = earlier == null ? callback : result -> {
                earlier.onResult(result);
                callback.onResult(result);
            };
            // The position can flip a readiness flag, which in turn may start tryAttribution,
            // whose result then drains pendingCallback.
            runStatusOnMain(position);
        }
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * On success, a waiting activation resumes only if the device is already activated, and
     * tryAttribution still needs the permission flag. On failure, attribution is disabled for the
     * lifetime of the instance and -2 goes to queued listeners and to the chained callback.
     */
    public void onLoginResult(boolean success) {
        if (success) {
            loginSucceeded = true;
            if (waitingForLogin && deviceActivated) {
                requestActivation();
            }
            tryAttribution();
        } else {
            attributionDisabled = true;
            AttributionState state = new AttributionState();
            state.statusCode = -2;
            notifyListeners(state);
            ActivateResult errorResult = new ActivateResult();
            errorResult.resultCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(errorResult);
                pendingCallback = null;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * dispatchStatus changes flags that the request paths read, so it always runs on the UI
     * thread, whichever thread calls this.
     */
    public void runStatusOnMain(int position) {
        ThreadUtils.runInUIThread(() -> dispatchStatus(position));
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Skips while the cache window matches. Between 00:00 and 00:10 the run is delayed by the
     * device bucket to spread requests; at any other time tryAttribution runs at once.
     */
    public void scheduleDailyPrejudge() {

        boolean shouldPrejudge = true;
        if (cacheValid) {
            boolean sameDay = isSameDay(System.currentTimeMillis(), lastCheckTime);
            if (sameDay) {
                shouldPrejudge = false;
            }
        }
        if (!shouldPrejudge) {
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (hour == 0 && minute <= 10) {
            if (delayedPrejudgeScheduled) {
                decrypt("");
                decrypt("");
                return;
            }
            // spread requests shortly after midnight over the first minutes, keyed by device
            if (deviceBucket == 0) {
                // Taking Math.abs after the remainder gives 0 to 9 even for negative hash codes,
                // including Integer.MIN_VALUE, whose remainder is -8.
                deviceBucket = Math.abs(Machine.getAndroidId(AdCore.getApplication()).hashCode() % 10);
            }
            // Whole minutes only, seconds ignored. Example: bucket 7 at minute 3 gives 4 minutes,
            // or 240000 ms; bucket 2 at minute 5 gives -3, clamped to 0, so the run is posted with
            // no delay.
            int remaining = deviceBucket - minute;
            long delay = (long) remaining * 60L * 1000L;
            long bucket = delay;
            if (bucket < 0L) {
                bucket = 0L;
            }
            int seconds = Calendar.getInstance().get(Calendar.SECOND);
            decrypt("");
            String timeMessage = decrypt("") + minute + decrypt("") + seconds;
            decrypt("");
            String delayMessage = decrypt("") + bucket;
            // Posted on the main looper; the flag set next makes repeated calls in the same window
            // return early until onPrejudgeDelayElapsed clears it.
            mainHandler.postDelayed(() -> onPrejudgeDelayElapsed(), bucket);
            delayedPrejudgeScheduled = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(decrypt(""));
            }
            return;
        } else {
            tryAttribution();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Sends the request with no result handling here, and returns quietly when AdCore has no
     * Application yet.
     */
    public void requestPrejudgeForType(int type) {
        Application app = AdCore.getApplication();
        if (app == null) {
            return;
        }
        DevicePrejudgeNetController controller = new DevicePrejudgeNetController(app);
        controller.requestPrejudgeForType(type);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    public void requestPrejudgeWithData(int positionId, String trackDataJson) {
        Application app = AdCore.getApplication();
        if (app == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(decrypt(""));
            }
            return;
        }
        // The filter applies only to a non-empty allowed list. Example: allowed ["1","5"] with
        // positionId 3 is dropped without a request; a null result, a null list or an empty list
        // lets every position through.
        if (attributionResult != null && attributionResult.allowedPositions != null
                && !attributionResult.allowedPositions.isEmpty()
                && !attributionResult.allowedPositions.contains(String.valueOf(positionId))) {
            decrypt("");
            String logMessage = decrypt("") + positionId + decrypt("");
            return;
        }
        DevicePrejudgeNetController controller = new DevicePrejudgeNetController(app);
        controller.requestPrejudgeWithData(positionId, trackDataJson);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Null until a tryAttribution response has been parsed.
     */
    public ActivateResult getAttributionResult() {
        ActivateResult result = attributionResult;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
        return result;
    }

    public String getActivityChannel() {
        String result = activityChannel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
        return result;
    }

    /**
     * The flag is cleared first so a later scheduleDailyPrejudge call can post again.
     */
    private void onPrejudgeDelayElapsed() {
        delayedPrejudgeScheduled = false;
        tryAttribution();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Positions 1 and 2 mark the permission as granted, and 3 and 4 mark the device as activated;
     * every other value changes nothing. Each flag is set only once, so repeating a position does
     * nothing.
     */
    private void dispatchStatus(int position) {
        switch (position) {
            case 1:
            case 2: {

                if (!permissionGranted) {
                    permissionGranted = true;
                    tryAttribution();
                }
                break;
            }
            case 3:
            case 4: {

                if (!deviceActivated) {
                    deviceActivated = true;
                    // A listener waiting in queryAttribution resumes on whichever path fits the
                    // login state at this moment: prejudge when logged in, activation after a
                    // successful login.
                    if (waitingForLogin) {
                        if (LoginManager.getInstance().isLoggedIn()) {
                            requestPrejudge();
                        } else if (loginSucceeded) {
                            requestActivation();
                        }
                    }
                    tryAttribution();
                }
                break;
            }
        }
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Guarded so only one prejudge is in flight; concurrent callers just leave their listener
     * queued for the shared result.
     */
    private void requestPrejudge() {
        if (prejudgeRequesting) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(decrypt(""));
            }
            return;
        }

        prejudgeRequesting = true;
        DevicePrejudgeNetController controller = new DevicePrejudgeNetController(AdCore.getApplication().getApplicationContext());

        controller.requestPrejudge(new Response.Listener<JSONObject>() {

            // a non-empty consent result marks the state as organic
            private void onConsentResult(AttributionState state, String consent) {
                if (!TextUtils.isEmpty(consent)) {
                    state.organic = true;
                }
                applyCustomAttribution(state);
                if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(decrypt(""));
                }
            }

            private void parseResponse(JSONObject response) {

                decrypt("");
                String logMessage = decrypt("") + response;
                // The parser does not set a status, so 200 is set here before listeners see the
                // state.
                AttributionState state = ResponseParser.parseAttributionState(response);
                state.statusCode = 200;

                String activity = state.channel;
                boolean organic = state.organic;

                reportAttributionEvent(decrypt(""), activity, organic,
                        state.type, state.enabled);

                // Once the privacy agreement is accepted the consent check is skipped and the
                // parsed organic flag is used as is.
                boolean allow = PrivacyAgreement.isAgreed();
                if (!allow) {
                    ConsentHelper.getInstance().checkConsent(AdCore.getApplication().getApplicationContext(),
                            consent -> onConsentResult(state, consent));
                } else {
                    applyCustomAttribution(state);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(decrypt(""));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(decrypt(""));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                decrypt("");
                String logMessage = decrypt("") + error.getMessage();
                reportErrorEvent(decrypt(""), error.getMessage());
                // Cleared before the recursive call because the guard at the top would otherwise
                // return at once.
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;

                    decrypt("");
                    decrypt("");
                    prejudgeRequesting = false;
                    requestPrejudge();
                } else {

                    // Only queued listeners get the 500; the requestAttribution chain is left
                    // waiting.
                    AttributionState errorState = new AttributionState();
                    errorState.statusCode = 500;
                    notifyListeners(errorState);
                    prejudgeRequesting = false;
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Only non-organic states are written to preferences (saveChannel is !organic); organic ones
     * update memory alone. Example: organic true leaves stored values from an earlier non-organic
     * result in place.
     */
    private void handleAttributionResult(AttributionState state, Boolean customOrganic) {
        String activity = state.channel;
        boolean organic = state.organic;

        saveAttributionState(activity, organic, state.type, state.enabled, !organic, customOrganic);
        DeviceIdProvider.setInitTime(state.initTime);
        notifyListeners(state);
        // Cleared only after listeners have run, so a listener that calls queryAttribution again
        // during notification is queued without starting a second prejudge.
        prejudgeRequesting = false;
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * A null callback is ignored, so a null listener is never stored and never called.
     */
    private void addPendingListener(AttributionListener callback) {
        if (callback == null) {

            if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(decrypt(""));
            }
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);

        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    private void checkPrivacyConsent() {
        if (isOrganic()) {
            return;
        }

        boolean canInit = AdCore.isCurrentPackage(AdCore.getApplication());
        if (!canInit) {
        }
    }

    /**
     * A JSONException is only printed; the event is still reported with whatever properties were
     * added before it. A null reason is replaced by a fixed default string.
     */
    private void reportErrorEvent(String step, String reason) {
        JSONObject props = new JSONObject();
        try {
            props.put(decrypt(""), step);
            String msg = reason != null ? reason : decrypt("");
            props.put(decrypt(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String event = decrypt("");

        String logMessage = decrypt("") + props.toString();
        StatisticsReporter.getInstance(AdCore.getApplication()).report(decrypt(""), props);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Every success path calls this before the consent check, so the reported organic flag is the
     * raw parsed value, not the one after consent or custom override.
     */
    private void reportAttributionEvent(String step, String activity, boolean organic, int type, boolean enabled) {
        JSONObject props = new JSONObject();
        try {
            props.put(decrypt(""), step);
            props.put(decrypt(""), decrypt(""));
            props.put(decrypt(""), activity);
            props.put(decrypt(""), organic);
            props.put(decrypt(""), type);
            props.put(decrypt(""), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String event = decrypt("");

        String logMessage = decrypt("") + props.toString();
        StatisticsReporter.getInstance(AdCore.getApplication()).report(decrypt(""), props);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * The two times are formatted with the same pattern in the default locale and time zone; equal
     * strings mean a match at whatever resolution that pattern has.
     */
    private boolean isSameDay(long currentTime, long lastTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(decrypt(""));
        String currentTimeStr = sdf.format(currentTime);
        String oldTimeStr = sdf.format(lastTime);

        boolean result = currentTimeStr.equals(oldTimeStr);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
        return result;
    }

    /**
     * Same split as in tryAttribution: a custom controller answer is applied on the UI thread;
     * without a controller the state is handled at once with null.
     */
    private void applyCustomAttribution(AttributionState state) {

        if (AdCore.getParams().getCustomAttributionController() != null) {
            AdCore.getParams().getCustomAttributionController().requestCustomAttribution(state, new AttributionCallbacks.CustomCallback() {
                @Override
                public void onResult(boolean allowed) {
                    state.customOrganic = allowed;
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {

                            handleAttributionResult(state, allowed);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(decrypt(""));
                            }
                        }
                    });
                    if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(decrypt(""));
                    }
                }
            });
        } else {
            handleAttributionResult(state, null);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * A 200 state without attribution logs the user out when login is enabled, before listeners
     * run, so listeners see the logged-out state. Error states never trigger logout.
     */
    private void notifyListeners(AttributionState state) {

        waitingForLogin = false;

        if (LoginManager.getInstance().isLoginEnabled() && state.statusCode == 200 && !state.hasAttribution()) {
            LoginManager.getInstance().logout(false, true);
        }
        if (pendingCallbacks != null) {
            for (AttributionListener listener : pendingCallbacks) {
                listener.onResult(state);
            }

            pendingCallbacks.clear();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Memory is always updated. Preferences are written only when saveChannel is true, and then an
     * empty channel is not stored, while organic, type and enabled are; a null customOrganic
     * leaves any stored custom value as it is.
     */
    private void saveAttributionState(String channel, boolean organic, int type,
                                      boolean enabled, boolean saveChannel, Boolean customOrganic) {

        activityChannel = channel;
        this.organic = organic;
        attributionType = type;

        // Example: enabled goes false to true while logged in, so the fetch is put off and
        // adConfigPending is set; the next save with enabled true tries again even though
        // attributionEnabled is already true, and fetches once not logged in.
        if (enabled && (!attributionEnabled || adConfigPending)) {
            boolean loggedIn = AdCore.isLoggedIn();
            if (loggedIn) {
                adConfigPending = true;
            } else {
                AdConfigManager.getInstance().fetchConfigFromServer();
                adConfigPending = false;
            }
        }
        attributionEnabled = enabled;
        // Overwritten even with null, so a result without a custom answer removes any in-memory
        // override until preferences are loaded again.
        forcedOrganic = customOrganic;

        if (!TextUtils.isEmpty(channel) && AdCore.getParams() != null) {
            AdCore.getParams().setActivityChannel(channel);
        }
        if (saveChannel) {
            if (!TextUtils.isEmpty(channel)) {
                prefs.putString(decrypt(""), channel);
            }
            prefs.putBoolean(decrypt(""), organic);
            prefs.putInt(decrypt(""), type);
            prefs.putBoolean(decrypt(""), enabled);
            if (customOrganic != null) {
                prefs.putBoolean(decrypt(""), customOrganic);
            }
        }
    }

    /**
     * Preferences are read only once per instance; later calls just push the channel to AdCore
     * params again, which helps when params did not exist at construction.
     */
    public void loadPrefs() {
        if (!loadedFromPrefs) {
            String savedChannel = prefs.getString(decrypt(""));
            boolean savedOrganic = prefs.getBoolean(decrypt(""), true);
            activityChannel = savedChannel;
            organic = savedOrganic;
            attributionType = prefs.getInt(decrypt(""));
            attributionEnabled = prefs.getBoolean(decrypt(""));

            if (prefs.contains(decrypt(""))) {
                forcedOrganic = prefs.getBoolean(decrypt(""));
            }
            loadedFromPrefs = true;
        }
        if (!TextUtils.isEmpty(activityChannel) && AdCore.getParams() != null) {
            AdCore.getParams().setActivityChannel(activityChannel);
        }
    }

    private void saveActivatedFlag() {
        prefs.putBoolean(decrypt(""), true);
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Order matters: the window opens first, so requestAttribution callers arriving meanwhile get
     * this result; state is saved before pendingCallback runs, so the callback can read it;
     * activateRequesting is cleared only after the callback has run.
     */
    private void applyAttributionResult(ActivateResult result, Boolean customOrganic) {
        AttributionManager.getInstance().startCacheWindow();
        ActivateOperationManager.getInstance().handleResponse(result);

        saveAttributionState(result.channel, result.organic, result.type, result.enabled, true, customOrganic);
        saveActivatedFlag();

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && result.userInfo != null) {
            userService.saveUserSecondAttributionTime(result.userInfo.secondAttributionTime);
        }

        if (pendingCallback != null) {
            pendingCallback.onResult(result);
            pendingCallback = null;
        }
        activateRequesting = false;

        // A custom answer decides when present: false clears AdCore info, true keeps it whatever
        // the organic flag says. Without one, a non-organic result clears it.
        if (customOrganic != null) {

            if (!customOrganic) {
                AdCore.clearInfo();
            }
        } else if (result != null && !result.organic) {
            AdCore.clearInfo();
        }

        SdkStateManager.getInstance().setPrivacyFlag(result.privacyFlag);
        checkPrivacyConsent();
        finishOperations();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }


    /**
     * Used by the requestActivation path. It opens no cache window, stores only non-organic
     * results, and delivers to queued listeners instead of pendingCallback.
     */
    private void applyCachedResult(ActivateResult result, Boolean customOrganic) {
        ActivateOperationManager.getInstance().handleResponse(result);

        saveActivatedFlag();

        saveAttributionState(result.channel, result.organic, result.type, result.enabled, !result.organic, customOrganic);

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && result.userInfo != null) {
            userService.saveUserSecondAttributionTime(result.userInfo.secondAttributionTime);
        }
        notifyListeners(result);
        activateInFlight = false;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }


    /**
     * Ad sources are set up only for non-organic devices, judged by isOrganic so a custom override
     * counts.
     */
    private void finishOperations() {
        if (isOrganic()) {
            return;
        }
        if (AdCore.getParams() != null) {
            AdSourceManager.getInstance(AdCore.getParams()).initAllSources();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Guarded so concurrent callers share one activation; they receive the result through the
     * listener list.
     */
    private void requestActivation() {
        if (activateInFlight) {
            return;
        }
        activateInFlight = true;
        DeviceActivateNetController controller = new DeviceActivateNetController(AdCore.getApplication().getApplicationContext());

        controller.requestActivate(new Response.Listener<JSONObject>() {

            private void parseResponse(JSONObject response) {

                decrypt("");
                String logMessage = decrypt("") + response;
                ActivateResult result = ResponseParser.parseActivateResult(response);
                result.resultCode = 200;

                String activity = result.channel;
                boolean organic = result.organic;

                reportAttributionEvent(decrypt(""), activity, organic, result.type, result.enabled);

                ConsentHelper.getInstance().checkConsent(AdCore.getApplication().getApplicationContext(),
                        consent -> handleCustomAttribution(result, consent));
                if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(decrypt(""));
                }
            }

            // a non-empty consent result marks the result as organic
            private void handleCustomAttribution(ActivateResult result, String consent) {
                if (!TextUtils.isEmpty(consent)) {
                    result.organic = true;
                }
                if (AdCore.getParams().getCustomAttributionController() != null) {
                    AdCore.getParams().getCustomAttributionController().requestCustomAttribution(result, new AttributionCallbacks.CustomCallback() {
                        @Override
                        public void onResult(boolean allow) {
                            result.customOrganic = allow;
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {

                                    applyCachedResult(result, allow);
                                    if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println(decrypt(""));
                                    }
                                }
                            });
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(decrypt(""));
                            }
                        }
                    });
                } else {
                    applyCachedResult(result, null);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(decrypt(""));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(decrypt(""));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                decrypt("");
                String logMessage = decrypt("") + error.getMessage();
                reportErrorEvent(decrypt(""), error.getMessage());
                // Same single-retry rule as tryAttribution; the final failure sends 500 to queued
                // listeners only.
                if (activateRetryCount == 0) {
                    activateRetryCount++;

                    decrypt("");
                    decrypt("");
                    activateInFlight = false;
                    requestActivation();
                } else {
                    AttributionState errorState = new AttributionState();
                    errorState.statusCode = 500;
                    notifyListeners(errorState);
                    activateInFlight = false;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(decrypt(""));
                }
            }
        });
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean getStoredFlag() {
        boolean flag = prefs.getBoolean(decrypt(""), false);
        if (Build.BRAND.equals(decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(decrypt(""));
        }
        return flag;
    }
}
