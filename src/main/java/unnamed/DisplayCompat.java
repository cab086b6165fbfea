package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

@Deprecated
public class DisplayCompat {
    static BaseImpl impl;
    private static class BaseImpl {

        public void getDisplaySize(Display display, Point outSize) {
            outSize.x = display.getWidth();
            outSize.y = display.getHeight();
        }
    }

    private static class Api13Impl extends BaseImpl {
        @Override
        @TargetApi(13)
        public void getDisplaySize(Display display, Point outSize) {
            display.getSize(outSize);
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= 13) {
            impl = new Api13Impl();
        }else {
            impl = new BaseImpl();
        }
    }

    /**
     * Places the size of the context's default display, in pixels, into outSize.
     *
     * @param context the context used to get the window manager
     * @param outSize a {@link Point} object in which to place the size
     */
    public static void getScreenSize(Context context , Point outSize) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        getDisplaySize(display, outSize);
    }

    public static void getDisplaySize(Display display, Point outSize) {
        impl.getDisplaySize(display, outSize);
    }

    public static int getDisplayWidth(Display display) {
        Point point = new Point();
        getDisplaySize(display, point);
        return point.x;
    }
}
