// Stand-in for the drama SDK's error view (com.bytedance.sdk.dp): a plain frame in its detail layout.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPErrorView extends FrameLayout {
    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
