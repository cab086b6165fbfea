/*
 * Wraps a read-only value in a COPY item through create. The optional UpdateListener is a mutable
 * slot that stays null until setUpdateListener is called, so whoever reads it must check for null
 * first.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 可复制内容的调试项
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }

        public interface UpdateListener {
            void update();
        }

        private final ISettingCopy setting;
        private UpdateListener updateListener;

        /**
         * Package-private; create is the way in from other packages.
         */
        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        public ISettingCopy getIDebugModelItemSetting() {
            return setting;
        }

        public UpdateListener getUpdateListener() {
            return updateListener;
        }

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        @Override
        public ItemType getItemType() {
            return ItemType.COPY;
        }
    }
}
