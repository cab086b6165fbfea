/*
 * Obtains the device OAID, keeps it in memory and in shared preferences, and sends one analytics
 * event describing the first fetch outcome. getInstance builds a lazy singleton, and fetchOaid is
 * the entry point. A cached id is applied at once and then refreshed silently through
 * ensureRequested; otherwise a non-forced requestOaid runs. requestOaid chooses between MiitHelper
 * and ShuzilmOaidFetcher, and sends non-forced results to reportResult and saveOaid, which also
 * update the AttributionManager status. The static lastRequestTime marks a non-forced request in
 * flight between fetchOaid and reportResult.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.sensorsdata.SensorsDynamicServerAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributionManager;

public class OaidHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile OaidHelper instance;

    private SharePrefenceUtils prefs;

    //内存中的oaid，创建时从sp读取
    private String oaid;
    //是否上报过数据，创建时从sp读取
    private boolean reported;
    //上报失败原因为SDK请求超时且网络正常时置为true
    private boolean networkRetry;
    //开始请求的时间
    static long lastRequestTime = -1;

    /**
     * Kept only in memory, so the silent forced refresh runs at most once per instance, that is
     * once per process through the singleton.
     */
    private boolean initStarted = false;

    /**
     * Restores the cached id and both flags from preferences, so a stored oaid, a finished report
     * or a pending network retry survives app restarts.
     */
    public OaidHelper(Context context) {
        prefs = new SharePrefenceUtils(context, CipherHelper.decrypt(""));
        oaid = prefs.getString(CipherHelper.decrypt(""));
        reported = prefs.getBoolean(CipherHelper.decrypt(""), false);
        networkRetry = prefs.getBoolean(CipherHelper.decrypt(""), false);
    }

    /**
     * With force true the request is a silent refresh: a found id updates AdCore, this field and
     * preferences only, with no report, callback or status change. With force false the outcome is
     * reported, success goes through saveOaid (callback, status 3) and failure sets status 4
     * without running the callback.
     */
    private void requestOaid(final Context context, final boolean force, final Runnable callback) {
        SceneAdParams params = AdCore.getParams();
        // The MiitHelper route is taken when AdCore has no params or the ShuMeng app key is empty;
        // otherwise the ShuMeng fetcher is used with that key.
        if (isUnsupportedBrand() || params == null || TextUtils.isEmpty(params.getShuMengAppKey())) {

            final String brand = Build.MANUFACTURER;
            // A null manufacturer is replaced before trim() so the call cannot throw.
            String fixBrand = (brand == null ? CipherHelper.decrypt("") : brand.trim());

            //过滤指定厂商
            if (CipherHelper.decrypt("").equalsIgnoreCase(fixBrand)
                    || CipherHelper.decrypt("").equalsIgnoreCase(fixBrand)) {
                if (!force) {
                    // No lookup is made for these manufacturers; the fixed code 1008611 selects
                    // its own reason in reportResult.
                    reportResult(context, 1008611, "");
                    AttributionManager.getInstance().runStatusOnMain(4);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return;
            }

            new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (force) {
                        AdCore.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(CipherHelper.decrypt(""), oaid);
                    } else {
                        // Reporting comes before saving, so the duration is measured and
                        // lastRequestTime cleared before the callback runs.
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }

                @Override
                public void OnError(int code) {
                    if (!force) {
                        reportResult(context, code, "");
                        AttributionManager.getInstance().runStatusOnMain(4);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
            }).getDeviceIds(context);

        } else {
            // Errors from this fetcher are CODE_ERROR (-1) for an empty or rejected value and
            // CODE_TIMEOUT (500) when no answer arrives within its timeout.
            ShuzilmOaidFetcher fecher = new ShuzilmOaidFetcher(new ShuzilmOaidFetcher.OaidCallback() {

                @Override
                public void OnError(int code) {
                    if (!force) {
                        reportResult(context, code, "");
                        AttributionManager.getInstance().runStatusOnMain(4);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (force) {
                        AdCore.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(CipherHelper.decrypt(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                    for (int i = 0; i < 10; i++) {}
                }
            });
            fecher.fetchOaidWithKey(context, params.getShuMengAppKey());
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 保存oaid
     */
    private void saveOaid(String oaid, Runnable callback) {
        // AdCore is updated before the callback, so the callback already sees the new id;
        // persisting and status 3 follow.
        AdCore.setOaid(oaid);

        if (null != callback) {
            callback.run();
        }

        prefs.putString(CipherHelper.decrypt(""), oaid);

        AttributionManager.getInstance().runStatusOnMain(3);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 启动后仅首次初始化一次
     */
    private void ensureRequested(Context context) {
        // The first call records the start and issues the forced refresh; every later call returns
        // here.
        if (initStarted) {
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        initStarted = true;
        requestOaid(context, true, null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 上报结果
     */
    private void reportResult(Context context, int result, String oaid) {
        // Example: a request started at elapsedRealtime 10000 and answered at 10850 gives a
        // duration of 850 ms.
        long duration = SystemClock.elapsedRealtime() - lastRequestTime;
        CipherHelper.decrypt("");
        String resultStr = CipherHelper.decrypt("") + duration
                + CipherHelper.decrypt("") + result + CipherHelper.decrypt("") + oaid;
        lastRequestTime = -1;
        // The timer is cleared even when skipped; since reported is persisted, only the first
        // outcome per install is tracked.
        if (reported) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put(CipherHelper.decrypt(""), duration);
            // The success flag is result == 200; failures carry a reason picked from the known
            // codes below, or the default reason for any other code.
            properties.put(CipherHelper.decrypt(""), result == 200);
            if (result != 200) {
                String reason = CipherHelper.decrypt("");
                switch (result) {
                    case 1008611:
                        reason = CipherHelper.decrypt("");
                        break;
                    case 1008612:
                        reason = CipherHelper.decrypt("");
                        break;
                    case 1008613:
                        reason = CipherHelper.decrypt("");
                        break;
                    case 1008615:
                        reason = CipherHelper.decrypt("");
                        break;
                    case 500:
                        reason = CipherHelper.decrypt("");
                        break;
                    default:
                        break;
                }
                properties.put(CipherHelper.decrypt(""), reason);
            } else {
                properties.put(CipherHelper.decrypt(""), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDynamicServerAPI.getInstance().track(CipherHelper.decrypt(""), properties);
        prefs.putBoolean(CipherHelper.decrypt(""), true);
        reported = true;
        // 500 is ShuzilmOaidFetcher.CODE_TIMEOUT. A timeout while the network is up persists
        // networkRetry, so later fetchOaid calls skip the non-forced request. Because of the early
        // return above, this only happens on the first reported outcome.
        if (result == 500 && Machine.isNetworkOK(context)) {
            networkRetry = true;
            prefs.putBoolean(CipherHelper.decrypt(""), true);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * oaid不支持的机型判断，当前始终返回false
     */
    private boolean isUnsupportedBrand() {

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return false;
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return instance;
    }

    /**
     * 获取oaid
     * 1. 优先从缓存的数据中获取oaid
     * 2. 如果缓存中没有，则从SDK中获取oaid
     */
    public void fetchOaid(Context context, Runnable callback) {
        // The callback runs synchronously here and nothing is reported, because the report flag
        // covers only real requests.
        if (!TextUtils.isEmpty(oaid)) {
            //内存中已有oaid时直接使用，此处不做上报
            CipherHelper.decrypt("");
            String message = CipherHelper.decrypt("") + oaid;
            saveOaid(oaid, callback);
            ensureRequested(context);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // After a recorded timeout, status 4 is signalled without running the callback, and only
        // the one-time forced refresh is attempted.
        if (networkRetry) {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
            AttributionManager.getInstance().runStatusOnMain(4);
            ensureRequested(context);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // While a request is in flight a second caller returns at once and its callback is never
        // run.
        if (lastRequestTime != -1) {
            //正在请求
            for (int i = 0; i < 10; i++) {}
            return;
        }
        lastRequestTime = SystemClock.elapsedRealtime();

        requestOaid(context, false, callback);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

}
