/*
 * Runs a two-stage full-screen ad flow. A looping Lottie animation plays while the lottery ad
 * loads, and the ad is shown no sooner than DELAY_MS after loading began; when it closes, the
 * activity either shows a second ad with a countdown or goes straight to reporting. Reporting
 * fetches a Long through EcpmModel, signs the Gson JSON of encryptBean with an app key and secret,
 * and posts callbackBean as JSON through AdCore.postMessage. Integers from EventBus2 set the
 * paused state, which decides whether a loaded ad is shown now or deferred. The flags adShowing,
 * adClosed, splashAdLoaded and adFailed are shared by the ad listeners, the timers and the bus
 * handler.
 */
package com.tools.base.fakeweb.handle.lottery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.core.bus.EventBus2;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.SignUtils;
import com.telravik.tool.utils.ThreadUtils2;
import com.google.gson.GsonBuilder;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;
import com.quavafen.template.module.withdraw.bean.VideoEncryptBean;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmCallbackBean;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmModel;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.FloatTipManager;

/**
 * 打开一个全屏广告模拟抽奖效果，关闭后可再展示一个广告，最后上报签名结果
 */
public class LotteryAdActivity extends AppCompatActivity {
    private static final String STRING_TAG = CipherHelper.decrypt("");
    private static final int TICK_INTERVAL_MS = 1500;
    private static final int DELAY_MS = 1500;
    private static final int SPLASH_TIMEOUT_MS = 15000;
    /**
     * Set by bus message 12 and cleared by 11; while it is true, a lottery ad that finishes
     * loading is not shown but only marked pendingShow.
     */
    private boolean paused;
    /**
     * Records that a pause stopped the repeating toast while an ad was showing, so message 11
     * restarts it.
     */
    private boolean resumeTimerPending;
    /**
     * True when the lottery ad became ready during a pause; onAdShowed or onAdShowFailed clear it,
     * and message 11 checks it to show the ad then.
     */
    private boolean pendingShow;
    private String adTag = CipherHelper.decrypt("");
    private AdWorker lotteryAdWorker;
    private AdWorker splashAdWorker;
    private String adId;
    private ViewGroup adContainer;
    private TextView titleText;
    /**
     * True from onAdShowed until the video finishes, the ad closes, showing fails or reporting
     * starts; the repeating toast keeps going only while it is set.
     */
    private boolean adShowing;
    private long startTime;
    private boolean withdrawMode;
    private LottieAnimationView lotteryLoadingView;
    /**
     * Result posted to AdCore for every outcome; its code tells them apart: 0 signed, 1 request
     * failed, 2 load failed, 3 show failed, 4 same signature as the previous report.
     */
    private EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    private int countLimit = 5;

    /**
     * Reposts itself every 5 s while adShowing holds; the first pass after the flag drops removes
     * any queued copy instead of rescheduling, so the loop ends by itself.
     */
    private final Runnable repeatToastRunnable = new Runnable() {
        @Override
        public void run() {
            if(adShowing) {
                Toast.makeText(LotteryAdActivity.this, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
                ThreadUtils2.postDelayed(this, 5 * 1000);
            }
            else {
                ThreadUtils2.removeCallbacks(this);
            }

        }
    };

    public static void startActivity(Context context, String adId, boolean isWithdraw) {
        Intent intent = new Intent(context, LotteryAdActivity.class);
        intent.putExtra(CipherHelper.decrypt(""), adId);
        intent.putExtra(CipherHelper.decrypt(""), isWithdraw);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_lottery_ad);
        // Extras are read before bindViews because it uses withdrawMode to pick the loading decor;
        // the ad id goes into encryptBean, so it becomes part of the signed JSON.
        adId = getIntent().getStringExtra(CipherHelper.decrypt(""));
        withdrawMode = getIntent().getBooleanExtra(CipherHelper.decrypt(""), false);
        encryptBean.setAdId(adId);
        // Views must be bound before loadLotteryAd, which hands adContainer to the worker params.
        bindViews();
        loadLotteryAd();
        initListeners();
        registerBusListener();
    }

