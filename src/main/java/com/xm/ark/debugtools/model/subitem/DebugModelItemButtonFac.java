/*
 * Wraps a button setting in a debug item of type BUTTON. A view later reads the setting back to
 * show its title and to call onClick with a context. MISettingButton fixes the title at
 * construction, so a subclass only has to write onClick.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * 按钮调试项
 */
public class DebugModelItemButtonFac {

    public DebugModelItem create(DebugModelItemButton.ISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    /**
     * 标题在构造时给出，只需实现点击动作
     */
    public abstract static class MISettingButton implements DebugModelItemButton.ISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }
    }

    public static class DebugModelItemButton extends DebugModelItem {

        public interface ISettingButton {
            String showTitle();

            void onClick(Context context);
        }

        private final ISettingButton setting;

        /**
         * Package-private, so code outside this package builds the item through create.
         */
        DebugModelItemButton(ISettingButton setting) {
            this.setting = setting;
        }

        public ISettingButton getIDebugModelItemSetting() {
            return setting;
        }

        @Override
        public ItemType getItemType() {
            return ItemType.BUTTON;
        }
    }
}
