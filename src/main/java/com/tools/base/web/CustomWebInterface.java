/*
 * Bridges a web page to native features through a DSBridge-style JavaScript interface: each
 * @JavascriptInterface method takes a JSON argument from the page and either opens a native
 * screen, calls WidgetNotifier, or answers through the CompletionHandler. Rewarded video ads are
 * the stateful part: loadVideoAdWithRequest builds one AdWorker per position id, keeps it in
 * mAdWorkers and tracks readiness in mAdLoaded, and its listener triggers showVideoAdWithRequest
 * once the ad loads. Every ad event writes a status into one shared result object, streams it to
 * the page with setProgressData, and also runs a script in the WebView that embeds that JSON.
 * Closing the ad hands off to finishOneVideo or viewVideoAdWithEncrypt, which report the final
 * outcome the same way.
 */
package com.tools.base.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.template.CipherHelper;
import com.tools.base.utils.GlobalContext;
import com.xm.ark.adcore.ad.data.AdSourceItem;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.support.functions.FunctionEntrance;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WidgetNotifier;

import wendu.dsbridge.CompletionHandler;

/**
 * Holds the page's context and WebView plus per-position ad state, so one instance must serve a
 * single page for the callbacks to reach the right WebView.
 */
public class CustomWebInterface {
    private static final String TAG = CipherHelper.decrypt("");

    /**
     * Strong reference used by the navigation methods; it stays null when the no-argument
     * constructor is used, so those methods then pass null onward.
     */
    protected Context mContext;

    /**
     * Weak references let the page and its context be collected while ad callbacks that capture
     * this instance are still pending.
     */
    protected WeakReference<Context> contextWeakReference;
    protected WeakReference<WebView> webViewReference;


    /**
     * Prefers the page's context; falls back to the application-wide context only when no
     * reference was ever set, but returns null if the referenced context was already collected.
     */
    protected Context getContext() {
        if (contextWeakReference != null) {
            return contextWeakReference.get();
        }
        return GlobalContext.getInstance().getContext();
    }

