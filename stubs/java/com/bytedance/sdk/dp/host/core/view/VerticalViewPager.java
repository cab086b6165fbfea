// Stand-in for the drama SDK's vertical pager that holds the episodes (com.bytedance.sdk.dp): a plain frame in its detail layout.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VerticalViewPager extends FrameLayout {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
