/*
 * Full-screen page that shows one ad by id, then reports its ecpm through AdCore.postMessage as a
 * signed JSON result. onCreate reads the tip text and ad id from the intent, binds the views and
 * calls loadAd. The AdWorker listener fills an EcpmCallbackBean and a VideoEncryptBean as the ad
 * loads, plays and closes. reportEcpm fetches a timestamp and signs the encrypt bean with the
 * provider's key and secret. Every outcome is posted with a result code: 0 for signed, 1 for a
 * failed request, 2 for a failed load, 3 for a failed show and 4 for a repeated signature.
 */
package com.tools.base.fakeweb.handle.ecpm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.ProviderRegistry;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.PrefsUtils;
import com.telravik.tool.utils.SignUtils;
import com.telravik.tool.utils.ThreadUtils2;
import com.google.gson.GsonBuilder;
import com.quavafen.template.module.withdraw.bean.VideoEncryptBean;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmCallbackBean;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmModel;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 广告上报处理页
 */
public class EcpmSplashAdActivity extends AppCompatActivity {

    private static final String LOG_TAG = CipherHelper.decrypt("");
    /**
     * 广告出错时结束页面的延时时长
     */
    private static final int FAIL_DELAY_MILLIS = 1500;
    private static final int SHOW_DELAY_MILLIS = 1000;
    private TextView tipsView;
    private FrameLayout adContainer;
    public String adTips;
    public String adId;
    private AdWorker adWorker;
    /**
     * Signature from the previous successful report. It is compared against the next one to flag
     * repeats.
     */
    private String lastSignE;

    public static void startActivity(Context context, String tips,String adId) {
        Intent intent = new Intent(context, EcpmSplashAdActivity.class);
        intent.putExtra(CipherHelper.decrypt(""), tips);
        intent.putExtra(CipherHelper.decrypt(""), adId);
        context.startActivity(intent);
    }

    private void initViews() {
        adContainer = findViewById(R.id.fl_ad_container);
        tipsView = findViewById(R.id.tv_ad_tips);
        tipsView.setText(adTips);
    }

