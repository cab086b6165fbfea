/*
 * Sends a platform bid token, together with the position id and the client IP, to the ad server as
 * a protobuf request, and passes the decoded response or the error message to the listener. There
 * is one shared instance, and each call is a separate request.
 */
package unnamed;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

/**
 * S2S 竞价：把平台的竞价 token 交给广告服务端，服务端转回平台的竞价结果
 */
public class BiddingManager {

    private static final BiddingManager INSTANCE = new BiddingManager();

    public static BiddingManager getInstance() {
        return INSTANCE;
    }

    public void requestBidding(String bidToken, String positionId, String ip,
                               ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> listener) {
        // Protobuf setters throw on null, so the token and the position id are required, while a
        // null IP is sent as an empty string instead.
        KuaiShouS2SBiddingBean.Req request = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setToken(bidToken)
                .setPositionId(positionId)
                .setIp(ip == null ? "" : ip)
                .build();
        String url = NetSeverUtils.getUrl(null, CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        // Only the error's message reaches the listener, so the type of the error doesn't get
        // through.
        ProtobufNetRequest.requestBuilder(AdCore.getApplication(), KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(request)
                .Url(url)
                .Method(1)
                .Success(listener::onSuccess)
                .Fail(error -> listener.onFail(error.getMessage()))
                .build()
                .request();
    }
}
