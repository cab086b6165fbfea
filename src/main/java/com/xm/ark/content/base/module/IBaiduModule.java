/*
 * Baidu news module operations: createLoader returns an InfoLoader for the given params and
 * configuration, while loadInfo starts loading from the same inputs without returning a loader.
 */
package com.xm.ark.content.base.module;

import android.content.Context;

import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 百度资讯模块
 */
public interface IBaiduModule {

    InfoLoader createLoader(Context context, InfoParams params, ContentConfig config);

    void loadInfo(Context context, InfoParams params, ContentConfig config);
}
