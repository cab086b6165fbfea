/*
 * Operations of the CSJ module, each driven by a ContentConfig: news loading needs a Context, and
 * short-video loading needs an Activity.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 穿山甲资讯与小视频模块
 */
public interface ICsjModule {

    void loadInfo(Context context, InfoParams params, ContentConfig config);

    void loadVideo(Activity activity, VideoParams params, ContentConfig config);
}
