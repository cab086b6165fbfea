/*
 * Describes an entry whose value is picked from a candidate list. The setting supplies the current
 * label, the title of the picking page and the candidates, and onChangeValue receives the
 * ExpandItem the user chose. There is no factory method; the constructor is public.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import java.util.List;

/**
 * 从候选值中切换的调试项
 */
public class DebugModelItemChangeFac {

    public static class DebugModelItemChange extends DebugModelItem {

        public interface ISettingChange {
            String showTitle();

            /**
             * 当前值的显示文案
             */
            String defaultChange();

            String changePageTitle();

            /**
             * 候选值
             */
            List<ExpandItem> defaultValue();

            void onChangeValue(Context context, ExpandItem item);
        }

        private final ISettingChange setting;

        public DebugModelItemChange(ISettingChange setting) {
            this.setting = setting;
        }

        public ISettingChange getIDebugModelItemSetting() {
            return setting;
        }

        @Override
        public ItemType getItemType() {
            return ItemType.CHANGE;
        }
    }
}
