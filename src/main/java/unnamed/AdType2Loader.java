package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 百度广告类型 2 的加载器：百度加载器已废弃，同 BaiduBannerLoader，请求下一个广告源
 */
public class AdType2Loader extends BaiduBannerLoader {

    public AdType2Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                          IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}
