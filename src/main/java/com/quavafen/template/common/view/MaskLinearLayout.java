/*
 * Serves as a touch-blocking mask: a LinearLayout whose own touch handling claims every event it
 * receives. Touches its children do not take are stopped here and never reach views behind it. Its
 * four constructors only pass through to LinearLayout for code and XML inflation.
 */
package com.quavafen.template.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;

/**
 * 遮罩层
 */
public class MaskLinearLayout extends LinearLayout {

    public MaskLinearLayout(Context context) {
        super(context);
    }

    /**
     * Returning true from ACTION_DOWN onward makes this layout the target of the rest of the
     * gesture. Because super.onTouchEvent is never called, a click listener set on this layout
     * does not fire.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (67108864L > System.currentTimeMillis()) System.out.println(CipherHelper.decode(""));
        return true;
    }

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
