/*
 * A debug row showing a setting's title, its current value and a right-hand button that opens an
 * edit dialog for entering a new value. bindEdit stores the item and fills all three texts from
 * its setting. The first tap creates one EditItemDialog titled from the stored item's setting, and
 * later taps reuse it. A value the dialog reports is handed to the setting, and the content text
 * changes only when the setting returns true. A long press on the content passes the shown text to
 * ClipboardUtils.encrypt and shows a toast.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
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
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.ClipboardUtils;

public class EditItemView extends LinearLayout implements DebugItemBinder {

    private TextView titleView;
    private TextView contentView;
    private TextView buttonView;

    /**
     * Set by bindEdit. It is read without a null check when the dialog is first built, so tapping
     * before any bind throws NullPointerException. The value callback does check it.
     */
    private DebugModelItemEditFac.DebugModelItemEdit editItem;

    /**
     * Created on the first tap and kept. Its title stays the one taken from the item bound at that
     * moment, but the value callback reads editItem each time, so values go to the item bound most
     * recently.
     */
    private EditItemDialog editDialog;

    /**
     * Stored by the constructor and used for the dialog and the toasts.
     */
    private Context context;

    public EditItemView(Context context) {
        this(context, null);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_edit_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);

        // Returning false leaves the long press unconsumed, so any further long-click handling of
        // the view can still run.
        contentView.setOnLongClickListener(v -> {
            CharSequence charSequence = contentView.getText();
            // The null check guards against getText returning null; an empty string still goes
            // through and is copied.
            if (null != charSequence) {
                ClipboardUtils.encrypt(getContext(), charSequence.toString());
                Toast.makeText(context, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
            }
            return false;
        });
    }

    private void initExtras() {

    }

    private void setupClickListener() {
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null == editDialog) {
                    String editTitle = ((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) (editItem.getIDebugModelItemSetting())).editDialogTitleShow();
                    editDialog = new EditItemDialog(context, editTitle);
                    editDialog.setOnValueListener(new EditItemDialog.ValueListener() {
                        @Override
                        public void onValueChanged(String value) {
                            // A null value, or a value reported while no item is bound, is ignored
                            // entirely.
                            if (value != null && editItem != null) {
                                // The setting decides whether to accept the value; a false result
                                // leaves the old text on screen.
                                boolean result = ((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) (editItem.getIDebugModelItemSetting())).onChangeValue(getContext(), value);
                                // 如果更改成功，contentView 显示更改后的值
                                if (result) {
                                    contentView.setText(value);
                                }
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                        }
                    });
                    // Both branches show the dialog: a new one on the first tap, the kept one
                    // afterwards.
                    editDialog.show();
                } else {
                    editDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        });
    }

    @Override
    public void bind(DebugModelItem item) {
        // Passing any item that is not a DebugModelItemEdit throws ClassCastException.
        bindEdit((DebugModelItemEditFac.DebugModelItemEdit) item);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void bindEdit(DebugModelItemEditFac.DebugModelItemEdit item) {
        this.editItem = item;
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        contentView.setText(item.getIDebugModelItemSetting().defaultValue());
        // The button label is set for each item, unlike the fixed labels in the other row views.
        buttonView.setText(item.getIDebugModelItemSetting().rightButtonShow());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run before setupClickListener, because buttonView stays null until the
        // layout has been inflated.
        initViews();
        initExtras();
        setupClickListener();
    }

}
