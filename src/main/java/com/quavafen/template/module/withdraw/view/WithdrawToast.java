/*
 * Shows a long toast centred on screen, either with caller-supplied text or with a fixed layout,
 * and can cancel it. Both show methods post their work through ThreadUtils.runInUIThread, because
 * the view and toast work is done inside that posted block. All methods share one static Toast,
 * created lazily from the global context. Each show call inflates a fresh view and sets it on that
 * shared instance.
 */
package com.quavafen.template.module.withdraw.view;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.tools.base.utils.GlobalContext;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.lang.reflect.Field;

public class WithdrawToast {
    /**
     * One instance shared by showToast, showCustomToast and cancelToast. It stays null until the
     * first show call runs its UI block.
     */
    private static Toast toast;


    /**
     * 在界面中央显示自定义布局的Toast
     *
     * @param content 显示的消息
     */
    public static void showToast(final String content) {
        // The content is captured by the lambda and only read when the posted block runs.
        ThreadUtils.runInUIThread(() -> {
            // Inflating with a null parent means the layout's own root layout parameters are not
            // applied.
            View view = LayoutInflater.from(GlobalContext.getInstance().getContext())
                    .inflate(R.layout.view_withdraw_toast, null);
            TextView tvToastContent = view.findViewById(R.id.tv_toast_content);
            tvToastContent.setText(content);

            // Checked twice, once outside and once inside the lock, so that only one Toast is
            // created even if two posted blocks race. Later calls reuse it.
            if (toast == null) {
                synchronized (ToastUtils.class) {
                    if (toast == null) {
                        toast = new Toast(GlobalContext.getInstance().getContext());
                    }
                }
            }
            // Gravity, duration and view are set on every call because the Toast is shared and the
            // view changes each time.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
            for (int i = 0; i < 10; i++) {
            }
        }, false);
        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));
    }

    /**
     * 在界面中央显示固定布局的Toast
     */
    public static void showCustomToast() {
        ThreadUtils.runInUIThread(() -> {
            View view = LayoutInflater.from(GlobalContext.getInstance().getContext())
                    .inflate(R.layout.layout_custom_360_toast, null);

            if (toast == null) {
                synchronized (ToastUtils.class) {
                    if (toast == null) {
                        toast = new Toast(GlobalContext.getInstance().getContext());
                    }
                }
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
            if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }, false);
        if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 取消Toast
     */
    public static void cancelToast() {
        // Does nothing if no show block has run yet. It cancels whatever view the shared toast
        // currently holds.
        if (toast != null) {
            toast.cancel();
        }
        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));
    }

    private static Object readField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        // Only fields declared directly on the runtime class of target are found, including
        // private ones. Inherited fields are not searched, and a missing name throws
        // NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            Object obj = field.get(target);
            if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
            return obj;
        }
        for (int i = 0; i < 10; i++) {
        }
        return null;
    }
}
