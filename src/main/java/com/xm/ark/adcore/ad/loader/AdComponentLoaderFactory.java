/*
 * Turns a source name into an AdSource, and a config item into an AdLoader, by reflection, after
 * first asking unnamed.AdLoaderFactory and then unnamed.AdLoaderFactory2 for a loader. Every
 * failure, from a missing class to a wrong constructor or a cast error, is caught and becomes
 * null, so callers need only a null check.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 按名称从已集成的广告平台组件中创建广告源和广告加载器（先问 SDK 内置的加载器工厂，再问百度的）；未集成的组件返回 null
 */
public class AdComponentLoaderFactory {

    public static AdSource tryCreateAdSource(String sourceType) {
        try {
            // The class name joins CipherHelper output with the source type; Class.newInstance
            // needs an accessible no-argument constructor.
            Class<?> cls = Class.forName(CipherHelper.decrypt("") + sourceType + CipherHelper.decrypt(""));
            return (AdSource) cls.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                        IAdListener listener, AdWorkerParams params, String sessionId) {
        // The second factory is asked only when the first returns null, and reflection runs only
        // when both do.
        AdLoader loader = unnamed.AdLoaderFactory.createLoader(context, source, item, listener, params, sessionId);
        if (loader == null) {
            loader = unnamed.AdLoaderFactory2.createLoader(context, source, item, listener, params, sessionId);
        }
        if (loader != null) {
            return loader;
        }
        try {
            // The reflected class name also includes the item's ad type, so each source and ad
            // type pair needs its own class.
            Class<?> cls = Class.forName(CipherHelper.decrypt("") + source.getSourceType()
                    + CipherHelper.decrypt("") + item.getAdType());
            // The class must have a public constructor taking exactly these six types in this
            // order.
            return (AdLoader) cls.getConstructor(Context.class, AdSource.class, PositionConfigBean.PositionConfigItem.class,
                    IAdListener.class, AdWorkerParams.class, String.class)
                    .newInstance(context, source, item, listener, params, sessionId);
        } catch (Throwable e) {
            return null;
        }
    }
}
