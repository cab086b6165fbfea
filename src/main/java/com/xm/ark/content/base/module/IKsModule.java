/*
 * Loads KS video content into an Activity from video parameters and a content configuration.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 快手小视频与直播电商模块
 */
public interface IKsModule {

    void loadVideo(Activity activity, VideoParams params, ContentConfig config);
}
