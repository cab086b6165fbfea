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

import unnamed.u18d5;
import unnamed.u1d46;
import unnamed.u9df;

public class BitmapUtils {

    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dipToPx(int dip) {
        return Math.round(dip * density);
    }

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

    public static void loadBitmap(String url, int width, int height, int placeholderId, final BitmapCallback callback) {
        Glide.with(GlobalContext.getInstance().getContext())
                .asBitmap()
                .load(url)
                .ᑄ()
                .diskCacheStrategy(DiskCacheStrategy.Ϫ)
                .into(new u9df<Bitmap>(width, height) {
                    @Override
                    public void ᑄ(@NonNull Bitmap resource, @Nullable u18d5<? super Bitmap> transition) {
                        callback.onBitmapReady(resource);
                    }

                    @Override
                    public void Ᏸ(@Nullable Drawable placeholder) {

                    }
                });
    }

    public static void preloadImage(Context context, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.Ϫ)
                .ᥒ();
    }

    public static void loadBitmapWithCallback(String url, int width, int height, int placeholderId, final BitmapCallback callback) {
        Context context = GlobalContext.getInstance().getContext();

        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.Ϫ)
                .into(new u9df<Bitmap>(width, height) {
                    @Override
                    public void ᑄ(@NonNull Bitmap resource, @Nullable u18d5<? super Bitmap> transition) {
                        callback.onBitmapReady(resource);
                    }

                    @Override
                    public void Ᏸ(@Nullable Drawable placeholder) {

                    }
                });
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.Ϫ);

        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .apply(requestOptions);
        if (imageView.getTag() != null && imageView.getTag().equals(url)) {
            builder.into(new u1d46(imageView));
        } else {
            builder.into(new u1d46(imageView) {
                @Override
                public void ᑄ(@NonNull Drawable resource, @Nullable u18d5<? super Drawable> transition) {
                    super.ᑄ(resource, transition);
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void ᗤ(@Nullable Drawable placeholder) {
                    super.ᗤ(placeholder);
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void ョ(@Nullable Drawable placeholder) {
                    super.ョ(placeholder);
                    imageView.setImageDrawable(placeholder);
                }
            });
        }

        imageView.setTag(url);
    }


}
