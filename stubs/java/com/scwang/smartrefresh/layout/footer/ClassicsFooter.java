// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a spinner shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

import unnamed.BooleanChecker;

public class ClassicsFooter extends InternalClassics implements BooleanChecker {

    public ClassicsFooter(Context context) {
        super(context);
    }

    /**
     * Sets the spinner's size, in dp.
     */
    public ClassicsFooter ṕ(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        progressView.setLayoutParams(new LayoutParams(px, px));
        return this;
    }

    /**
     * No-more-data switch; the footer has no text to change, the layout stops loading more. Returns true (handled).
     */
    @Override
    public boolean check(boolean noMoreData) {
        return true;
    }
}
