/*
 * Has only the Context constructor, so it is created in code rather than inflated from layout XML.
 */
package com.tools.base.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Pull-to-refresh header of the drama lists.
 */
public class CusRefreshLayout extends ClassicsHeader {

    public CusRefreshLayout(Context context) {
        super(context);
    }
}
