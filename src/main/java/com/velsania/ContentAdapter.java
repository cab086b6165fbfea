/*
 * Feeds a list widget from FeedItem objects, using two kinds of row view. getItemViewType maps
 * BaiduItem entries to BAIDU and everything else, null included, to XIAOMAI_AD. getView reuses
 * convertView when it is given, otherwise builds a BaiduItemView or AdItemView, and then binds the
 * item. The list passed to setItems is held by reference, not copied, and getCount is 0 until it
 * is set.
 */
package com.velsania;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public final class ContentAdapter extends BaseAdapter {
    private List<FeedItem> items;
    private AdItemView.ItemListener listener;

    public void setItems(List<FeedItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final FeedItem item = getItem(position);
        if (item instanceof BaiduItem) {
            return ItemType.BAIDU.ordinal();
        }

        // 其余条目一律使用广告样式
        return ItemType.XIAOMAI_AD.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        final Context context = parent.getContext();

        // The ordinal from getItemViewType is turned back into an enum here, so ItemType order
        // must stay in step with getViewTypeCount, which returns its length.
        if (ItemType.BAIDU == ItemType.values()[viewType]) {
            if (convertView == null) {
                convertView = new BaiduItemView(context);
            }
        } else {
            if (convertView == null) {
                convertView = new AdItemView(context);
                // A new ad row gets explicit left and right bounds spanning the app screen width
                // before it is first laid out.
                convertView.setLeft(0);
                convertView.setRight(ScreenUtils.getAppScreenWidth());
            }
        }


        FeedItem data = getItem(position);

        if (convertView instanceof BaiduItemView) {
            final BaiduItemView itemView = (BaiduItemView) convertView;
            itemView.setStyle(Color.WHITE, 18);

            if (data instanceof BaiduItem) {
                final BaiduItem item = (BaiduItem) data;
                itemView.setItemData(item);
                // onImpression runs on every bind, including rebinds when a row scrolls back into
                // view, not once per item.
                item.onImpression(convertView);
            }
        } else {
            // Only AdItem data is bound; any other non-Baidu item leaves the ad row as created or
            // as recycled.
            if (data instanceof AdItem) {
                AdItemView itemView = (AdItemView) convertView;
                AdItem item = (AdItem) data;
                itemView.setListener(listener);
                itemView.setItemData(item);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.values().length;
    }

    public void setListener(AdItemView.ItemListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public FeedItem getItem(int i) {
        // A null list yields null, which getItemViewType maps to an ad row; an index outside the
        // list throws from List.get.
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public enum ItemType {
        BAIDU, XIAOMAI_AD
    }
}
