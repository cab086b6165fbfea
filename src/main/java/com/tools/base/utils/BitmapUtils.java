/*
 * Android image helpers: dip-to-pixel conversion from the system display density, corner rounding
 * by masking, and Glide loads that hand a bitmap to a callback, warm the cache or fill an
 * ImageView. The two callback loaders take their context from GlobalContext, while preloadImage
 * and loadImage use the caller's. Every Glide request here uses DiskCacheStrategy.ALL.
 */
package com.tools.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapUtils {

    /**
     * Read once when the class loads, from the system resources, so it follows the default display
     * and not any particular Context's configuration.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dipToPx(int dip) {
        // Rounds to the nearest pixel: at density 2.75, 3 dp is 8.25 and gives 8.
        return Math.round(dip * density);
    }

    /**
     * Draws a white rounded rectangle as a mask, then paints the source with SRC_IN so only pixels
     * inside that shape remain and the corners turn transparent. The result has the source's size
     * in ARGB_8888. Any exception, such as a zero-sized source, is printed and yields null.
     */
    @Nullable
    public static Bitmap roundCorners(Bitmap source, float radius) {
        try {
            Bitmap target = Bitmap.createBitmap(source.getWidth(), source
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // Must come after the mask is drawn: SRC_IN keeps source pixels only where the mask is
            // already opaque.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, null, rect, paint);
            return target;   // 修改圆角
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * The bitmap is center-cropped to width by height before it reaches the callback. The callback
     * runs only when the load succeeds; a failed load calls nothing here.
     */
    public static void loadBitmap(String url, int width, int height, int placeholderId, final BitmapCallback callback) {
        Glide.with(GlobalContext.getInstance().getContext())
                .asBitmap()
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapReady(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Fetches into Glide's caches without showing anything, so a later load of the same URL can be
     * served from cache.
     */
    public static void preloadImage(Context context, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload();
    }

    /**
     * Works like loadBitmap but without centerCrop, so the bitmap is not cropped to the target's
     * aspect ratio.
     */
    public static void loadBitmapWithCallback(String url, int width, int height, int placeholderId, final BitmapCallback callback) {
        Context context = GlobalContext.getInstance().getContext();

        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapReady(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * The view's tag holds the last URL loaded into it. A repeat of that URL uses a plain target;
     * a new URL uses a target that shows the placeholder when the load starts or is cleared, and
     * the drawable when it is ready.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .apply(requestOptions);
        if (imageView.getTag() != null && imageView.getTag().equals(url)) {
            builder.into(new DrawableImageViewTarget(imageView));
        } else {
            builder.into(new DrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                    imageView.setImageDrawable(placeholder);
                }
            });
        }

        // Set after the request starts so the next call for this view can compare against it; this
        // replaces any tag the caller had stored on the view.
        imageView.setTag(url);
    }


}