    private void loadLotteryAd() {
        // An existing worker is reused and only reloaded.
        if(lotteryAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            lotteryAdWorker = new AdWorker(this, new SceneAdRequest(adId), params, new AdListener() {
                @Override
                public void onAdLoaded() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    // delta tops the wait up to DELAY_MS from startTime: a load after 400 ms gives
                    // 1500 - 400 = 1100 ms of delay, so the animation runs about 1.5 s in all;
                    // with no elapsed time delta stays 0.
                    long delta = 0;
                    if(System.currentTimeMillis() - startTime > 0) {
                        delta = DELAY_MS - (System.currentTimeMillis() - startTime);
                    }

                    //抽奖请求至少继续一轮加载动画
                    ThreadUtils2.postDelayed(()->onAdLoadedDelayed(), delta);
                }

                private void onAdLoadedDelayed() {
                    if(lotteryAdWorker == null) {
                        return;
                    }
                    // While paused, showing is deferred; onLifecycleEvent shows the ad when
                    // message 11 arrives.
                    if(paused) {
                        pendingShow = true;
                    }
                    else {
                        lotteryAdWorker.showAdInActivity(LotteryAdActivity.this);
                    }
                    if(lotteryAdWorker.getAdInfo() != null) {
                        double ecpm = lotteryAdWorker.getAdInfo().getPrice();
                        CipherHelper.decrypt("");
                        String info = CipherHelper.decrypt("") + ecpm;
                        // The ad source id is copied into encryptBean so the signature covers it;
                        // reportEcpmAndFinish repeats this copy before signing.
                        encryptBean.setSourceId(lotteryAdWorker.getAdInfo().getAdSourceId());
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    // Code 2 with the ad library's message is posted at once; the screen closes
                    // 1.5 s later.
                    ThreadUtils2.postDelayed(()-> finishActivity(), 1500);
                    callbackBean.setCode(2);
                    callbackBean.setError_message(errorMessage);
                    AdCore.postMessage(CipherHelper.decrypt(""),
                            new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }

                private void finishActivity() {
                    finish();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowed() {
                    adShowing = true;
                    pendingShow = false;
                    // Starts the reminder toast loop at once; it repeats every 5 s until adShowing
                    // is cleared.
                    ThreadUtils2.postDelayed(repeatToastRunnable, 0);
                    if(withdrawMode) {
                        // In withdraw mode a floating tip accompanies the ad and is hidden again
                        // in onVideoFinish.
                        FloatTipManager.getInstance().showTip(CipherHelper.decrypt(""), R.mipmap.icon_huyi_lottery_video_tip);
                    }
                }

                @Override
                public void onAdClosed() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    adShowing = false;
                    // adClosed tells the second ad's listener that the user is already waiting, so
                    // a late load is shown at once and a late failure reports.
                    adClosed = true;
                    // showSplashOnClose is static, shared by every instance of this activity; when
                    // it is false the flow ends here with a report.
                    if(showSplashOnClose) {
                        showSplashAd();
                    }
                    else {
                        reportEcpmAndFinish();
                    }
                }

                @Override
                public void onAdShowFailed() {
                    adShowing = false;
                    pendingShow = false;
                    // Code 3 is posted immediately and the screen closes 1.5 s later.
                    ThreadUtils2.postDelayed(()-> finishAfterFailure(), 1500);
                    callbackBean.setCode(3);
                    callbackBean.setError_message(CipherHelper.decrypt(""));
                    AdCore.postMessage(CipherHelper.decrypt(""),
                            new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }

                @Override
                public void onVideoFinish() {
                    // Clearing adShowing lets repeatToastRunnable stop at its next pass.
                    adShowing = false;
                    if(withdrawMode) {
                        FloatTipManager.getInstance().hideTip();
                    }
                }

                private void finishAfterFailure() {
                    finish();
                }
            });

        }

        lotteryAdWorker.reloadAd();
        startTime = System.currentTimeMillis();
    }

    private void initListeners() {
    }

    private void loadSplashAd() {
        // An earlier second-ad worker is destroyed before a new one replaces it, so a retry after
        // a failure leaves only one worker alive.
        if(splashAdWorker != null) {
            splashAdWorker.destroyAsync();
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);

        splashAdWorker = new AdWorker(this, new SceneAdRequest(CipherHelper.decrypt("")), params);
        splashAdWorker.setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Recorded so showSplashAd can display the ad directly if the lottery ad closes
                // later.
                splashAdLoaded = true;
                // A load cancels the 15 s timeout posted by showSplashAd.
                ThreadUtils2.removeCallbacks(timeoutRunnable);
                // Only when the lottery ad has already closed is the loading screen swapped for
                // the ad and countdown; otherwise the ad waits for showSplashAd.
                if(adClosed) {
                    if(splashAdWorker != null) {
                        splashLoadingView.cancelAnimation();
                        findViewById(R.id.group_splash_loading).setVisibility(View.GONE);
                        View background = findViewById(R.id.background);
                        background.setBackgroundColor(Color.parseColor(CipherHelper.decrypt("")));
                        findViewById(R.id.group).setVisibility(View.VISIBLE);
                        splashAdWorker.showAdInActivity(LotteryAdActivity.this);
                        countDownTimer.start();
                    }

                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                // adFailed makes the next showSplashAd retry the load; if the user is already
                // waiting, the timeout is dropped and the flow reports at once.
                adFailed = true;
                if(adClosed) {
                    ThreadUtils2.removeCallbacks(timeoutRunnable);
                    reportEcpmAndFinish();
                }
            }

            @Override
            public void onAdClosed() {
                // Closing the second ad, or failing to show it below, ends the flow with a report.
                reportEcpmAndFinish();
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                reportEcpmAndFinish();
            }
        });
        splashAdWorker.reloadAd();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.fl_ad_container);
        titleText = findViewById(R.id.tv_title);
        countdownText = findViewById(R.id.tv_countdown);
        splashLoadingView = findViewById(R.id.splash_loading_lottie_view);
        splashImage = findViewById(R.id.imageview);

