/*
 * FrameLayout wrapping one inner FrameLayout, which callers get through getMediaViewLayout and
 * fill with media.
 */
package com.xm.ark.adcore.ad.view.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 原生广告的媒体区域：平台的视频或图片放进 getMediaViewLayout()
 */
public class MediaViewLayout extends FrameLayout {

    private final FrameLayout mediaViewLayout;

    public MediaViewLayout(Context context) {
        super(context);
        mediaViewLayout = new FrameLayout(context);
        // The inner frame matches the parent's width and wraps its content's height.
        addView(mediaViewLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public FrameLayout getMediaViewLayout() {
        return mediaViewLayout;
    }
}
