// Stand-in for the drama SDK's pull-to-refresh frame (com.bytedance.sdk.dp): a plain frame in its detail layout.
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPRefreshLayout2 extends FrameLayout {
    public DPRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
