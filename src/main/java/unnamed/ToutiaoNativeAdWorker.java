/*
 * Loads one native feed ad through the TTAdSdk native API for an ad position and feeds it into the
 * shared ad worker flow. loadAd builds an AdSlot and requests ads. On success it stores the first
 * TTNativeAd, wraps it in ToutiaoNativeAdData and notifies the listener; on error or an empty
 * result it moves to the next source through loadNext and records a failure. buildAdSlot is shared
 * with getBiddingToken2, so the token and the load request use the same slot settings. The stored
 * nativeAd is later used by doShow, destroy and reflectBidObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.ToutiaoNativeAdData;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

import org.json.JSONObject;

import com.quavafen.template.CipherHelper;

/**
 * 穿山甲信息流广告 Worker：加载并提交信息流广告数据。
 */
public class ToutiaoNativeAdWorker extends BaseAdWorker {

    /**
     * Null until onNativeAdLoad gets a non-empty list; it holds only the first ad of that list.
     */
    private TTNativeAd nativeAd;

    public ToutiaoNativeAdWorker(Context context, AdSource adSource,
                                 PositionConfigBean.PositionConfigItem mAdParams, IAdListener adListener,
                                 AdWorkerParams adWorkerParams, String adPositionKey) {
        super(context, adSource, mAdParams, adListener, adWorkerParams, adPositionKey);
    }

    /**
     * The ad is destroyed before super.destroy(); a worker that never loaded an ad skips this
     * step.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject bidObject = reflectBidObject();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return bidObject;
    }

    /**
     * Walks two fields, starting at nativeAd, then calls a method on the last object, with all
     * names taken from CipherHelper.decrypt. The result is typed as a JSONObject, and any
     * reflection failure propagates as Throwable to getAdvertisersInformation's caller.
     */
    protected JSONObject reflectBidObject() throws Throwable {
        Object
                reflectUtils = ReflectUtils.reflect(nativeAd).field(CipherHelper.decrypt("")).get();
        Object nativeBaseAd = ReflectUtils.reflect(reflectUtils).field(CipherHelper.decrypt("")).get();
        JSONObject requestRawData = ReflectUtils.reflect(nativeBaseAd).method(CipherHelper.decrypt("")).get();
        for (int i = 0; i < 10; i++) {}
        return requestRawData;
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            // loadNext runs before the failure statistic, whose text joins the error code and
            // message with a separator from CipherHelper.decrypt.
            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + CipherHelper.decrypt("") + message);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is handled as a failure, the same way as onError.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(CipherHelper.decrypt(""));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return;
                }

                // Only the first ad is kept, matching the slot's ad count of 1.
                nativeAd = list.get(0);
                setMediaExtraInfo(nativeAd.getMediaExtraInfo());
                nativeAdData = new ToutiaoNativeAdData(nativeAd, adListener,
                        ToutiaoNativeAdWorker.this);

                CipherHelper.decrypt("");

                // The listener is optional; without one, the loaded data is still kept in
                // nativeAdData.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Every request asks for one native ad of type 1 at image size 600x257, with deep links
     * allowed. A bid token is attached only when bidToken is non-null and non-empty.
     */
    private AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }

        // configureBuilder runs after the defaults above, so anything it sets on the builder takes
        // precedence.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return adSlot;
    }

    /**
     * Builds the same slot as loadAd, so any bidToken already held is included, then asks
     * TTAdSdk's manager for a bidding token with arguments false and 1.
     */
    @Override
    protected String getBiddingToken2() {
        AdSlot adSlot = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return biddingToken;
    }
}
