/*
 * Shows a Baidu item as a text-only row. Construction fixes the padding and text colour, styling
 * can be changed later, and binding sets the title and sends clicks to the item.
 */
package com.velsania;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 百度内容条目的行：标题，点击交给条目
 */
public class BaiduItemView extends TextView {

    public BaiduItemView(Context context) {
        super(context);
        // Converts 16 dp to pixels with this view's display metrics; at density 3 the padding is
        // 48 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.DKGRAY);
    }

    public void setStyle(int backgroundColor, int textSizeSp) {
        setBackgroundColor(backgroundColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    public void setItemData(BaiduItem item) {
        setText(item.getTitle());
        // The click listener is replaced on every bind, so a reused row sends clicks only to the
        // item it currently shows.
        setOnClickListener(item::handleClick);
    }
}
