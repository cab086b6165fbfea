/*
 * Loads ads through KsAdSDK, in bidding or plain mode. In bidding mode, loadAfterInit asks the
 * SDK's load manager for a bid token and sends it with the position id and ip through
 * BiddingManager. On a winning reply it rewrites the first bid's ecpm and win-notice URL, keeps
 * the JSON form in bidResponse and reports the win; otherwise it calls loadWithoutBidding. Bidding
 * failures are posted to the UI thread and end in loadNext plus failure statistics. Once
 * bidResponse is set, every scene from createSceneBuilder carries it. sendFailureStat and
 * requestEcpmInfo fill placeholders in configured URLs and send GET requests.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.template.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaishouBiddingLoader extends BiddingAdLoader {
    /**
     * Value put into the failure-report URL: 1 when the source type equals one fixed name, 2 for
     * any other type.
     */
    private static final int TYPE_MATCHED = 1;
    private static final int TYPE_UNMATCHED = 2;
    /**
     * JSON text of the winning bid response, written by handleBidResponse and read by
     * createSceneBuilder. It is also read while building the scene for a later bid token.
     */
    protected String bidResponse;

    public KuaishouBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mAdPositionBean, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, mAdPositionBean, adListener, adWorkerParams, str);
    }

    private String getBidToken() {
        // Returns null when the SDK has no load manager; loadAfterInit then treats the empty token
        // as failure 504.
        return KsAdSDK.getLoadManager() == null ? null : KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
    }

    private void handleLoadFailure(String code, String errorMsg) {
        // After a timeout, failures are dropped, so a late reply cannot advance the chain a second
        // time.
        if (isTimeOut){
            return;
        }
        loadNext();
        // The code and the message are joined around a fixed string into one failure text.
        loadFailStat(code + StringDecoder.decode("") + errorMsg);
        sendFailureStat();
    }

    private void onSourceRequestError(VolleyError volleyError) {
        String str2 = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void onEcpmRequestError(VolleyError volleyError) {
        String str2 = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void postLoadFailure(final String code, final String errorMsg) {
        // Runs handleLoadFailure on the UI thread, so loadNext and the statistics calls happen
        // there whichever thread reports the failure.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                handleLoadFailure(code, errorMsg);
            }
        });
    }

    private void onEcpmResponse(String str) {
        String str3 = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void onSourceResponse(String str) {
        String str3 = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // ECPM calculation is offered only in bidding mode.
        return isBiddingMode();
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            String bidToken = getBidToken();
            // TextUtils.isEmpty covers both a null and an empty token. The load stops before any
            // bidding request is sent.
            if (TextUtils.isEmpty(bidToken)) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            // The bidding request is asynchronous. Its result reaches the loader only through this
            // listener, either as notifyBidWin or as postLoadFailure.
            BiddingManager.getInstance().requestBidding(bidToken, this.positionId, this.ip, new ICommonRequestListener() {
                @Override
                public void onFail(String str) {
                    // Transport or server failures are reported with code 510 and the listener's
                    // own message.
                    postLoadFailure(String.valueOf(510), str);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onSuccess(Object resp) {
                    // The listener hands over an untyped object, which is cast to the protobuf
                    // bidding response.
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) resp);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String resultCode = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // Only result 1 with at least one bid counts as a win, and only the first bid
                    // is used. Anything else falls through to the failure path below.
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        String bidEcpmStr = String.valueOf(adBids.getBidEcpm());
                        if (!TextUtils.isEmpty(bidEcpmStr)) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            // The value substituted into the URL and written back as bidEcpm comes
                            // from getEcpm.
                            long bidEcpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)){
                                // Replaces a fixed placeholder in the win-notice URL with the
                                // ecpm, so an ecpm of 1500 puts "1500" into the URL.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(bidEcpm));
                            }
                            try {
                                // Protobuf messages are immutable. A new response is built through
                                // toBuilder, with the first bid carrying the updated bidEcpm and
                                // win-notice URL.
                                ksOriginResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(bidEcpm).setWinNoticeUrl(winNoticeUrl).build()).build();

                                // This JSON text is what createSceneBuilder later hands to the SDK
                                // as the bid response.
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                // The price is the ecpm divided by 100, so 1500 becomes 15.0. The
                                // loss-notice URL is passed on unchanged.
                                notifyBidWin(bidResponse,  (double)adBids.getEcpm() / 100.0D, winNoticeUrl, adBids.getLossNoticeUrl());
                                for (int i = 0; i < 10; i++) {}
                                return;
                            } catch (Exception unused) {
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    // Missing codes and messages are replaced with 512 and a fixed message before
                    // the failure is posted.
                    if (TextUtils.isEmpty(resultCode)) {
                        resultCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode("");
                    }
                    postLoadFailure(resultCode, errorMsg);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }
            });
            return;
        }
        // Outside bidding mode, the subclass loads directly and no token or bidding request is
        // made.
        loadWithoutBidding();
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        // A throwable from getAdvertisersInformation or from the cast is printed and ends the
        // method. A null result also leaves the statistics untouched.
        try {
            adInfo = (AdInfo) getAdvertisersInformation();
            if (adInfo == null){
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            StringDecoder.decode("");
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // When an app name is present, developer and package names are copied too. Otherwise
            // the product name stands in as the app name, and developer and package are left
            // unset.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                statisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                statisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                statisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                statisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            statisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }

    @Override
    protected void sendFailureStat() {
        // Runs only when a report URL is configured. Without an adLoader the source type is
        // treated as an empty string.
        if (this.sourceUrl != null) {
            String sourceType = this.adLoader != null ? this.adLoader.getSource().getSourceType() : "";
            int i = !sourceType.equals(StringDecoder.decode("")) ? TYPE_UNMATCHED : TYPE_MATCHED;
            String str = StringDecoder.decode("");
            if (i == TYPE_UNMATCHED) {
                int c = -1;
                // The hash picks a case, and equals confirms the match, since different strings
                // can share a hash. c stays -1 for any other type, which selects the last fallback
                // text.
                switch (sourceType.hashCode()) {
                    case 67034:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 0;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 2;
                        }
                        break;
                    default:
                        break;
                }
                if (c == 0) {
                    str = StringDecoder.decode("");
                } else if (c == 1) {
                    str = StringDecoder.decode("");
                } else if (c == 2) {
                    str = StringDecoder.decode("");
                } else {
                    str = StringDecoder.decode("");
                }
            }
            // Fill the placeholders of the report URL
            String replace = this.sourceUrl.replace(StringDecoder.decode(""), String.valueOf(this.adTypeId)).replace(StringDecoder.decode(""), String.valueOf(i)).replace(StringDecoder.decode(""), str);
            String str3 = AD_LOG_TAG + StringDecoder.decode("");
            String str4 = StringDecoder.decode("") + this.sourceUrl;
            String str5 = AD_LOG_TAG + StringDecoder.decode("");
            String str6 = StringDecoder.decode("") + replace;
            ((GETNetRequest) GETNetRequest.requestBuilder(AdCore.getApplication()).Url(replace).Success(this::onSourceResponse).Fail(this::onSourceRequestError).build()).request();
        }
    }

    /**
     * A null map or a missing key leaves the stored placement request id unchanged. A present
     * value is stored through its toString.
     */
    protected void recordPlacementRequestId(Map<String, Object> map) {
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(""));
            if (obj != null) {
                this.statisticsAdBean.setPlacementRequestId(obj.toString());
            }
        }
    }

    @Override
    protected void requestEcpmInfo() {
        // Runs only when an ECPM URL is configured. Two placeholders are filled with
        // getEcpmByProperty and bidType, and the filled URL is sent as a GET with onEcpmResponse
        // and onEcpmRequestError as callbacks.
        if (this.ecpmUrl != null) {
            String str2 = AD_LOG_TAG + StringDecoder.decode("");
            String str3 = StringDecoder.decode("") + getEcpmByProperty();
            String replace = this.ecpmUrl.replace(StringDecoder.decode(""), String.valueOf(getEcpmByProperty())).replace(StringDecoder.decode(""), String.valueOf(this.bidType));
            String str4 = AD_LOG_TAG + StringDecoder.decode("");
            String str5 = StringDecoder.decode("") + replace;
            ((GETNetRequest) GETNetRequest.requestBuilder(AdCore.getApplication()).Url(replace).Success(this::onEcpmResponse).Fail(this::onEcpmRequestError).build()).request();
        }
    }

    protected void runIfSdkReady(Runnable runnable) {
        // Without a load manager, the runnable is skipped and the chain moves on. Unlike
        // handleLoadFailure, this runs on the caller's thread, ignores isTimeOut and sends no
        // failure report.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        runnable.run();
    }

    protected KsScene.Builder createSceneBuilder() {
        // Long.parseLong throws NumberFormatException when positionId is not a decimal number.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.positionId));
        Map<String, String> hashMap = new HashMap<>();
        // The reward-callback user id and extra data travel to the SDK under two fixed keys.
        hashMap.put(StringDecoder.decode(""), makeRewardCallbackUserid());
        hashMap.put(StringDecoder.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(hashMap);
        // Added only when non-empty, so a load without a won bid builds a plain scene.
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        return builder;
    }

    @Override
    protected boolean isSupportC2s() {
        // Client-to-server bidding is always reported as supported, whatever the mode.
        return true;
    }
}
