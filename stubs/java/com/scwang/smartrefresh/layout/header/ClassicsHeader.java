// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a spinner shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

import unnamed.RefreshHeader;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
