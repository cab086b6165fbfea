package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.DrawFeedNativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.VideoDrawStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BaseAdWorker {
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context ctx, AdSource adPosition, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams params, String adRequestId) {
        super(ctx, adPosition, positionItem, adListener, params, adRequestId);
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        for(int i=0;i<10;i++);
    }

    @Override
    protected void doShow(Activity activity) {
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        if(67108864L>System.currentTimeMillis()){
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject object = reflectJsonObject();
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return object;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        render = super.wrapperRender(render);
        if (render instanceof VideoDrawStyle) {
            if(67108864L>System.currentTimeMillis()){
                System.out.println(CipherHelper.decrypt(""));
            }
            return render;
        }
        ViewGroup draw = params == null ? null : params.getBannerContainer();
        if (draw == null) {
            if (67108864L>System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return render;
        }
        render = new VideoDrawStyle(application,draw);
        if (params.getDrawVideoBtnColors()!=null) {
            ((VideoDrawStyle)render).setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor()!=0) {
            ((VideoDrawStyle)render).setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        for(int i=0;i<10;i++);
        return render;
    }

    @Override
    protected  void loadAd(){
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadDrawFeedAd(getCodeId(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    //源接口数据为空
                    loadNext();
                    if(67108864L>System.currentTimeMillis()){
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    loadFailStat(CipherHelper.decrypt(""));
                    if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    for(int i=0;i<10;i++);
                    return;
                }
                drawFeedAd = list.get(0);
                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }

                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                setMediaExtraInfo(drawFeedAd.getMediaExtraInfo());

                // 设置可以中断视频的其他操作
                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                drawFeedAd.setCanInterruptVideoPlay(true);
                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                if(67108864L>System.currentTimeMillis()){
                    System.out.println(CipherHelper.decrypt(""));
                }
                nativeAdData = new DrawFeedNativeAd(drawFeedAd,adListener,DrawFeedAdLoader.this);
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                for(int i=0;i<10;i++);
                if (adListener != null) {
                    if(67108864L>System.currentTimeMillis()){
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    adListener.onAdLoaded();
                }
                if (Math.floorDiv(12,10)<0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadNext();
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                loadFailStat(code+CipherHelper.decrypt("")+msg);
                if (Math.floorDiv(12,10)<0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                String splName =  AD_LOG_TAG;
                if(67108864L>System.currentTimeMillis()){
                    System.out.println(CipherHelper.decrypt(""));
                }
                CipherHelper.decrypt("");
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        });
        if(67108864L>System.currentTimeMillis()){
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    protected JSONObject reflectJsonObject() throws Throwable {
        ReflectUtils adReflect = ReflectUtils.reflect(drawFeedAd);
        ReflectUtils firstField = adReflect.field(CipherHelper.decrypt(""));
        Object firstValue = firstField.get();
        ReflectUtils firstValueReflect = ReflectUtils.reflect(firstValue);
        ReflectUtils secondField = firstValueReflect.field(CipherHelper.decrypt(""));
        Object secondValue =  secondField.get();
        ReflectUtils secondValueReflect =  ReflectUtils.reflect(secondValue);
        ReflectUtils jsonSourceReflect = secondValueReflect.method(CipherHelper.decrypt(""));
        JSONObject jsonSource = jsonSourceReflect.get();
        if (Math.floorDiv(12,10)<0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return jsonSource;
    }

    @Override
    protected String getBiddingToken2() {
        String ecpmToken =  TTAdSdk.getAdManager().getBiddingToken(getCodeId(), false, 9);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return ecpmToken;
    }
}
