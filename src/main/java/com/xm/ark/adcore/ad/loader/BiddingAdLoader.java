/*
 * Base for ad sources that can take part in server-side bidding. A priority of 0 puts the loader
 * in bidding mode, and a won bid stores its price and notice URLs and then falls through to the
 * subclass's plain load. Showing triggers the win-report hook after the normal show. The report
 * and statistics hooks are empty here, for subclasses to fill in.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 参与 S2S 竞价的广告源：竞价层（priority 0）先向服务端竞价，拿到平台的出价后带着竞价结果加载；
 * 展示时上报竞得（ecpmUrl），加载失败时上报竞败（sourceUrl）
 */
public abstract class BiddingAdLoader extends AdLoader {

    protected static final String AD_LOG_TAG = CipherHelper.decrypt("");

    /** 用户 IP，随竞价请求带给服务端 */
    protected String ip;
    /** 竞败通知地址 */
    protected String sourceUrl;
    /** 竞得通知地址 */
    protected String ecpmUrl;
    protected int adTypeId;
    protected int bidType;
    /** 胜出的广告源，竞败通知里带上它的平台 */
    protected AdLoader adLoader;

    public BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                           IAdListener listener, AdWorkerParams params, String sessionId) {
        super(context, source, positionConfig, listener, params, sessionId);
        adTypeId = positionConfig.getAdType();
    }

    /**
     * 不竞价时直接加载
     */
    protected abstract void loadWithoutBidding();

    public boolean isBiddingMode() {
        return positionConfig.getPriority() == 0;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isSupportC2s() {
        return false;
    }

    /**
     * 竞价胜出：记下出价与通知地址，带着平台的竞价结果加载
     */
    protected void notifyBidWin(String bidResponse, double bidEcpm, String winNoticeUrl, String lossNoticeUrl) {
        // The fields are written before loadWithoutBidding, so the subclass load and the later
        // show-time win report see the bid price and both notice URLs.
        ecpm = bidEcpm;
        ecpmUrl = winNoticeUrl;
        sourceUrl = lossNoticeUrl;
        loadWithoutBidding();
    }

    @Override
    public void show(Activity activity) {
        // The win report runs only after the parent show returns, and on every show of this
        // loader.
        super.show(activity);
        requestEcpmInfo();
    }

    /** 上报竞得 */
    protected void requestEcpmInfo() {
    }

    /** 上报竞败 */
    protected void sendFailureStat() {
    }

    /** 写入广告主信息（应用名、描述等）的统计 */
    protected void setAdvertisersEvent() {
    }

    protected String makeRewardCallbackUserid() {
        return AdCore.getUserIdentify();
    }

    protected String makeRewardCallbackExtraData() {
        // The session id serves as the extra data for reward callbacks, alongside the user
        // identity from AdCore.
        return sessionId;
    }
}
