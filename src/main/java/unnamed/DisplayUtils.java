package unnamed;

import android.content.res.Resources;

public class DisplayUtils {
    public float density = Resources.getSystem()
                                    .getDisplayMetrics()
                                    .density;

    /**
     * dp2px.
     *
     * @param dp dp value
     * @return pixel value
     */
    public static int dp2px(float dp) {
        float density = Resources.getSystem()
                                 .getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static float px2dp(int px) {
        float density = Resources.getSystem()
                                 .getDisplayMetrics().density;
        return px / density;
    }

    public int dpToPx(float dp) {
        return (int)(dp * density + 0.5f);
    }

    public float pxToDp(int px) {
        return px / density;
    }
}
