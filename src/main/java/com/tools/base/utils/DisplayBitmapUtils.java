/*
 * Keeps display state for the whole process in static fields and offers helpers built on it: dp
 * and px conversion from density, scaling against a base size of 800x480 or 480x800 chosen by
 * orientation, design and viewport sizes that callers store, and bitmap helpers for Base64, circle
 * cropping and mask cropping. A static initializer seeds density from system resources so
 * conversions work before any setup. initDisplayMetrics, or ensureInitialized which runs it until
 * it succeeds, then refreshes density, screen size, scale factors, touch slop and the real display
 * size. The mask-crop overloads turn drawables into bitmaps and all pass into cropToMask. Getters
 * return whatever was last stored, so reads before setup see the defaults.
 */
package com.tools.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavafen.template.CipherHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayBitmapUtils {
    /**
     * Set only when initDisplayMetrics got a context with resources; ensureInitialized checks it.
     */
    private static boolean initialized = false;


    public static float density = 1f;

    /**
     * Screen width divided by the base width of 800 or 480; scaleX leaves sizes unchanged while
     * this is 0 or 1.
     */
    private static float widthScale = 1f;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * -1 means no design size has been set. scaleToDesignWidth still works then, e.g. (int)(0.5 *
     * -1) gives 0.
     */
    private static int designWidth = -1;
    private static int designHeight = -1;

    private static int viewportHeight = -1;



    /**
     * Replaced by the scaled touch slop during initDisplayMetrics; stays 15 if that lookup fails.
     */
    public static int touchSlop = 15; // px
    public static int densityDpi;
    private static int viewportWidth = -1;
    private static float heightScale = 1f;
    public static float scaledDensity;


    /**
     * Full display size from the reflective call, or the screen size if that call fails.
     */
    private static int realWidth;
    private static int realHeight;

    public static int orientation;

    /**
     * Real size minus the app's display size, e.g. real height 2340 with screenHeight 2160 gives
     * 180.
     */
    private static int extraWidth;
    private static int extraHeight;

    public static final int ORIENTATION_LANDSCAPE  = 1;
    public static final int ORIENTATION_PORTRAIT  = 2;

    /**
     * Cached after the first successful Class.forName so later calls skip the lookup.
     */
    private static Class displayClass;

    public static int cropMode = 0;

    public static int reservedValue;

    static {
        // System resources need no Context, so dpToPx and similar give device values even before
        // initDisplayMetrics runs.
        Resources resources = Resources.getSystem();
        if (resources != null) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            density = dm.density;
        }
    }


    public static Bitmap decodeBase64Bitmap(String base64) {
        // Flag 0 is Base64.DEFAULT; malformed Base64 makes decode throw, and undecodable image
        // bytes make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean isPortrait() {
        // Compares the stored design size, not the screen; with both unset (-1 and -1) it returns
        // false.
        return designWidth < designHeight;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any alpha channel, so transparent areas come back
                // opaque after decoding.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data afterwards.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unwraps or renders both drawables, then defers to cropToMask; a null mask or any exception
     * gives null.
     */
    public static BitmapDrawable cropWithMask(Context context, Drawable srcPic, Drawable mask) {
        BitmapDrawable drawable = null;
        try {
            Bitmap bitmap = null;
            if (srcPic != null) {
                if (srcPic instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable)srcPic).getBitmap();
                } else {
                    bitmap = drawableToBitmap(srcPic);
                }
            }

            Bitmap maskBit = null;
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskBit = ((BitmapDrawable)mask).getBitmap();
                } else {
                    maskBit = drawableToBitmap(mask);
                }
            }
            drawable = cropToMask(context, bitmap, maskBit);
        } catch (Exception e) {

        }
        return drawable;
    }

    public static void setViewportSize(int width, int height) {
        viewportHeight = height;
        viewportWidth = width;
    }

    /**
     * E.g. a 1080 px wide portrait screen gives 1080 / 480 = 2.25, so scaleX(100) returns 225.
     */
    public static int scaleX(int size) {
        return (widthScale != 0 && widthScale != 1) ? (int)(size * widthScale) : size;
    }

    /**
     * Truncates where dpToPx rounds: density 1.5 and 3.3 dp give 4.95, so this returns 4 and
     * dpToPx returns 5.
     */
    public static int dpToPxTruncated(final float dpValue) {
        return (int) (dpValue * density);
    }

    public static int scaleToDesignHeight(float percent) {
        return (int)(percent * designHeight);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Only the flag is checked, so a first call with a null context leaves it unset and a later
     * call tries again.
     */
    public static void ensureInitialized(Context context) {
        if (initialized)
            return;
        initDisplayMetrics(context);
    }

    public static int dpToPx(final float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public static int scaleToDesignWidth(float percent) {
        return (int)(percent * designWidth);
    }

    public static void setTextStroke4(TextView textView) {
        setTextStrokeWidth(textView, 4);
    }

    /**
     * Builds a transparent bitmap the size of the mask. It crops the source to a centered square,
     * scales it to fit the mask, draws it aligned to the bottom and centered across, then keeps
     * only the pixels where the mask has alpha. A null mask, a source with a zero side, or any
     * exception gives null; a null source gives a fully transparent result.
     */
    public static BitmapDrawable cropToMask(Context context, Bitmap srcPic, Bitmap mask) {
        if (mask == null) {
            return null;
        }

        try {
            int maskWidth = mask.getWidth();
            int maskHeight  = mask.getHeight();

            Bitmap cropped = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);

            if (srcPic != null) {
                Bitmap srcBit = srcPic;
                int srcWidth = srcBit.getWidth();
                int srcHeight = srcBit.getHeight();

                if (srcWidth == 0 || srcHeight == 0) {
                    return null;
                }

                Matrix scaleMatrix = new Matrix();
                float scale;
                int widthOffset = 0;
                int heightOffset = 0;
                // E.g. a 400x300 source with a 100x120 mask: widthOffset 50 gives a 300x300
                // square, and scale 120/300 = 0.4 gives 120x120. offsetX is max(0, -10) = 0, so
                // the square starts at the left edge and its right 20 px fall outside.
                if (srcWidth > srcHeight) {
                    widthOffset = (srcWidth - srcHeight) / 2;
                    scale = (float)maskHeight / srcHeight;
                } else {
                    heightOffset = (srcHeight - srcWidth) / 2;
                    scale = (float)maskWidth / srcWidth;
                }

                scaleMatrix.postScale(scale, scale);
                Bitmap squareBitmap = Bitmap.createBitmap(srcBit, widthOffset, heightOffset, srcWidth - widthOffset * 2,
                        srcHeight - heightOffset * 2, scaleMatrix, true);

                // Uses the whole height difference, not half of it, which puts the square against
                // the bottom edge.
                int offsetY = Math.max(0, maskHeight - squareBitmap.getHeight());
                int offsetX = Math.max(0, (maskWidth - squareBitmap.getWidth()) / 2);

                if (squareBitmap != null) {
                    if (!squareBitmap.isRecycled()) {
                        canvas.drawBitmap(squareBitmap, offsetX, offsetY, null);
                    }
                }
            }

            Paint paint = new Paint();
            // DST_IN keeps the drawn source only where the mask is opaque, scaled by the mask's
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!mask.isRecycled()) {
                canvas.drawBitmap(mask, 0, 0, paint);
            }
            // A null context throws here; the catch turns that into a null return.
            return new BitmapDrawable(context.getResources(), cropped);
        } catch (Exception e) {

        }
        return null;
    }

    public static void setTextStrokeWidth(TextView textView, int width) {
        // Negative widths are clamped to 0. FILL_AND_STROKE strokes the glyph outlines as well as
        // filling them, which makes the text bolder.
        final int sw = width < 0 ? 0 : width;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(sw);
    }

    public static int getViewportHeight() {
        return viewportHeight;
    }

    public static int getViewportWidth() {
        return viewportWidth;
    }

    public static int getOrientation() {
        // Uses the real display size; a square display counts as portrait.
        if (realWidth > realHeight) {
            return ORIENTATION_LANDSCAPE;
        } else {
            return ORIENTATION_PORTRAIT;
        }
    }

    public static int getExtraWidth() {
        return extraWidth;
    }

    /**
     * Same as the Drawable overload except that the source is already a bitmap and is passed
     * through unchanged.
     */
    public static BitmapDrawable cropWithMask(Context context, Bitmap srcPic, Drawable maskPic) {
        BitmapDrawable drawable = null;
        try {

            Bitmap maskBit = null;
            if (maskPic != null) {
                if (maskPic instanceof BitmapDrawable) {
                    maskBit = ((BitmapDrawable)maskPic).getBitmap();
                } else {
                    maskBit = drawableToBitmap(maskPic);
                }
            }
            drawable = cropToMask(context, srcPic, maskBit);
        } catch (Exception e) {

        }
        return drawable;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static void setTextStroke2(TextView textView) {
        setTextStrokeWidth(textView, 2);
    }

    public static void setTextStroke1(TextView textView) {
        setTextStrokeWidth(textView, 1);
    }

    public static void setTextStroke3(TextView textView) {
        setTextStrokeWidth(textView, 3);
    }

    public static void initDisplayMetrics(Context context) {
        if (context != null && context.getResources() != null) {
            initialized = true;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
            scaledDensity = dm.scaledDensity;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            densityDpi = dm.densityDpi; // 屏幕密度 (120 / 160 / 240)

            boolean landscape = screenWidth > screenHeight;
            // The base size follows the screen orientation so both scale factors compare like with
            // like.
            int baseWidth = landscape ? 800 : 480;
            int baseHeight = landscape ? 480 : 800;

            widthScale = (float) screenWidth / baseWidth;
            heightScale = (float) screenHeight / baseHeight;

            // Catches Error rather than Exception, so a failing ViewConfiguration leaves touchSlop
            // at its default.
            try {
                final ViewConfiguration configuration = ViewConfiguration.get(context);
                if (configuration != null)
                    touchSlop = configuration.getScaledTouchSlop();
            } catch (Error error) {

            }

            // Must run after screenWidth and screenHeight are set, because the extra sizes are
            // computed from them.
            updateRealDisplaySize(context);
        }
    }

    /**
     * Crops the bitmap to a square whose side is the shorter one: the top of a tall image or the
     * horizontal middle of a wide one. It then draws it inside a circle on a transparent ARGB_8888
     * bitmap. A null bitmap throws.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        float roundPx;

        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;

        if (width <= height) {

            // Integer division before the float assignment, e.g. width 101 gives a radius of 50.
            roundPx = width / 2;

            top = 0;

            bottom = width;

            left = 0;

            right = width;

            height = width;

            dst_left = 0;

            dst_top = 0;

            dst_right = width;

            dst_bottom = width;

        } else {

            roundPx = height / 2;

            // E.g. 300x200 gives clip 50, so source columns 50 to 250 are used.
            float clip = (width - height) / 2;

            left = clip;

            right = width - clip;

            top = 0;

            bottom = height;

            width = height;

            dst_left = 0;

            dst_top = 0;

            dst_right = height;

            dst_bottom = height;

        }



        Bitmap output = Bitmap.createBitmap(width,

                height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);



        // Only the full alpha of this colour matters, because SRC_IN keeps source pixels where the
        // destination is opaque.
        final int color = 0xff424242;

        final Paint paint = new Paint();

        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);

        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);

        final RectF rectF = new RectF(dst);



        paint.setAntiAlias(true);



        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);

        canvas.drawCircle(roundPx, roundPx, roundPx, paint);



        // SRC_IN paints the bitmap only over the pixels the circle covered.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;

    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int pxToDpRounded(final float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        return (int)(pxValue / density);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is. Other drawables are rendered at their
     * intrinsic size, using RGB_565 when opaque to save memory. Running out of memory gives null.
     * A negative intrinsic size, as ColorDrawable reports, makes createBitmap throw, and nothing
     * here catches that.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = null;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        try {
            bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError error) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int scaleY(int size) {
        return (heightScale != 0 && heightScale != 1) ? (int)(size * heightScale) : size;
    }

    public static int getRealHeight() {
        return realHeight;
    }


    private static Method cachedMethod;
    private static Method sizeMethod;
    /**
     * From API 20, any display that is ON or in UNKNOWN state counts as on. Below that it asks
     * PowerManager.
     */
    public static boolean isScreenOn2(Context context) {
        if (Build.VERSION.SDK_INT >= 20) {
            DisplayManager dm = context.getSystemService(DisplayManager.class);
            for (Display display : dm.getDisplays()) {
                if (display.getState() == Display.STATE_ON || display.getState() == Display.STATE_UNKNOWN) {
                    return true;
                }
            }
            return false;
        }
        else{
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            return powerManager.isScreenOn();
        }

    }

    /**
     * Looks up a class and a method that takes a Point by decoded names, then invokes that method
     * on the default display so it fills outSize. Any exception falls back to the screen size with
     * extraHeight 0. orientation is recomputed even when the context is null.
     */
    private static void updateRealDisplaySize(Context context) {
        if (context != null) {

            WindowManager windowManager = context.getSystemService(WindowManager.class);
            Display defaultDisplay = windowManager.getDefaultDisplay();


            try{
                if (displayClass == null) {
                    displayClass = Class.forName(CipherHelper.decode(""));
                }
                Point outSize = new Point();
                Method method = displayClass.getMethod(CipherHelper.decode(""), Point.class);
                method.invoke(defaultDisplay, outSize);
                realWidth = outSize.x;
                realHeight = outSize.y;
                extraWidth = realWidth - screenWidth;
                extraHeight = realHeight - screenHeight;
            }catch (Exception e) {
                realHeight = screenHeight;
                realWidth = screenWidth;
                extraHeight = 0;
            }
        }
        orientation = getOrientation();
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static float dpToPxFloat(final float dpValue) {
        return (dpValue * density);
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static int getExtraHeight() {
        return extraHeight;
    }

    /**
     * Cubic ease-out with no clamping, e.g. start 0, end 100 and percent 0.5 give t1 0.125 and a
     * result of 87.5.
     */
    public static float easeOutCubic(float start, float end, float percent) {
        float t1 = (1f - percent) * (1f - percent) * (1f - percent);
        return start + (end - start) * (1f - t1);
    }

    /**
     * E.g. size 30, designBaseSize 360 and originalBaseSize 720 give 60. A zero designBaseSize
     * makes the ratio infinite, so a positive size casts to Integer.MAX_VALUE.
     */
    public static int scaleProportionally(float size, float designBaseSize, float originalBaseSize) {
        return (int) (size * (originalBaseSize / designBaseSize));
    }
}
