/*
 * Alert dialog listing the titles of ExpandItem options; tapping one passes that item to the
 * OnSelectListener, if one is set, and closes the dialog. Titles are read once when the dialog is
 * built, so later changes to the items are not shown.
 */
package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 从候选值中选一个的对话框
 */
public class SelectDialog extends AlertDialog {

    public interface OnSelectListener {
        void onSelect(ExpandItem item);
    }

    private OnSelectListener selectListener;

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        setTitle(title);
        // A null list gives an empty dialog instead of failing.
        List<ExpandItem> options = items == null ? new ArrayList<>() : items;
        List<String> titles = new ArrayList<>();
        for (ExpandItem item : options) {
            titles.add(item.showTitle());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (selectListener != null) {
                // The position indexes straight into options because the titles were added in the
                // same order.
                selectListener.onSelect(options.get(position));
            }
            // Dismissed even when no listener is set, so a tap always closes the dialog.
            dismiss();
        });
        setView(listView);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }
}
