/*
 * Wraps an on/off setting in a SWITCH item through create. SwitchItemView reads defaultValue to
 * set the initial state and passes each toggle to onChangeValue with the new checked state.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * 开关调试项
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean checked);
        }

        private final ISettingSwitch setting;

        /**
         * Package-private, so other packages go through create.
         */
        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        public ISettingSwitch getIDebugModelItemSetting() {
            return setting;
        }

        @Override
        public ItemType getItemType() {
            return ItemType.SWITCH;
        }
    }
}
