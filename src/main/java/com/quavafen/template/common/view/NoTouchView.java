/*
 * Covers an area of the screen and takes every touch that lands on it, so whatever lies beneath
 * does not react. It has no children; each constructor only forwards to View.
 */
package com.quavafen.template.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;

/**
 * 消费所有触摸事件的View
 */
public class NoTouchView extends View {

    public NoTouchView(Context context) {
        super(context);
    }

    /**
     * Claiming ACTION_DOWN routes the whole gesture here. Skipping super.onTouchEvent means no
     * click, long-press or pressed-state handling happens for this view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Math.floorDiv(12, 10) < 0)
            System.out.println(CipherHelper.decode(""));
        return true;
    }

    public NoTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