    private void loadAd() {
        // These two beans are captured by the listener built below. Because the AdWorker is only
        // created when adWorker is null, a second loadAd call creates new beans that the existing
        // listener never touches.
        EcpmCallbackBean bean=new EcpmCallbackBean();
        VideoEncryptBean encryptBean=new VideoEncryptBean();
        encryptBean.setAdId(adId);
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            adWorker = new AdWorker(this, new SceneAdRequest(adId), params, new AdListener() {
                @Override
                public void onAdLoaded() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    //广告加载完成
                    if (adWorker != null) {
                        adWorker.showAdInActivity(EcpmSplashAdActivity.this);
                        if (adWorker.getAdInfo() != null) {
                            CipherHelper.decrypt("");
                            String appPrice =
                                CipherHelper.decrypt("") + adWorker.getAdInfo()
                                    .getPrice();
                            // 调试模式下使用本地配置的 ecpm
                            if (DebugUtils.isDebug()) {
                                // -1 is the sentinel for "no stored value". Only in debug builds
                                // with a stored float does the local price replace the ad's real
                                // price.
                                if (PrefsUtils.getFloat(
                                    CipherHelper.decrypt(""),
                                    -1) != -1) {
                                    float price = PrefsUtils.getFloat(
                                        CipherHelper.decrypt(""),
                                        -1);
                                    CipherHelper.decrypt("");
                                    String ecpm =
                                        CipherHelper.decrypt("") + price;
                                    bean.setEcpm(price);
                                    encryptBean.setSourceId(adWorker.getAdInfo().getAdSourceId());
                                    ToastUtils.showShort(
                                        CipherHelper.decrypt("") + price);
                                    // This early return skips setEcpmSuccess(true), so the debug
                                    // path leaves the success flag as it was.
                                    return;
                                }
                            }
                            // Normal path: the ecpm is the ad's reported price and is marked
                            // successful.
                            bean.setEcpm(adWorker.getAdInfo().getPrice());
                            encryptBean.setSourceId(adWorker.getAdInfo().getAdSourceId());
                            encryptBean.setEcpmSuccess(true);
                        }
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    //广告加载失败
                    ThreadUtils2.postDelayed(() -> finishAfterFailure(), FAIL_DELAY_MILLIS);
                    bean.setCode(2);
                    bean.setError_message(msg);
                    AdCore.postMessage(CipherHelper.decrypt(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(bean));
                }

                @Override
                public void onAdShowFailed() {
                    //广告显示失败
                    ThreadUtils2.postDelayed(() -> finishAfterShowFailure(), FAIL_DELAY_MILLIS);
                    // Code 3 marks a show failure, kept apart from load failure (code 2).
                    bean.setCode(3);
                    bean.setError_message(
                        CipherHelper.decrypt(""));
                    AdCore.postMessage(CipherHelper.decrypt(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(bean));

                }

                @Override
                public void onVideoFinish() {
                    if (adWorker != null) {
                        if (adWorker.getAdInfo() != null) {
                            CipherHelper.decrypt("");
                            String ecpm =
                                CipherHelper.decrypt("") + adWorker.getAdInfo()
                                    .getPrice();
                            // 调试模式下使用本地配置的 ecpm
                            if (DebugUtils.isDebug()) {
                                if (PrefsUtils.getFloat(
                                    CipherHelper.decrypt(""),
                                    -1) != -1) {
                                    float price = PrefsUtils.getFloat(
                                        CipherHelper.decrypt(""),
                                        -1);
                                    CipherHelper.decrypt("");
                                    String ecpm2 = CipherHelper.decrypt("") + price;
                                    bean.setEcpm(price);
                                    encryptBean.setSourceId(adWorker.getAdInfo().getAdSourceId());
                                    ToastUtils.showShort(
                                        CipherHelper.decrypt("") + price);
                                    // Unlike onAdLoaded, returning here also skips the reportEcpm
                                    // call at the end of this method.
                                    return;
                                }
                            }
                            bean.setEcpm(adWorker.getAdInfo().getPrice());
                            encryptBean.setSourceId(adWorker.getAdInfo().getAdSourceId());
                            encryptBean.setEcpmSuccess(true);
                        }
                    }
                    // Reporting can run from here and again from onAdClosed. lastSignE lets the
                    // second report be marked as a repeat.
                    reportEcpm(bean, encryptBean);
                }

                @Override
                public void onAdClosed() {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    //关闭广告
                    reportEcpm(bean, encryptBean);
                }

                @Override
                public void onAdClicked() {
                }

                private void finishAfterFailure() {
                    EcpmSplashAdActivity.this.finish();
                }

                private void finishAfterShowFailure() {
                    EcpmSplashAdActivity.this.finish();
                }

            });
        }
        // Runs on every call, whether the worker was just created or reused.
        adWorker.reloadAd();
    }

    private void reportEcpm(EcpmCallbackBean bean, VideoEncryptBean encryptBean) {
        if (adWorker != null && adWorker.getAdInfo() != null) {
            // Raises the ecpm to the ad's price whenever the stored value is not higher. For
            // example, a debug value of 20 against a price of 30 becomes 30 and is marked
            // successful. A debug value of 50 is kept, and the success flag is left as it was.
            if (bean.getEcpm() <= adWorker.getAdInfo().getPrice()) {
                bean.setEcpm(adWorker.getAdInfo().getPrice());
                encryptBean.setSourceId(adWorker.getAdInfo().getAdSourceId());
                encryptBean.setEcpmSuccess(true);
            }
        }
        // The request only supplies a timestamp. Signing and posting happen asynchronously in the
        // callbacks, after this activity has already been asked to finish.
        new EcpmModel(Utils.getApp()).requestEcpm(new IResponse<Long>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                //请求失败
                bean.setCode(1);
                bean.setError_message(
                    CipherHelper.decrypt(""));
                AdCore.postMessage(CipherHelper.decrypt(""),
                    new GsonBuilder().disableHtmlEscaping().create().toJson(bean));
            }

            @Override
            public void onSuccess(Long timestamp) {
                try {
                    // The timestamp and final ecpm must be set before serializing, because the
                    // signature covers the whole encrypt bean's JSON.
                    encryptBean.setTimestamp(timestamp);
                    encryptBean.setEcpm(bean.getEcpm());
                    String key = ProviderRegistry.getInstance().getProvider2()
                        .getAppKey();
                    String secret =
                        ProviderRegistry.getInstance().getProvider2()
                            .getSecretKey();
                    // With no key or secret the method returns without posting anything, so no
                    // result of any code reaches AdCore.
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
                        CipherHelper.decrypt("");
                        CipherHelper.decrypt("");
                        return;
                    }
                    // Code 0 is set only after signing succeeds. If sign throws, the bean keeps
                    // its earlier code and signature, and the message below is still posted.
                    bean.setSignE(SignUtils.getInstance()
                        .sign(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean),
                            CipherHelper.decrypt(""), key, secret));
                    bean.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 与上次签名相同时标记为重复上报
                if (bean.getSignE() != null && bean.getSignE().equals(lastSignE)) {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    bean.setCode(4);
                }
                AdCore.postMessage(CipherHelper.decrypt(""),
                    new GsonBuilder().disableHtmlEscaping().create().toJson(bean));
                // This is updated after posting, so only later reports are compared against this
                // signature.
                lastSignE = bean.getSignE();

            }
        });
        // Finishes immediately instead of waiting for the request result. The callbacks above
        // still run and write to this instance's lastSignE.
        EcpmSplashAdActivity.this.finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_splash_ad);
        // Both extras may be null if the activity was started without startActivity. adId then
        // goes straight into the ad request.
        adTips = getIntent().getStringExtra(CipherHelper.decrypt(""));
        adId = getIntent().getStringExtra(CipherHelper.decrypt(""));
        initViews();
        loadAd();
    }
}
