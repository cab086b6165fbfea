/*
 * Shows a text-with-icon view at the top center of the topmost activity's content frame and takes
 * it down on hide; because tipView keeps only the latest view, this manager has at most one tip on
 * screen at a time.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 悬浮提示：在当前页面顶部显示一条带图标的提示，隐藏时移除
 */
public class FloatTipManager {

    private static final FloatTipManager INSTANCE = new FloatTipManager();

    private TextView tipView;

    public static FloatTipManager getInstance() {
        return INSTANCE;
    }

    public void showTip(String text, int iconRes) {
        // Removing the previous tip first keeps repeated calls from stacking views.
        hideTip();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        tipView = new TextView(activity);
        tipView.setText(text);
        // The icon is drawn left of the text at its intrinsic size; an iconRes of 0 shows no icon.
        tipView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(tipView, params);
    }

    public void hideTip() {
        if (tipView != null && tipView.getParent() != null) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        // Cleared even when the view was never attached, so a second hideTip call does nothing.
        tipView = null;
    }
}
