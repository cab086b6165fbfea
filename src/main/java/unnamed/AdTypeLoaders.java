/*
 * Fourteen loaders for ad types 2 through 15, each a subclass of BaiduBannerLoader that passes
 * every constructor argument on unchanged. They add no fields or overrides, so every one of these
 * types loads exactly as BaiduBannerLoader does, and they differ only in class name.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/*
 * 百度广告类型 2–15 的加载器（AdLoaderFactory2 按类型创建）：百度加载器已废弃，同 BaiduBannerLoader，请求下一个广告源
 */

class AdType2Loader extends BaiduBannerLoader {
    /**
     * Type 2 behaves exactly as BaiduBannerLoader; an override added here changes type 2 alone.
     */
    AdType2Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 3 behaves exactly as BaiduBannerLoader; an override added here changes type 3 alone.
 */
class AdType3Loader extends BaiduBannerLoader {
    AdType3Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 4 behaves exactly as BaiduBannerLoader; an override added here changes type 4 alone.
 */
class AdType4Loader extends BaiduBannerLoader {
    AdType4Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 5 behaves exactly as BaiduBannerLoader; an override added here changes type 5 alone.
 */
class AdType5Loader extends BaiduBannerLoader {
    AdType5Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 6 behaves exactly as BaiduBannerLoader; an override added here changes type 6 alone.
 */
class AdType6Loader extends BaiduBannerLoader {
    AdType6Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 7 behaves exactly as BaiduBannerLoader; an override added here changes type 7 alone.
 */
class AdType7Loader extends BaiduBannerLoader {
    AdType7Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 8 behaves exactly as BaiduBannerLoader; an override added here changes type 8 alone.
 */
class AdType8Loader extends BaiduBannerLoader {
    AdType8Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 9 behaves exactly as BaiduBannerLoader; an override added here changes type 9 alone.
 */
class AdType9Loader extends BaiduBannerLoader {
    AdType9Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 10 behaves exactly as BaiduBannerLoader; an override added here changes type 10 alone.
 */
class AdType10Loader extends BaiduBannerLoader {
    AdType10Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 11 behaves exactly as BaiduBannerLoader; an override added here changes type 11 alone.
 */
class AdType11Loader extends BaiduBannerLoader {
    AdType11Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 12 behaves exactly as BaiduBannerLoader; an override added here changes type 12 alone.
 */
class AdType12Loader extends BaiduBannerLoader {
    AdType12Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 13 behaves exactly as BaiduBannerLoader; an override added here changes type 13 alone.
 */
class AdType13Loader extends BaiduBannerLoader {
    AdType13Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 14 behaves exactly as BaiduBannerLoader; an override added here changes type 14 alone.
 */
class AdType14Loader extends BaiduBannerLoader {
    AdType14Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}

/**
 * Type 15 behaves exactly as BaiduBannerLoader; an override added here changes type 15 alone.
 */
class AdType15Loader extends BaiduBannerLoader {
    AdType15Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                   IAdListener adLoadListener, AdWorkerParams params, String entryId) {
        super(context, adSource, positionConfig, adLoadListener, params, entryId);
    }
}
