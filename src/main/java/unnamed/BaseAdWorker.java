/*
 * Loads and shows a reward video from the platform SDK for one ad position, and gives subclasses
 * hooks for other formats. loadAfterInit arms the optional timeout and then calls loadAd. loadAd
 * builds the request through getCodeId, which subclasses extend in configureBuilder; on success it
 * keeps the ad, takes its price as ecpm and reports that the ad loaded. doShow connects the SDK's
 * callbacks to adListener and then shows the ad. A timeout or a load error moves on to the next
 * source through loadNext.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Collections;
import java.util.Map;

/**
 * 穿山甲广告加载器基类：按代码位请求，默认加载激励视频；子类覆写 loadAd() 与 doShow() 加载、展示其他样式
 */
public class BaseAdWorker extends AdLoader {

    protected static final String AD_LOG_TAG = CipherHelper.decrypt("");

    /**
     * Application context taken from the constructor's context; createAdNative builds every
     * request from it.
     */
    protected final Application application;
    /** 加载超时（秒），到时未返回则请求下一个；0 为不限 */
    protected int timeoutSeconds;
    /** 竞价返回的广告数据，随请求带给平台 */
    protected String bidToken;
    /** 信息流样式加载到的广告数据 */
    protected NativeAd<?> nativeAdData;

    /**
     * Main-looper handler that runs the load timeout; destroy removes the pending timeout from it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in destroy matches the one that was posted.
     */
    private final Runnable timeoutTask = this::onLoadTimeout;
    private TTRewardVideoAd rewardVideoAd;

    public BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                        IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
        // The cast holds because getApplicationContext returns the Application.
        application = (Application) context.getApplicationContext();
    }

    @Override
    protected void loadAfterInit() {
        // A zero or negative timeout arms no timer; e.g. 5 posts onLoadTimeout 5000 ms later.
        if (timeoutSeconds > 0) {
            handler.postDelayed(timeoutTask, timeoutSeconds * 1000L);
        }
        loadAd();
    }

    private void onLoadTimeout() {
        // If the load has already returned a result, the late timer does nothing.
        if (mHasLoadResult) {
            return;
        }
        // The loader is marked as timed out before moving on, and the failure is logged with the
        // timeout seconds appended.
        isTimeOut = true;
        loadFailStat(CipherHelper.decrypt("") + timeoutSeconds);
        loadNext();
    }

    protected void loadAd() {
        // Reward video is the default format; subclasses for other formats override this method.
        createAdNative().loadRewardVideoAd(getCodeId(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + CipherHelper.decrypt("") + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                // The price from the SDK's extra info becomes ecpm before loaded is reported, so
                // listeners already see the price.
                setMediaExtraInfo(ad.getMediaExtraInfo());
                adListener.onAdLoaded();
            }

            // Caching is not awaited; loaded is reported as soon as the ad object arrives.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Callbacks are attached before showRewardVideoAd so every event of this show reaches
        // adListener.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                adListener.onAdShowed();
            }

            @Override
            public void onAdVideoBarClick() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                adListener.onAdClosed();
            }

            @Override
            public void onVideoComplete() {
                adListener.onVideoFinish();
            }

            @Override
            public void onVideoError() {
                // A video error is reported as a failed show.
                adListener.onAdShowFailed();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                       String errorMsg) {
                // Only a verified reward calls onRewardFinish; the amount, name and error values
                // are ignored.
                if (rewardVerify) {
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onSkippedVideo() {
                adListener.onSkippedVideo();
            }
        });
        rewardVideoAd.showRewardVideoAd(activity);
    }

    /**
     * 信息流样式的展示：广告绑定到渲染样式的容器（没有自定义样式时为 bannerContainer）
     */
    protected void renderNativeView() {
        // Null params, no render factory or no banner container all leave render null.
        AdWorkerParams.CusStyleRenderFactory factory = params == null ? null : params.getCusStyleRenderFactory();
        ViewGroup parent = params == null ? null : params.getBannerContainer();
        INativeAdRender render = factory == null || parent == null ? null
                : factory.getNativeAdRender(positionConfig.getAdType(), context, parent, nativeAdData);
        // wrapperRender runs even when render is null, so a subclass can supply its own render.
        render = wrapperRender(render);
        // With no render the ad binds straight to the banner container.
        ViewGroup container = render != null ? render.getAdContainer() : parent;
        // Without a container or loaded native data the show is reported as failed and nothing is
        // bound.
        if (container == null || nativeAdData == null) {
            adListener.onAdShowFailed();
            return;
        }
        // The container is both the ad view and its only clickable view.
        nativeAdData.registerView(container, Collections.singletonList(container));
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /**
     * 竞价请求带给平台的 token，不参与竞价的样式没有
     */
    protected String getBiddingToken2() {
        // Returns null by default; formats that take part in bidding override it.
        return null;
    }

    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(application);
    }

    /**
     * 本代码位的请求
     */
    protected AdSlot getCodeId() {
        // positionId serves as the code id, and a non-null bidToken adds bid data.
        // configureBuilder then lets a subclass add its own options before build.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId);
        if (bidToken != null) {
            builder.withBid(bidToken);
        }
        configureBuilder(builder);
        return builder.build();
    }

    protected void configureBuilder(AdSlot.Builder builder) {
    }

    /**
     * 平台返回的附加信息里带有价格时，以它为本次广告的 ecpm
     */
    protected void setMediaExtraInfo(Map<String, Object> info) {
        // Only a numeric "price" entry changes ecpm; e.g. 12.5 sets ecpm to 12.5, while a missing,
        // null or text value keeps the earlier ecpm.
        Object price = info == null ? null : info.get("price");
        if (price instanceof Number) {
            ecpm = ((Number) price).doubleValue();
        }
    }

    @Override
    public void destroy() {
        // Removing the pending timeout stops onLoadTimeout from calling loadNext after destroy.
        handler.removeCallbacks(timeoutTask);
        super.destroy();
    }
}