        // The lottery animation loops without end until the activity goes away; withdraw mode
        // hides the loading text and shows the withdraw decor instead.
        lotteryLoadingView = findViewById(R.id.lottery_loading_lottie_view);
        lotteryLoadingView.setAnimation(CipherHelper.decrypt(""));
        lotteryLoadingView.setRepeatCount(ValueAnimator.INFINITE);
        lotteryLoadingView.setRepeatMode(ValueAnimator.RESTART);
        lotteryLoadingView.playAnimation();
        findViewById(R.id.tv_lottery_loading).setVisibility(withdrawMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_lottery_withdraw_decor).setVisibility(withdrawMode ? View.VISIBLE : View.GONE);

    }

    /**
     * Final step of the flow. It stops the toast loop, re-copies the ad source id, requests a Long
     * and calls finish without waiting for the reply; the anonymous callback keeps both beans
     * reachable and posts the result after the screen has closed.
     */
    private void reportEcpmAndFinish() {
        ThreadUtils2.removeCallbacks(repeatToastRunnable);
        adShowing = false;
        if(lotteryAdWorker != null && lotteryAdWorker.getAdInfo() != null) {
            encryptBean.setSourceId(lotteryAdWorker.getAdInfo().getAdSourceId());
        }
        EcpmModel model = new EcpmModel(Utils.getApp());
        model.requestEcpm(new IResponse<Long>() {
            @Override
            public void onSuccess(Long response) {
                try {

                    // The reply becomes encryptBean's timestamp before signing, so it is part of
                    // the signed JSON.
                    encryptBean.setTimestamp(response);

                    String appKey = CipherHelper.decrypt("");
                    String appSecret = CipherHelper.decrypt("");
                    // With an empty key or secret the callback returns before posting, so no
                    // result message is sent at all.
                    if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                        CipherHelper.decrypt("");
                        CipherHelper.decrypt("");
                        return;
                    }
                    callbackBean.setSignE(SignUtils.getInstance().sign(
                            new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean),
                            CipherHelper.decrypt(""),
                            appKey,
                            appSecret
                    ));
                    callbackBean.setCode(0);

                } catch (Exception e) {
                    // A thrown exception is only printed; the message below is still posted with
                    // whatever code and signature callbackBean already held.
                    e.printStackTrace();
                }
                // Code 4 replaces 0 when this signature equals the one posted by an earlier report
                // from the same activity instance.
                if(callbackBean.getSignE() != null && callbackBean.getSignE().equals(lastSignE)) {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    callbackBean.setCode(4);
                }
                AdCore.postMessage(CipherHelper.decrypt(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                // Stored after posting, so only a later report in this instance is compared
                // against it.
                lastSignE = callbackBean.getSignE();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Code 1 with a fixed message marks a failed request; the signature field is left
                // as it was.
                callbackBean.setCode(1);
                callbackBean.setError_message(CipherHelper.decrypt(""));
                AdCore.postMessage(CipherHelper.decrypt(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }
        });

        finish();
    }

    private void registerBusListener() {
        EventBus2.observe(null, null, msg-> {
            onLifecycleEvent(msg);
        });
    }

    /**
     * Message 11 clears paused, restarts the toast loop if a pause stopped it, and shows an ad
     * deferred by pendingShow; 12 sets paused and, while an ad shows, stops the loop and marks it
     * for restart. Other values are ignored.
     */
    private void onLifecycleEvent(Integer msg) {
        if(msg.equals(11)) {
            paused = false;
            if(resumeTimerPending) {
                resumeTimerPending = false;
                ThreadUtils2.postDelayed(repeatToastRunnable, 0);
            }
            if(pendingShow) {
                // pendingShow stays set here; onAdShowed or onAdShowFailed clears it.
                if(lotteryAdWorker != null) {
                    lotteryAdWorker.showAdInActivity(LotteryAdActivity.this);
                }
            }
        }
        else if(msg.equals(12)) {
            paused = true;
            if(adShowing) {
                resumeTimerPending = true;
                ThreadUtils2.removeCallbacks(repeatToastRunnable);
            }
        }
    }

    /**
     * Payload whose JSON is signed; it collects the ad id, the ad source id and the fetched
     * timestamp.
     */
    private VideoEncryptBean encryptBean = new VideoEncryptBean();

    /**
     * Signature from this instance's previous report, null before the first one.
     */
    private String lastSignE;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both workers are released asynchronously; either may be null if its stage never started.
        if(lotteryAdWorker != null) {
            lotteryAdWorker.destroyAsync();
        }
        if(splashAdWorker != null) {
            splashAdWorker.destroyAsync();
        }
    }

    private boolean adClosed;

    /**
     * Back presses are ignored, so the screen closes only through the ad and report paths.
     */
    @Override
    public void onBackPressed() {

    }

    private TextView countdownText;


    /**
     * Number shown by the countdown, starting at 3 and decremented on each tick.
     */
    private int countdownSeconds = 3;
    private boolean splashAdLoaded;
    private boolean adFailed;
    private ImageView splashImage;
    private LottieAnimationView splashLoadingView;

    /**
     * Called when the lottery ad closes. A loaded second ad is shown at once with the countdown;
     * otherwise a loading animation plays, a failed load is retried, and a 15 s timeout makes the
     * flow report even if no load result arrives.
     */
    private void showSplashAd() {
        if(splashAdLoaded) {
            View background = findViewById(R.id.background);
            background.setBackgroundColor(Color.parseColor(CipherHelper.decrypt("")));
            findViewById(R.id.group).setVisibility(View.VISIBLE);
            splashAdWorker.showAdInActivity(LotteryAdActivity.this);
            countDownTimer.start();
        }
        else {
            if(adFailed) {
                loadSplashAd();
            }
            findViewById(R.id.group_splash_loading).setVisibility(View.VISIBLE);
            splashLoadingView.setAnimation(CipherHelper.decrypt(""));
            splashLoadingView.setRepeatCount(ValueAnimator.INFINITE);
            splashLoadingView.setRepeatMode(ValueAnimator.RESTART);
            splashLoadingView.playAnimation();
            ThreadUtils2.postDelayed(timeoutRunnable, SPLASH_TIMEOUT_MS);
        }

    }

    private static boolean showSplashOnClose;
    private static boolean unusedFlag;

    /**
     * Runs 5 s with a tick every 1.5 s; each tick shows countdownSeconds while it is positive,
     * then decrements it, and a tick after it reaches 0 swaps the image, hides the count and
     * changes the title. onFinish reports, but not once the activity is finishing, so an earlier
     * report is not repeated.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, TICK_INTERVAL_MS) {
        @Override
        public void onTick(long millisUntilFinished) {
            if(countdownText != null && !isDestroyed() && !isFinishing()) {
                if(countdownSeconds > 0) {
                    countdownText.setText(String.format(CipherHelper.decrypt(""),countdownSeconds));
                }
                else {
                    splashImage.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                    countdownText.setVisibility(View.GONE);
                    titleText.setText(CipherHelper.decrypt(""));
                }
                countdownSeconds--;
            }

        }

        @Override
        public void onFinish() {
            if(!isDestroyed() && !isFinishing() && countdownText != null){
                reportEcpmAndFinish();
            }
        }
    };
    /**
     * Posted by showSplashAd for SPLASH_TIMEOUT_MS and cancelled by the second ad's load or
     * failure callback.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            reportEcpmAndFinish();
        }
    };

    /**
     * Hides the loading text and resizes the lottery animation to 192 dp high with 30 dp side
     * padding.
     */
    private void adjustLoadingLayout() {
        if(lotteryLoadingView != null) {
            findViewById(R.id.tv_lottery_loading).setVisibility(View.GONE);
            ViewGroup.LayoutParams params = lotteryLoadingView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.base_dp_192);
            lotteryLoadingView.setPadding(getResources().getDimensionPixelSize(R.dimen.base_dp_30), 0,
                    getResources().getDimensionPixelSize(R.dimen.base_dp_30), 0);
            lotteryLoadingView.setLayoutParams(params);
        }

    }
}
