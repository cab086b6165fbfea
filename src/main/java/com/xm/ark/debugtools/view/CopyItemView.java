/*
 * A debug row that shows a titled value and copies the displayed value when its button is tapped.
 * setCopyItem fills the title and content once, and registers an update listener on the item so
 * that bindCopy fills them again from the item's setting whenever the item signals an update. The
 * copy button reads the text currently on screen rather than the item, so it uses whatever the
 * most recent refresh put there. The constructor keeps the passed Context for the toasts and the
 * clipboard call.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.CipherHelper;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.ClipboardUtils;

public class CopyItemView extends LinearLayout implements DebugItemBinder {

    private TextView titleView;
    private TextView contentView;
    private TextView buttonView;

    /**
     * Stored by the constructor and used only inside the click listener, for the toasts and for
     * ClipboardUtils.encrypt.
     */
    private Context context;

    public CopyItemView(Context context) {
        this(context, null);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_copy_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
    }

    @Override
    public void bind(DebugModelItem item) {
        // Passing any item that is not a DebugModelItemCopy throws ClassCastException.
        setCopyItem((DebugModelItemCopyFac.DebugModelItemCopy) item);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Called only through the update listener that setCopyItem registers, and repeats the same two
     * text updates.
     */
    private void bindCopy(DebugModelItemCopyFac.DebugModelItemCopy item) {
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        contentView.setText(item.getIDebugModelItemSetting().defaultValue());
        for (int i = 0; i < 10; i++) {}
    }

    public void setCopyItem(DebugModelItemCopyFac.DebugModelItemCopy item) {
        // The lambda captures this item, so each update notification re-reads the title and value
        // from this item's setting into this view.
        item.setUpdateListener(() -> bindCopy(item));
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        contentView.setText(item.getIDebugModelItemSetting().defaultValue());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    private void setButtonText() {
        buttonView.setText(CipherHelper.decrypt(""));
    }

    private void setupCopyClick() {
        buttonView.setOnClickListener(new OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The text comes from the TextView, so a value changed only in the item and not
                // yet refreshed is not the one copied.
                String text = contentView.getText().toString();
                // TextUtils.isEmpty treats "" as empty. An empty value shows a toast and copies
                // nothing.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
                } else {
                    // A non-empty value is passed to ClipboardUtils.encrypt together with the
                    // stored context, and a second toast follows.
                    ClipboardUtils.encrypt(context, text);
                    Toast.makeText(context, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {}
            }
        });
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is assigned before any listener is created, and initViews runs before
        // setButtonText and setupCopyClick, since both of those need buttonView.
        this.context = context;
        initViews();
        setButtonText();
        setupCopyClick();
    }

}
