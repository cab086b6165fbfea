/*
 * Builds the debug settings page for the given activity as a DebugModel with six editable items,
 * appended in a fixed order. Two jump items save a test key through DebugFileStore.putKey. The
 * channel and version-code items check that the input is numeric, then store it in the
 * DebugFileConfig singleton. The product-id item only runs the input through AdCore.processInput
 * and shows the result in a toast, and the user-id item writes to the inner buy service. Each
 * ISettingEdit item supplies its title, default value, button text and dialog title, and its
 * onChangeValue returns whether the input was accepted.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

public class InformationEdit {

    /**
     * 创建DEBUG模型
     */
    public static DebugModel createDebugModel(Activity activity) {
        // Read once from the application context and passed to both jump items as their starting
        // value; their save callbacks look up the ID again through Machine.getDeviceAndroidId with
        // the callback's own context.
        String androidId = Machine.getAndroidId(AdCore.getApplication());


        DebugModelItem debugModelItemTestId = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")) {
            @Override
            public boolean onChangeValue(Context context, String input) {
                String value;
                // Input equal to the decrypted constant is replaced by the device's Android ID, so
                // that value never has to be typed. Any other input, including an empty string, is
                // stored exactly as typed.
                if (CipherHelper.decrypt("").equals(input)) {
                    value = Machine.getDeviceAndroidId(context);
                } else  {
                    value = input;
                }
                // Both jump items save through this same DebugFileStore.putKey call, so whichever
                // item is saved last decides the stored key.
                DebugFileStore.putKey(value);
                ToastUtils.showShort(CipherHelper.decrypt(""));
                for (int i = 0; i < 10; i++) {}
                // This item accepts every input; there is no path that returns false.
                return true;
            }
        });

        DebugModelItem debugModelItemTestChannel = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")) {
            @Override
            public boolean onChangeValue(Context context, String input) {
                String value;
                // Same constant-to-Android-ID mapping as the item above. Unlike that item, empty
                // input is not stored as empty.
                if (CipherHelper.decrypt("").equals(input)) {
                    value = Machine.getDeviceAndroidId(context);
                } else if (TextUtils.isEmpty(input)) {
                    // Empty input becomes a decrypted prefix followed by the current epoch
                    // milliseconds, so each empty save produces a new value.
                    value = CipherHelper.decrypt("") + System.currentTimeMillis();
                } else {
                    value = input;
                }
                DebugFileStore.putKey(value);
                ToastUtils.showShort(CipherHelper.decrypt(""));
                if (Build.BRAND.equals(CipherHelper.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return true;
            }
        });

        // The channel override editor starts from AdCore.getChannelOrDefault() and accepts only
        // input that parses as an int.
        DebugModelItem debugModelItemChannel = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                String title = CipherHelper.decrypt("");
                for (int i = 0; i < 10; i++) {}
                return title;
            }

            @Override
            public String defaultValue() {
                String value = AdCore.getChannelOrDefault();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return value;
            }

            @Override
            public String rightButtonShow() {
                String text = CipherHelper.decrypt("");
                for (int i = 0; i < 10; i++) {}
                return text;
            }

            @Override
            public boolean onChangeValue(Context context, String input) {
                String val = input;
                try {
                    // The parse is a validation step only; its result is discarded. "12" passes.
                    // "12a", an empty string, null and out-of-range values such as "3000000000"
                    // throw NumberFormatException, which skips the save and reaches return false.
                    Integer.parseInt(val);
                    if (!TextUtils.isEmpty(val)) {
                        // A value equal to the decrypted constant is stored as the empty string
                        // rather than as typed.
                        if (CipherHelper.decrypt("").equals(val)) {
                            val = "";
                        }
                        // Persisted in the DebugFileConfig singleton under a decrypted key that is
                        // separate from the key the version-code item uses.
                        DebugFileConfig.getInstance().putValue(CipherHelper.decrypt(""), val);
                        ToastUtils.showShort(CipherHelper.decrypt(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return false;
            }

            @Override
            public String editDialogTitleShow() {
                String title = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }
        });


        DebugModelItem debugModelItemPrdId = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                String title = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                // The field starts with the current product id after it has been passed through
                // the same AdCore.processInput conversion that onChangeValue applies.
                String value = AdCore.processInput(AdCore.getPrdid());
                if (Build.BRAND.equals(CipherHelper.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return value;
            }

            @Override
            public String rightButtonShow() {
                String text = CipherHelper.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return text;
            }

            @Override
            public boolean onChangeValue(Context context, String input) {
                try {
                    // Nothing is persisted here: the processed value is only shown in a toast. If
                    // processInput throws NumberFormatException, the catch below shows a toast and
                    // rejects the input.
                    String val = AdCore.processInput(input);
                    ToastUtils.showShort(CipherHelper.decrypt("") + val);
                    String message = CipherHelper.decrypt("") + input + CipherHelper.decrypt("") + val;
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(CipherHelper.decrypt(""));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return false;
                }
                if (Build.BRAND.equals(CipherHelper.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return true;
            }

            @Override
            public String editDialogTitleShow() {
                String title = CipherHelper.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }
        });

        //【用户ID】
        DebugModelItem debugModelItemUserId = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                String title = CipherHelper.decrypt("");
                if (Build.BRAND.equals(CipherHelper.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                // When the inner buy service has no user id, the field falls back to the device
                // Android ID, so the editor never opens blank because of a missing id.
                String userId = AdCore.getInnerBuyService().getUserId();
                if (TextUtils.isEmpty(userId)) {
                    userId = Machine.getDeviceAndroidId(AdCore.getApplication());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return userId;
                }
                if (Build.BRAND.equals(CipherHelper.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return userId;
            }

            @Override
            public String rightButtonShow() {
                String text = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return text;
            }

            @Override
            public boolean onChangeValue(Context context, String input) {
                // Empty or null input is rejected with a toast and the stored user id is left
                // unchanged.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort(CipherHelper.decrypt(""));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return false;
                }
                // Accepted input is passed directly to the inner buy service with no further
                // checks.
                AdCore.getInnerBuyService().setUserId(input);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return true;
            }

            @Override
            public String editDialogTitleShow() {
                String title = CipherHelper.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }
        });

        DebugModelItem debugModelItemVersionCode = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                String title = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                // The app version code comes from the scene-ad module service and is turned into
                // text by concatenating it with an empty string, e.g. 105 becomes "105".
                int appVersionCode = ModuleService.getService(IModuleSceneAdService.class).getAppVersionCode();
                String def = "" + appVersionCode;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return def;
            }

            @Override
            public String rightButtonShow() {
                String text = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return text;
            }

            @Override
            public boolean onChangeValue(Context context, String input) {
                String val = input;
                try {
                    // Same int validation as the channel item, but with no constant-to-empty
                    // mapping: any int within range is stored as typed.
                    Integer.parseInt(val);
                    if (!TextUtils.isEmpty(val)) {
                        // Stored under the version-code key in DebugFileConfig. The item returns
                        // true only after this write succeeds.
                        DebugFileConfig.getInstance().putValue(CipherHelper.decrypt(""), val);
                        ToastUtils.showShort(CipherHelper.decrypt(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < 10; i++) {}
                return false;
            }

            @Override
            public String editDialogTitleShow() {
                String title = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return title;
            }
        });

        // The model is created with a decrypted title, and items are added in the order they are
        // appended here.
        DebugModel model = DebugModel.newDebugModel(activity, CipherHelper.decrypt(""))
                .appendItem(debugModelItemTestId)
                .appendItem(debugModelItemTestChannel)
                .appendItem(debugModelItemChannel)
                .appendItem(debugModelItemPrdId)
                .appendItem(debugModelItemUserId)
                .appendItem(debugModelItemVersionCode);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return model;
    }
}
