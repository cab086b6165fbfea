/*
 * A list row for a debug item that shows one tappable button, with the label and the tap action
 * both taken from the bound item's setting. The constructors chain into the three-argument one,
 * which inflates the layout and then attaches the tap listener. bind stores the item so that the
 * listener can reach its setting later. A tap before any bind only records the click for tracking,
 * because the listener checks the stored item for null.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.CipherHelper;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

public class ButtonItemView extends LinearLayout implements DebugItemBinder {

    private TextView buttonText;
    /**
     * Null until bindButtonItem runs. The click listener reads it on each tap, so it always acts
     * on the item bound most recently.
     */
    private DebugModelItemButtonFac.DebugModelItemButton buttonItem;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which is why the findViewById that follows can find tv_button.
        inflate(getContext(), R.layout.view_button_item, this);
        buttonText = findViewById(R.id.tv_button);
    }

    private void initStyle() {
    }

    private void setupClickListener() {
        buttonText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The cast assumes that every button item's setting implements ISettingButton; any
                // other setting type throws ClassCastException here on tap.
                if (null != buttonItem) {
                    ((DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) buttonItem.getIDebugModelItemSetting()).onClick(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        });

    }

    @Override
    public void bind(DebugModelItem item) {
        // Passing any item that is not a DebugModelItemButton throws ClassCastException.
        bindButtonItem((DebugModelItemButtonFac.DebugModelItemButton) item);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void bindButtonItem(DebugModelItemButtonFac.DebugModelItemButton item) {
        this.buttonItem = item;
        // Only the label is refreshed here; the tap action is looked up from the stored item when
        // the button is tapped.
        buttonText.setText(item.getIDebugModelItemSetting().showTitle());
        for (int i = 0; i < 10; i++) {}
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run before setupClickListener, because buttonText stays null until the
        // layout has been inflated.
        initViews();
        initStyle();
        setupClickListener();
    }

}
