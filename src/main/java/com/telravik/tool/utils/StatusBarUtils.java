/*
 * Switches an activity's status bar icons between dark and light by changing a single bit in its
 * decor view's system UI visibility flags.
 */
package com.telravik.tool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

    /**
     * Light status bar (dark icons) when {@code light}, else light icons. API 23+.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light-status-bar flag doesn't exist below API 23, so on older devices the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes and every
        // other visibility flag stays as it was.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
