/*
 * Keeps the row's listener and bound ad item as plain fields. Each setter replaces the previous
 * value and accepts null.
 */
package com.velsania;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告条目的行
 */
public class AdItemView extends FrameLayout {
    private ItemListener listener;
    private AdItem item;

    public AdItemView(Context context) {
        super(context);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setItemData(AdItem item) {
        this.item = item;
    }

    /**
     * 广告条目的回调
     */
    public interface ItemListener {
    }
}