    /**
     * Returns null both without a WebView reference and after the WebView is collected, so every
     * caller must check before pushing script.
     */
    protected WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }


    /**
     * Current AdWorker per position id; a new load for the same id replaces the entry, so
     * callbacks that look up by id always reach the newest worker.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Whether the worker for a position id has finished loading; showVideoAdWithRequest only shows
     * when this is true.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();

    /**
     * Leaves both weak references null, so getWebView returns null and no ad event is pushed as
     * script.
     */
    public CustomWebInterface() {

    }

    /**
     * Keeps the context twice: strongly in mContext for navigation and weakly for getContext.
     */
    public CustomWebInterface(Context context, WebView webView) {
        this.mContext = context;
        this.contextWeakReference = new WeakReference<>(context);
        this.webViewReference = new WeakReference<>(webView);

    }

    /**
     * 发现 js 反向调用
     *
     * @param jsonObject
     * @param handler
     * @return
     * @throws JSONException
     */
    @JavascriptInterface
    public boolean checkFunction(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // getString throws JSONException when the key is missing, so the page sees a failed call
        // rather than false.
        String functionName = jsonObject.getString(CipherHelper.decrypt(""));
        Method[] methods = CustomWebInterface.class.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            // Matching is by substring over all declared methods, private ones included: a request
            // for "open" returns true because openAboutUs exists.
            if (method.getName().contains(functionName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 第三方登录
     * 登录验证
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject jsonObject) throws JSONException {
        // Passes an empty string to the login request; the callback reads its outcome without
        // sending anything back to the page and returns null as the Kotlin Unit result.
        WidgetNotifier.INSTANCE.getNotifier().requestLogin("", (isSuccess, data) -> {
            isSuccess.booleanValue();
            return null;
        });
    }


    /**
     * 跳转到关于我们
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void openAboutUs(JSONObject jsonObject, CompletionHandler handler) throws JSONException {


        // Navigates by a route path resolved at runtime; nothing is returned to the page.
        ARouter.getInstance()
                .build(CipherHelper.decrypt(""))
                .navigation();


    }

    /**
     * 正常 提现
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void gotoDirectWithDraw(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        WidgetNotifier.INSTANCE.getNotifier().gotoDirectWithDraw();

    }


    /**
     * 跳转到用户协议
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void openUserAgreement(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        // Uses mContext rather than getContext, so the page must have been created with the
        // two-argument constructor.
        FunctionEntrance.launchAgreementPage(mContext);
    }


    /**
     * 跳转到隐私政策
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void openPrivacyPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        FunctionEntrance.launchPolicyPage(mContext);

    }

    /**
     * 跳转到用户反馈
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void userFeedback(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        FunctionEntrance.launchUserFeedBackActivity(mContext);

    }


    /**
     * 跳转到设置页面
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void jumpSettingPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        WidgetNotifier.INSTANCE.getNotifier().openSettings(mContext);
    }


    /**
     * 注销账号页面
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void deactivatingAccount(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        // Skips the dialog when no activity is on top; the top activity is queried again for the
        // call itself.
        if (ActivityUtils.getTopActivity() != null) {
            AdCore.launchWebUnregisterDialog(ActivityUtils.getTopActivity());
        }
    }




    /**
     * 隐私政策
     *
     * @param jsonObject
     * @param handler
     * @throws JSONException
     */
    @JavascriptInterface
    public void openPrivacySecurityPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        // Opens the settings screen with a null second argument.
        FunctionEntrance.launchSettingActivity(mContext, null);

    }


    /**
     * 解密
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void decryptPublicAes(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Logs before the input is checked, so every call leaves a log line.
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        JSONObject finalObj = new JSONObject();
        // On null input the method returns without calling handler, so the page receives no
        // answer; finalObj is built but stays local.
        if (jsonObject == null) {
            try {
                finalObj.put(CipherHelper.decrypt(""), 0);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return;
        }

        // optString yields an empty string when the key is missing, and that string is still
        // decoded and returned through complete, which ends the call.
        String result = jsonObject.optString(CipherHelper.decrypt(""));
        String jsContent = EncodeUtils.aDe1(result);
        handler.complete(jsContent);

    }

    /**
     * 跳转到相关页面
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void jumpLotteryPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // optInt yields 0 when the key is missing, so the page then lands on the first main tab.
        int index = jsonObject.optInt(CipherHelper.decrypt(""));
        WidgetNotifier.INSTANCE.getNotifier().goToMainTab(mContext, index);

    }


    /**
     * 跳转到相关页面
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void jumpWithDrawPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        WidgetNotifier.INSTANCE.getNotifier().openWithDraw(mContext);
    }

    @JavascriptInterface
    public void getWxUserInfo(JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        // Sends the user info as its string form and ends the call in one step.
        handler.complete(WidgetNotifier.INSTANCE.getNotifier().getWxUserInfo().toString());


    }



    /**
     * Reports a finished video for the base position id and, once the notifier calls back, adds
     * status 200 to result and pushes it to the page; the Boolean argument is not read.
     */
    private void finishOneVideo(String adPostionID, AdSourceItem adSourceItem, JSONObject result, CompletionHandler handler) {

        WidgetNotifier.INSTANCE.getNotifier().finishOneVideo(adPostionID, adSourceItem, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                try {
                    // Written into the same result object the ad listener has filled, so this
                    // final message also carries the position id and any fields from earlier
                    // events.
                    result.put(CipherHelper.decrypt(""), 200);
                    handler.setProgressData(result.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    // The script wraps the JSON text between two resolved fragments and runs it
                    // through loadUrl; the analytics helper then gets the same script.
                    String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                    webView.loadUrl(jsCode);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                }
                return null;
            }
        });


    }


    /**
     * Variant of finishOneVideo for ordinary rewarded videos: the notifier supplies a JSON payload
     * that is nested into result before status 200 is sent.
     */
    private void viewVideoAdWithEncrypt(AdSourceItem adSourceItem, JSONObject result, CompletionHandler handler) {
        WidgetNotifier.INSTANCE.getNotifier().viewVideoAdWithEncrypt(adSourceItem, new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                try {
                    // Nesting the notifier's object keeps its fields grouped under one key instead
                    // of merging them into result.
                    result.put(CipherHelper.decrypt(""), jsonObject);
                    result.put(CipherHelper.decrypt(""), 200);
                    handler.setProgressData(result.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                    webView.loadUrl(jsCode);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                }
                return null;
            }
        });
    }

    /**
     * 预加载广告 + 展示广告
     *
     * @param jsonObject
     * @throws JSONException
     */
    @JavascriptInterface
    public void loadVideoAdWithRequest(final JSONObject jsonObject, CompletionHandler handler) throws JSONException {

        // Returns without answering the page when there is no input; the handler is then never
        // called.
        if (jsonObject == null || mAdWorkers == null) {
            return;
        }

        final String positionId = jsonObject.optString(CipherHelper.decrypt(""));
        String entrance = jsonObject.optString(CipherHelper.decrypt(""));
        String source = jsonObject.optString(CipherHelper.decrypt(""));

        // Read once here and captured by onAdClosed to pick the reporting path; it defaults to
        // false when absent.
        Boolean from_redpacket_five = jsonObject.optBoolean(CipherHelper.decrypt(""), false);


        // One object shared by every callback of this load, so each message accumulates fields
        // from the earlier ones.
        final JSONObject result = new JSONObject();

        result.put(CipherHelper.decrypt(""), positionId);
        // May be null when no activity is in front; the AdWorker is still created with it.
        Activity topActivity = ActivityUtils.getTopActivity();

        AdWorker worker = mAdWorkers.get(positionId);
        if (worker != null) {
            // its listener answers the earlier call's handler: this call gets a worker of its own
            worker.destroyAsync();
            worker = null;
        }

        // Reset before the new load so that a show request arriving before onAdLoaded does
        // nothing.
        mAdLoaded.put(positionId, false);
        if (worker == null) {
            SceneAdRequest request = new SceneAdRequest(positionId);
            request.setActivityEntrance(entrance);
            request.setActivitySource(source);

            // Every event callback follows one pattern: set a numeric status in result, send it
            // with setProgressData so the call stays open, then push the same JSON as script when
            // the WebView still exists.
            worker = new AdWorker(topActivity, request, null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // Must be set before showVideoAdWithRequest runs below, which refuses to show
                    // while this flag is false.
                    mAdLoaded.put(positionId, true);
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");


                    // Status numbers used by this listener: 1 loaded, 2 failed, 3 clicked, 4
                    // showed, 5 show failed, 7 video finished, 8 stimulate success, 9 reward
                    // finished.
                    int status = 1;


                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);

                    }


                    try {
                        // Loading and showing are chained: a successful load shows the ad at once,
                        // using the same request object, so the page need not call show itself.
                        showVideoAdWithRequest(jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAdClicked() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    int status = 3;
                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);

                    }
                }

                @Override
                public void onAdClosed() {

                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    // Reads the worker from the map by id instead of the captured one; a later
                    // load for the same id would make this return the newer worker.
                    AdWorker adWorker = mAdWorkers.get(positionId);
                    if (adWorker != null) {
                        AdSourceItem adInfo = adWorker.getAdInfo();
                        if (adInfo != null) {
                            // True sends the result through finishOneVideo with the worker's base
                            // position id; false sends it through viewVideoAdWithEncrypt.
                            if (from_redpacket_five) {
                                finishOneVideo(adWorker.getBasePositionId(), adInfo, result, handler);
                            } else {
                                viewVideoAdWithEncrypt(adInfo, result, handler);
                            }

                        }
                    }
                }


                @Override
                public void onAdFailed(String msg) {
                    CipherHelper.decrypt("");
                    final String jsCode = CipherHelper.decrypt("") + msg;

                    int status = 2;

                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.complete(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCodeEnd = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCodeEnd);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCodeEnd);

                    }


                }


                @Override
                public void onAdShowFailed() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    int status = 5;

                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }

                }

                @Override
                public void onAdShowed() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    int status = 4;

                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);

                    }


                }


                // Skipping produces no status and no message to the page.
                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onVideoFinish() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    int status = 7;

                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);

                    }


                }

                @Override
                public void onRewardFinish() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    int status = 9;

                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }

                }

                @Override
                public void onStimulateSuccess() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    int status = 8;

                    try {
                        result.put(CipherHelper.decrypt(""), status);
                        handler.setProgressData(result.toString());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = CipherHelper.decrypt("") + result.toString() + CipherHelper.decrypt("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);

                    }


                }

            });
            // Registered before loading starts so that callbacks looking up this id find the new
            // worker.
            mAdWorkers.put(positionId, worker);


        }
        // Starts the load; the listener above then drives the rest of the flow, and trackMGet is
        // called after the load has been requested.
        worker.reloadAd();
        worker.trackMGet();


    }


    /**
     * 展示广告
     *
     * @param jsonObject
     * @throws JSONException
     */
    @JavascriptInterface
    public void showVideoAdWithRequest(final JSONObject jsonObject) throws JSONException {

        // The page gets no answer from this method; outcomes arrive only through the load
        // listener.
        if (mAdWorkers == null) return;
        String positionId = jsonObject.optString(CipherHelper.decrypt(""));
        AdWorker adWorker = mAdWorkers.get(positionId);
        // Requires both a worker and a finished load; unboxing the flag assumes
        // loadVideoAdWithRequest has already stored an entry for this id.
        if (adWorker != null && mAdLoaded.get(positionId)) {
            // Showing is moved to the UI thread because it may be reached from an ad callback or
            // from the JavaScript bridge thread.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity == null) {
                        // The fallback casts mContext, so it works only when the interface was
                        // created with an Activity.
                        topActivity = (Activity) mContext;
                    }
                    adWorker.showAdInActivity(topActivity);


                }


            }, false);
        }


    }


    /**
     * 展示视频提示
     *
     * @param jsonObject
     * @throws JSONException
     */
    @JavascriptInterface
    public void addVideoTipView(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Only forwards to the notifier; the argument and handler are not read.
        WidgetNotifier.INSTANCE.getNotifier().refreshDrama();
    }


    /**
     * 清除提示
     *
     * @param jsonObject
     * @throws JSONException
     */
    @JavascriptInterface
    public void removeTipView(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Counterpart of addVideoTipView; it also ignores its argument and never answers the page.
        WidgetNotifier.INSTANCE.getNotifier().releaseDrama();
    }


}
