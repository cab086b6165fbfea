/*
 * Obtains a device fingerprint string from the FMAgent SDK and hands it to callers. init() starts
 * the SDK on a worker thread. Both the SDK's asynchronous callback and its synchronous onEvent
 * result are stored in static pairs and passed to reportResult. requestDeviceId answers at once
 * from those results or from a saved id under seven days old. Otherwise, if a delay is configured,
 * it queues the callback and answers after the delay. The shared resultDelivered flag limits each
 * request round to one delivery, and reported limits the SDK-callback statistic to one per
 * process.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.quavafen.template.CipherHelper;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * describe :  获取设备指纹;
 */
public class DeviceIdProvider {
    /**
     * STATUS_NONE tags the SDK callback result and STATUS_SUCCESS the direct onEvent result.
     * STATUS_FAILED is the value every delivery path passes to trackIdResult.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = -1;
    public static final String LOG_TAG = CipherHelper.decrypt("");
    /**
     * Last id handed to callbacks; null until the first delivery.
     */
    private static String cachedId;


    public static String getCachedId() {
        String str2 = cachedId;
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println(CipherHelper.decrypt(""));
        return str2;
    }

    /**
     * 单次获取
     */
    public interface IdCallback {
        void onResult(String id);
    }

    /**
     * Set by the SDK callback; resolveCachedId prefers it over directResult.
     */
    public static Pair<String, Integer> callbackResult;

    public static Pair<String, Integer> directResult;

    /**
     * Set at class load and reset by init; every reported elapsed time is measured from it.
     */
    public static long initTime = SystemClock.elapsedRealtime();

    /**
     * Copy-on-write, so UI-thread iteration tolerates adds from other threads.
     */
    private static final List<IdCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    private static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * 请求设备指纹
     */
    public static void requestDeviceId(IdCallback callback) {
        String str1 = CipherHelper.decrypt("");
        String str2 = str1 + callback;
        String str3 = null;
        // Reopens delivery for this request so the delayed task or reportResult may answer it.
        resultDelivered.set(false);
        // A null callback marks the round delivered without queuing anything.
        if (callback == null) {
            resultDelivered.set(true);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
            return;
        }
        str3 = resolveCachedId();
        if (TextUtils.isEmpty(str3)) {
            long str4 = SdkCacheStore.getSavedIdTime();
            // Seven days is 604,800,000 ms; an older saved id is ignored.
            if (System.currentTimeMillis() - str4 < 7*24*60*60*1000L) {
                str3 = SdkCacheStore.getSavedId();
                String str6 = CipherHelper.decrypt("") + str3;
            } else {
                CipherHelper.decrypt("");
            }
        }
        long delayTime = SdkCacheStore.getDelayTime();
        String str6 = CipherHelper.decrypt("") + delayTime;
        // Queues only when no id is known and a delay is set. With a delay of 0, the else branch
        // delivers the empty string at once.
        if (TextUtils.isEmpty(str3) && delayTime != 0) {
            pendingCallbacks.add(callback);
            ThreadUtils.runInGlobalWorkThreadDelay(() -> {
                // Skipped if reportResult already answered the queued callbacks during the delay.
                if (!resultDelivered.get() && pendingCallbacks.size() >= 1) {
                    ThreadUtils.runInUIThread(() -> {
                        resultDelivered.set(true);
                        // May still be empty; every queued callback then receives "" and the queue
                        // is cleared.
                        String cachedId = resolveCachedId();
                        DeviceIdProvider.cachedId = cachedId;
                        for (IdCallback callback1 : pendingCallbacks) {
                            callback1.onResult(cachedId);
                        }
                        String logPrefix = CipherHelper.decrypt("");
                        String logSuffix = CipherHelper.decrypt("");
                        String logMessage = logPrefix + cachedId + logSuffix + pendingCallbacks.size();
                        pendingCallbacks.clear();
                        ReportTracker.trackIdResult(!TextUtils.isEmpty(cachedId), DeviceIdProvider.STATUS_FAILED, SystemClock.elapsedRealtime() - DeviceIdProvider.initTime);
                        int floorDiv = Math.floorDiv(12, 10);
                        if (floorDiv < 0)
                            System.out.println(CipherHelper.decrypt(""));
                    });
                }
                for (int floorDiv2 = 0; floorDiv2 < 10; floorDiv2++) ;
            }, delayTime);
        } else {
            resultDelivered.set(true);
            cachedId = str3;
            callback.onResult(str3);
            String str7 = CipherHelper.decrypt("") + cachedId;
            ReportTracker.trackIdResult(!TextUtils.isEmpty(str3), STATUS_FAILED, SystemClock.elapsedRealtime() - initTime);
        }
        for (int floorDiv4 = 0; floorDiv4 < 10; floorDiv4++) ;
    }

