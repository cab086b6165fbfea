/*
 * Inflates its layout into itself and wires the back arrow to finish the host. The right icon
 * shows only through setBarRightView. setBarRightClickListener goes on the llRightContent
 * container, so the whole right area takes taps and its listener is set apart from the icon.
 */
package com.telravik.tool.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.telravik.tool.databinding.CommonTitleBarBinding;

/**
 * Page title bar: back arrow (finishes the host activity), title, optional right-hand icon.
 */
public class CommonTitleBar extends FrameLayout {

    private final CommonTitleBarBinding binding;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivBack.setOnClickListener(v -> {
            // When the context is not itself an Activity, such as a ContextThemeWrapper around
            // one, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setBarTitle(String title) {
        binding.title.setText(title);
    }

    public void setBarRightView(@DrawableRes int resId) {
        binding.ivRight.setImageResource(resId);
        binding.ivRight.setVisibility(VISIBLE);
    }

    public void setBarRightClickListener(View.OnClickListener listener) {
        binding.llRightContent.setOnClickListener(listener);
    }
}
