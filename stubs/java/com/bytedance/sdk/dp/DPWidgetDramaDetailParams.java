// Stand-in for the drama SDK's detail-widget parameters (com.bytedance.sdk.dp): the drama, offset, listener, close.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDramaDetailParams {
    public View.OnClickListener mCloseListener;
    public DPDrama mDrama;
    public int mBottomOffset;
    public IDPDramaListener mListener;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams drama(DPDrama drama) {
        mDrama = drama;
        return this;
    }

    public DPWidgetDramaDetailParams bottomOffset(int offset) {
        mBottomOffset = offset;
        return this;
    }

    public DPWidgetDramaDetailParams listener(IDPDramaListener listener) {
        mListener = listener;
        return this;
    }
}
