/*
 * Zero-size marker view. When it is detached from its window, which happens when its parent leaves
 * the window, it calls an optional one-method listener.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的占位视图：所在的容器被移出窗口时通知监听器
 */
public class ObservableRemoveView extends View {

    /**
     * Only one listener is kept; setting another replaces it, and null turns notification off.
     */
    private RemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The super call runs first, so the view is already detached when the listener runs.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemoved();
        }
    }

    public interface RemoveListener {
        void onRemoved();
    }
}
