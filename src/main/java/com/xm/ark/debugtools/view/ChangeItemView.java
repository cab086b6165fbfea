/*
 * A debug row that shows a setting's title and current value, and lets the user choose a new value
 * from a selection dialog. bindChange stores the item and fills in the title and content texts.
 * The first tap on the action button builds a SelectDialog from the stored item's setting, and
 * later taps reuse that dialog. When the dialog reports a choice, the setting is told about the
 * change and the content text is rewritten to show the chosen entry.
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
import com.xm.ark.debugtools.dialog.SelectDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

public class ChangeItemView extends LinearLayout implements DebugItemBinder {

    private TextView titleView;
    private TextView contentView;
    private TextView actionButton;

    /**
     * Set by bindChange. The click listener dereferences it without a null check, so tapping
     * before any bind throws NullPointerException.
     */
    private DebugModelItemChangeFac.DebugModelItemChange changeItem;

    /**
     * Built on the first tap and never reset. Its title, default value and listener come from the
     * item that was bound at that moment; a later bind to another item keeps using this same
     * dialog.
     */
    private SelectDialog selectDialog;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_change_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        actionButton = findViewById(R.id.tv_item_button);
    }

    private void setButtonText() {
        actionButton.setText(CipherHelper.decrypt(""));
    }

    private void setupClickListener() {
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is created lazily, so binding a row that is never tapped creates no
                // dialog.
                if (null == selectDialog) {
                    DebugModelItemChangeFac.DebugModelItemChange.ISettingChange setting = ((DebugModelItemChangeFac.DebugModelItemChange.ISettingChange) changeItem.getIDebugModelItemSetting());
                    selectDialog = new SelectDialog(getContext(), setting.changePageTitle(), setting.defaultValue());
                    selectDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(ExpandItem item) {
                            // The setting is notified even when the reported item is null; only
                            // the displayed text is skipped in that case.
                            setting.onChangeValue(getContext(), item);
                            if (null != item) {
                                // The content becomes two lines: for a chosen entry titled "prod"
                                // whose data is 2, it shows "prod", a line break, then "2".
                                contentView.setText(item.showTitle() + "\n" + item.data().toString());
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                        }
                    });
                }
                // Reached on every tap, whether the dialog was just built or reused.
                selectDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {}
            }
        });
    }

    @Override
    public void bind(DebugModelItem item) {
        bindChange((DebugModelItemChangeFac.DebugModelItemChange) item);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void bindChange(DebugModelItemChangeFac.DebugModelItemChange item) {
        this.changeItem = item;
        // The cast assumes the setting implements ISettingChange; any other setting type throws
        // ClassCastException.
        DebugModelItemChangeFac.DebugModelItemChange.ISettingChange settingItem = (DebugModelItemChangeFac.DebugModelItemChange.ISettingChange) item.getIDebugModelItemSetting();
        titleView.setText(settingItem.showTitle());
        // The initial content comes from defaultChange, while the dialog's preselection comes from
        // defaultValue, so the two can differ.
        contentView.setText(settingItem.defaultChange());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must come first, because setButtonText and setupClickListener both use
        // actionButton, which is null until inflation.
        initViews();
        setButtonText();
        setupClickListener();
    }

}
