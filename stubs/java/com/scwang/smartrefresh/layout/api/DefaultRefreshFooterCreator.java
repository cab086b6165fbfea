// Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import unnamed.BooleanChecker;
import unnamed.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    BooleanChecker createRefreshFooter(Context context, RefreshLayout layout);
}