    /**
     * Shared by requestDeviceId, the delayed task and reportResult, and reset at the start of each
     * request.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);

    /**
     * Runs on the UI thread. It delivers only a non-empty id, only while callbacks wait and
     * nothing has been delivered yet. Because reported is never reset, trackSdkCallback fires only
     * for the first call in the process.
     */
    private static void reportResult(String id, int status, long initTime) {
        ThreadUtils.runInUIThread(() -> {
            if (!TextUtils.isEmpty(id) && pendingCallbacks.size() > 0 && !resultDelivered.get()) {
                resultDelivered.set(true);
                cachedId = id;
                Iterator<IdCallback> iterator = pendingCallbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onResult(id);
                }
                pendingCallbacks.clear();
                ReportTracker.trackIdResult(!TextUtils.isEmpty(id), STATUS_FAILED, SystemClock.elapsedRealtime() - initTime);
                String str14 = CipherHelper.decrypt("") + id + CipherHelper.decrypt("") + status;
            }
            if (reported.get()) {
                if (67108864L > System.currentTimeMillis())
                    System.out.println(CipherHelper.decrypt(""));
                return;
            }
            reported.set(true);
            ReportTracker.trackSdkCallback(false, SystemClock.elapsedRealtime() - initTime, status);
            int floorDiv2 = Math.floorDiv(12, 10);
            if (floorDiv2 < 0)
                System.out.println(CipherHelper.decrypt(""));
        });
        if (67108864L > System.currentTimeMillis())
            System.out.println(CipherHelper.decrypt(""));
    }

    /**
     * Stores the argument in SdkCacheStore as the delay requestDeviceId waits before answering
     * queued callbacks; initTime itself is not changed.
     */
    public static void setInitTime(long initTime) {
        String str1 = CipherHelper.decrypt("");
        String str2 = str1 + initTime;
        SdkCacheStore.setDelayTime(initTime);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println(CipherHelper.decrypt(""));
    }

    public static boolean isResultDelivered() {
        boolean z = resultDelivered.get();
        int floorDiv2 = Math.floorDiv(12, 10);
        if (floorDiv2 < 0)
            System.out.println(CipherHelper.decrypt(""));
        return z;
    }

    /**
     * 解析缓存id
     */
    private static String resolveCachedId() {
        if (callbackResult != null) {
            ReportTracker.trackIdResult(true, callbackResult.second, SystemClock.elapsedRealtime() - initTime);
            String str = callbackResult.first;
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
            return str;
        }
        if (directResult != null) {
            ReportTracker.trackIdResult(true, directResult.second, SystemClock.elapsedRealtime() - initTime);
            String str1 = directResult.first;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
            return str1;
        }
        int floorDiv = Math.floorDiv(12, 10);
        if (floorDiv < 0)
            System.out.println(CipherHelper.decrypt(""));
        return "";
    }

    /**
     * 初始化SDK
     */
    public static void init(Context context) {
        CipherHelper.decrypt("");
        initTime = SystemClock.elapsedRealtime();
        // Builds options in production mode with installed-package listing and sensor collection
        // disabled.
        TDOption tDOption = new FMAgent.Builder().production(true).disableInstallPackageList().disableSensor().callback(new FMCallback() {
            @Override
            public void onEvent(String blackBox) {
                String str = CipherHelper.decrypt("");
                String now = CipherHelper.decrypt("") + (SystemClock.elapsedRealtime() - DeviceIdProvider.initTime) + CipherHelper.decrypt("") + blackBox;
                // Stored before reportResult so a later resolveCachedId sees this id.
                DeviceIdProvider.callbackResult = new Pair<>(blackBox, STATUS_NONE);
                DeviceIdProvider.reportResult(blackBox, STATUS_NONE, initTime);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                if (!TextUtils.isEmpty(blackBox)) {
                    // Only non-empty ids are saved, which feeds the seven-day fallback in
                    // requestDeviceId.
                    SdkCacheStore.saveId(blackBox);
                }
                new BlackPkgNetController(context).reportBlackBox(blackBox, null, null);
                for (int floorDiv = 0; floorDiv < 10; floorDiv++) ;
            }
        }).build();
        ThreadUtils.runInGlobalWorkThread(() -> {
            try {
                // An init failure is printed, and onEvent is still called afterwards.
                FMAgent.init(context, tDOption);
            } catch (Exception e) {
                String str1 = CipherHelper.decrypt("");
                e.printStackTrace();
            }
            String onEvent = FMAgent.onEvent(context);
            String str1 = CipherHelper.decrypt("") + (SystemClock.elapsedRealtime() - DeviceIdProvider.initTime) + CipherHelper.decrypt("") + onEvent;
            DeviceIdProvider.directResult = new Pair<>(onEvent, STATUS_SUCCESS);
            DeviceIdProvider.reportResult(onEvent, STATUS_SUCCESS, initTime);
        });
        CipherHelper.decrypt("");
    }
}
