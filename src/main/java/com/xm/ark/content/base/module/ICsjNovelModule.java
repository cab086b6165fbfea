/*
 * Loads CSJ novel content into an Activity from novel parameters and a content configuration.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.novel.NovelParams;

/**
 * 穿山甲小说模块
 */
public interface ICsjNovelModule {

    void loadNovel(Activity activity, NovelParams params, ContentConfig config);
}
