/*
 * Acts as a spacer whose height always comes from BarUtils' status bar height, while its width
 * follows the parent's measure spec as usual.
 */
package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;

/**
 * Spacer as tall as the system status bar, for pages drawn under it.
 */
public class FakeStatusBar extends View {

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is ignored entirely, so a layout_height set in XML has no effect on
        // this view.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), BarUtils.getStatusBarHeight());
    }
}
