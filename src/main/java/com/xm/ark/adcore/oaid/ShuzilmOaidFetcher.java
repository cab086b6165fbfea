/*
 * Asks the ShuMeng SDK for the device OAID and delivers it, or an error code, through OaidCallback
 * within a fixed timeout. fetchOaidWithKey posts a timeout on the main looper, initialises and
 * configures the SDK with the app key, then queries it after 200 ms on a worker thread. The
 * listener cancels the timeout and passes on the value or CODE_ERROR. onTimeout sends CODE_TIMEOUT
 * and clears the callback, so a late answer is dropped and the instance can report only once after
 * a timeout.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.quavafen.template.CipherHelper;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class ShuzilmOaidFetcher {

    /**
     * The error code is CODE_ERROR or CODE_TIMEOUT from this class.
     */
    public interface OaidCallback {

        /**
         * 回调方法
         * @param oaid
         */
        void OnOAIDAvalid(@NonNull String oaid);

        /**
         * 回调方法
         * @param errorCode 错误码
         */
        void OnError(int errorCode);
    }

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_ERROR = -1;
    /**
     * OaidHelper.reportResult matches this value both for its reason and for its network-retry
     * check.
     */
    public static final int CODE_TIMEOUT = 500;
    /**
     * Counted from the start of fetchOaidWithKey, so it includes the 200 ms delay before the SDK
     * query.
     */
    private static final long TIMEOUT_MS = 3000;

    private OaidCallback callback;
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    public ShuzilmOaidFetcher(OaidCallback callback) {
        this.callback = callback;
    }

    /**
     * Clearing the callback after reporting makes a later listener answer and any repeated timeout
     * do nothing.
     */
    private void onTimeout() {
        if (callback == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        callback.OnError(CODE_TIMEOUT);
        CipherHelper.decrypt("");
        callback = null;

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 通过数盟SDK获取oaid，超时后回调失败
     * @param context
     * @param appkey
     */
    public void fetchOaidWithKey(final Context context, final String appkey) {
        // Posted on the main looper, so a timeout error arrives on the main thread, while success
        // and CODE_ERROR arrive on the SDK listener's thread.
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> onTimeout();
        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        // Initialisation and configuration run synchronously before the delayed query is
        // scheduled.
        Main.init(context, appkey);

        Main.setConfig(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        Main.setConfig(CipherHelper.decrypt(""), CipherHelper.decrypt(""));

        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String value) {
                        // Cancelling and clearing the timeout first stops a CODE_TIMEOUT from
                        // following a delivered answer.
                        if (timeoutHandler != null) {
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                            timeoutRunnable = null;
                            timeoutHandler = null;
                        }

                        // A value counts as an id only if it is non-empty and equals none of three
                        // fixed strings from CipherHelper.
                        if (!TextUtils.isEmpty(value) && !CipherHelper.decrypt("").equals(value)
                                && !CipherHelper.decrypt("").equals(value)
                                && !CipherHelper.decrypt("").equals(value)) {
                            String message = CipherHelper.decrypt("") + value;
                            if (callback != null) {
                                callback.OnOAIDAvalid(value);
                            }
                        } else {
                            String message = CipherHelper.decrypt("") + value;

                            //回调失败  返回错误码
                            if (callback != null) {
                                // The raw value is not passed on; callers see only CODE_ERROR.
                                callback.OnError(CODE_ERROR);
                            }
                        }

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                    }
                });

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        }, 200);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

}
