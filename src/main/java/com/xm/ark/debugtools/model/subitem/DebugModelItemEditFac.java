/*
 * Builds EDIT items from three kinds of setting: a full ISettingEdit, an adapter that fills in the
 * button text and the dialog title, or a JumpTestISettingEdit whose texts are all given at
 * construction. All three factory methods end in the same constructor, so the item itself only
 * ever sees the ISettingEdit interface.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * 可编辑内容的调试项
 */
public class DebugModelItemEditFac {

    public DebugModelItem create(DebugModelItemEdit.ISettingEditAdapter setting) {
        return new DebugModelItemEdit(setting);
    }

    public DebugModelItem createItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    /**
     * Static, unlike create and createItem, so no factory instance is needed for this kind.
     */
    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            String rightButtonShow();

            /**
             * @return 修改成功时为 true
             */
            boolean onChangeValue(Context context, String value);

            String editDialogTitleShow();
        }

        /**
         * 只需给出标题、默认值和修改动作
         */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String rightButtonShow() {
                // Every adapter-based item shows this same button label unless a subclass
                // overrides it.
                return "Edit";
            }

            @Override
            public String editDialogTitleShow() {
                // Reuses the row title as the dialog title, so a subclass only needs showTitle,
                // defaultValue and onChangeValue.
                return showTitle();
            }
        }

        /**
         * 文案在构造时给出，只需实现修改动作
         */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            /**
             * Captured once at construction; defaultValue returns this same string every time it
             * is asked, even after onChangeValue succeeds.
             */
            private final String defaultValue;
            private final String title;
            private final String buttonText;
            private final String dialogTitle;

            public JumpTestISettingEdit(String defaultValue, String title, String buttonText, String dialogTitle) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.buttonText = buttonText;
                this.dialogTitle = dialogTitle;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }
        }

        private final ISettingEdit setting;

        /**
         * Package-private; from outside the package, items are made only through the factory
         * methods above.
         */
        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        public ISettingEdit getIDebugModelItemSetting() {
            return setting;
        }

        @Override
        public ItemType getItemType() {
            return ItemType.EDIT;
        }
    }
}
