/*
 * Row view for a SWITCH item. The constructor inflates the layout into this view and looks up the
 * two widgets. bind then casts the generic item and copies the title and the state from its
 * setting into them. Passing an item of another type to bind throws ClassCastException.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

public class SwitchItemView extends LinearLayout implements DebugItemBinder {

    private TextView titleView;
    private CompoundButton switchView;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_switch_item, this);
        titleView = findViewById(R.id.tv_item_title);
        switchView = findViewById(R.id.sw_item);
    }

    @Override
    public void bind(DebugModelItem item) {
        bindSwitch((DebugModelItemSwitchFac.DebugModelItemSwitch) item);
    }

    public void bindSwitch(DebugModelItemSwitchFac.DebugModelItemSwitch item) {
        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch setting = item.getIDebugModelItemSetting();
        titleView.setText(setting.showTitle());
        // The listener is cleared before setChecked. Otherwise restoring the stored state, for
        // example when a reused row is bound again, would call onChangeValue as if the user had
        // toggled the switch.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(setting.defaultValue());
        switchView.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(getContext(), checked));
    }
}
