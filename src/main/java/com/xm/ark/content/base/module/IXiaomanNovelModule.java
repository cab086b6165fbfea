/*
 * Loads novel content for the XIAOMAN platform into an Activity, given novel parameters and a
 * configuration.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.novel.NovelParams;

/**
 * XIAOMAN 平台的小说模块
 */
public interface IXiaomanNovelModule {

    void loadNovel(Activity activity, NovelParams params, ContentConfig config);
}
