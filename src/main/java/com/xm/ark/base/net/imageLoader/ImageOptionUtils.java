/*
 * Initializes the global Universal-Image-Loader singleton with its default configuration for the
 * given context.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载器（Universal-Image-Loader）的全局配置
 */
public class ImageOptionUtils {

    public static void initImageLoaderConfig(Context context) {
        // The isInited check makes repeat calls do nothing, so several entry points may call this
        // without reconfiguring the loader.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
