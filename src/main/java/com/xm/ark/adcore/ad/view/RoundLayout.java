/*
 * FrameLayout that clips itself and its children to a rounded rectangle of fixed 8dp radius, using
 * a view outline.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * 圆角容器：按圆角裁剪子控件（广告容器）
 */
public class RoundLayout extends FrameLayout {
    private final float radius;

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to px conversion. Example: at density 3.0 the radius is 24px.
        radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads width and height each time the outline is asked for, so the corners follow
                // size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow and the children would not be clipped.
        setClipToOutline(true);
    }
}
