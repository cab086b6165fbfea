/*
 * Banner ad loader that reports failure for every load request and fetches no ad. Once
 * initialization is done, it records a load failure with code -100 and passes control to the next
 * ad source through loadNext(). Display work is limited to the banner container held by the worker
 * params: attachBanner fills it while it is hidden and doShow makes it visible. destroy defers to
 * the base class, and caching is reported as unsupported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 已废弃
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    private AdView adView;


    public BaiduBannerLoader(Context context, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }

    @Override
    protected void loadAfterInit() {
        // The failure is recorded before loadNext() so this source is already marked failed when
        // the chain moves on; no ad request is made here.
        loadFailStat(-100, CipherHelper.decrypt(""));
        //请求下一个广告源
        loadNext();
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }



    private void attachBanner() {
        // The container stays GONE after the banner view is added to fill it, so nothing appears
        // until doShow() sets it VISIBLE.
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public boolean isSupportCache() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows whatever the container already holds; no view is added here.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        for (int i = 0; i < 10; i++) {
        }
    }
}
