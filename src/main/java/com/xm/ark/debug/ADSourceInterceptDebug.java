/*
 * Shows a debug page with two rows: a copyable list of the ad source names already loaded, and an
 * editable list of sources to intercept. The intercepted list is stored in DebugFileStore under
 * this class's simple name, which is shared within the package as KEY_INTERCEPTED. Editing stores
 * the raw text as entered; on display, the stored values are joined back with the store's
 * separator.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.debugtools.DebugToolUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 广告源拦截调试页：列出已加载的广告源，编辑要拦截的广告源（存在调试值文件中）
 */
class ADSourceInterceptDebug {

    /**
     * The key is taken from the class name, so renaming the class changes where the value is
     * stored, and earlier entries are then no longer found.
     */
    static final String KEY_INTERCEPTED = ADSourceInterceptDebug.class.getSimpleName();

    private final Activity activity;

    ADSourceInterceptDebug(Activity activity) {
        this.activity = activity;
    }

    void show() {
        DebugModel model = DebugModel.newDebugModel(activity, "AD source intercept")
                .appendItem(new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return "loaded";
                    }

                    @Override
                    public String defaultValue() {
                        // The source manager is not asked before the SDK is ready; until then the
                        // row shows an empty string.
                        if (!AdCore.isSdkReady()) {
                            return "";
                        }
                        return TextUtils.join(",", AdSourceManager.requireInstance().getLoadedSourceNames());
                    }
                }))
                .appendItem(new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "intercepted";
                    }

                    @Override
                    public String defaultValue() {
                        // A missing key shows as an empty box; otherwise the stored values are
                        // joined with the store's own separator.
                        String[] values = DebugFileStore.getValues(KEY_INTERCEPTED);
                        return values == null ? "" : TextUtils.join(DebugFileStore.valueSeparator, values);
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Edit";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        DebugFileStore.putPair(KEY_INTERCEPTED, value);
                        // Always returns true; the text is stored without any checks, an empty
                        // string included.
                        return true;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        // The edit dialog reuses the row title.
                        return showTitle();
                    }
                }));
        DebugToolUtils.clearAndGet(activity).addModel(model).launch();
    }
}
