// Stand-in for SmartRefreshLayout 1.x's InternalClassics: ClassicsHeader/Footer's shared body, a spinner shown while busy.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import unnamed.HeaderComponent;
import unnamed.RefreshContainer;
import unnamed.RefreshKernelHandle;

public abstract class InternalClassics extends LinearLayout implements HeaderComponent {
    protected final ProgressBar progressView;

    protected InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isHorizontalDragEnabled() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onPullProgress(float percent, int offset, int height) {
    }

    @Override
    public void onReleaseStart(@NonNull RefreshContainer layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshContainer layout, int height, int maxDragHeight) {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshContainer layout, boolean success) {
        progressView.setVisibility(GONE);
        // Returns 0 in this stub, so the layout closes at once, unlike SmartRefreshLayout's
        // classics header and footer, which return a finish delay (500 ms by default) to show the
        // result first.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void attachKernel(@NonNull RefreshKernelHandle kernel, int height, int maxDragHeight) {
    }
}
