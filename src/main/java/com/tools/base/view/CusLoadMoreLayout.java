/*
 * Has only the Context constructor, so it is created in code rather than inflated from layout XML.
 */
package com.tools.base.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Load-more footer of the drama lists.
 */
public class CusLoadMoreLayout extends ClassicsFooter {

    public CusLoadMoreLayout(Context context) {
        super(context);
    }
}
