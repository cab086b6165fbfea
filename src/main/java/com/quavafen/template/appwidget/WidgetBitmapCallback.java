/*
 * Holds what one widget cover-image load needs until its bitmap arrives. It then passes the
 * bitmap, together with the RemoteViews, counter, Context, item list and index it was built with,
 * to DramaPin2x2WidgetProvider's companion handleCoverLoaded.
 */
package com.quavafen.template.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.tools.base.utils.BitmapUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封面图片加载回调。加载完成后连同 AppWidget 的 RemoteViews、计数器等参数
 * 一并交给 DramaPin2x2WidgetProvider 处理。
 */
public final class WidgetBitmapCallback implements BitmapUtils.BitmapCallback {
    /**
     * All five fields are assigned once in the constructor and forwarded unchanged. The counter is
     * the caller's own AtomicInteger reference, so its value is shared with every other holder of
     * it.
     */
    public final RemoteViews remoteViews;
    public final AtomicInteger counter;
    public final Context context;
    public final List items;
    public final int dramaIndex;

    public WidgetBitmapCallback(RemoteViews remoteViews, AtomicInteger counter, Context context, List items, int dramaIndex) {
        this.remoteViews = remoteViews;
        this.counter = counter;
        this.context = context;
        this.items = items;
        this.dramaIndex = dramaIndex;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // Arguments go in constructor order, with the loaded bitmap appended last.
        DramaPin2x2WidgetProvider.Companion.handleCoverLoaded(
                remoteViews,
                counter,
                context,
                items,
                dramaIndex,
                bitmap);
    }
}
