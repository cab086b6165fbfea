/*
 * Static helpers that route a URL to Lottie or Glide by its lowercase suffix and show the result
 * in a LottieAnimationView or ImageView. Lottie loads loop indefinitely and swallow failures
 * unless a listener is passed. Glide loads turn on data-only disk caching for URLs ending in
 * DISK_CACHED_SUFFIX. Most wrappers funnel into loadAnimationWithListeners or loadImageWithSize.
 * The asset and preload helpers need GlobalContext to hold a context first.
 */
package com.tools.base.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.telravik.tool.utils.ThreadUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.quavafen.template.CipherHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import com.bumptech.glide.request.target.Target;

/**
 * Glide 和 Lottie 的统一封装类
 * 支持本地和网络资源加载
 */
public class ImageLoader {

    // 文件后缀常量
    private static final String DISK_CACHED_SUFFIX = CipherHelper.decrypt("");
    /**
     * Suffix, compared against the lowercased URL, that sends a URL to Lottie in
     * loadAnimationWithCallback and loadAnimationAuto.
     */
    private static final String LOTTIE_SUFFIX_PRIMARY = CipherHelper.decrypt("");
    /**
     * Second Lottie suffix, recognized only by loadAnimationAuto, whereas
     * loadAnimationWithCallback would hand such a URL to Glide.
     */
    private static final String LOTTIE_SUFFIX_SECONDARY = CipherHelper.decrypt("");

    /**
     * 加载 Lottie 动画
     */
    public static void loadAnimation(final LottieAnimationView view, final String url) {
        // With a null callback, Lottie failures are absorbed and Glide results go unreported.
        loadAnimationWithCallback(view, url, null);
    }

    /**
     * 加载 Lottie 动画（带资源图）
     */
    public static void loadAnimationWithPlaceholder(final LottieAnimationView view, final String url,
                                                   @DrawableRes final int placeholderResId) {
        // The resource is used only when url is empty, so a non-empty URL that fails does not fall
        // back to it.
        loadAnimationWithFallback(view, url, placeholderResId, null);
    }

    /**
     * 加载 Lottie 动画（带回调）
     */
    public static void loadAnimationWithCallback(final LottieAnimationView view, final String url,
                                                final ResultCallback callback) {
        // Returns without calling the callback, so a caller waiting for success or error gets
        // neither for an empty URL or null view.
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }

        // 根据文件类型选择加载方式
        final String lowerUrl = url.toLowerCase();
        // Lowercasing only affects matching, and the original URL is what gets loaded.
        if (lowerUrl.endsWith(LOTTIE_SUFFIX_PRIMARY)) {
            loadAnimationWithListeners(view, url,
                    composition -> {
                        if (callback != null) {
                            callback.success();
                        }
                    },
                    throwable -> {
                        if (callback != null) {
                            callback.error();
                        }
                    });
        } else {
            // Any other URL is drawn by Glide into the Lottie view as a plain ImageView. IMMEDIATE
            // priority ranks it ahead of lower-priority queued requests.
            final RequestBuilder<Drawable> request = Glide.with(view.getContext())
                    .load(url)
                    .priority(Priority.IMMEDIATE);

            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                             Target<Drawable> target,
                                             DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    // Returning false lets Glide finish normally, so the drawable is still set on
                    // the view after the callback runs.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                           Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    // False keeps Glide's default failure handling after the callback.
                    return false;
                }
            }).into(view);
        }
    }

    /**
     * 加载 Lottie 动画资源文件
     */
    public static void loadLocalAnimation(LottieAnimationView view, String assetName) {
        try {
            // fromAssetSync reads the asset on the calling thread, and any exception from reading
            // or applying it is logged and leaves the view unchanged.
            view.setComposition(LottieCompositionFactory.fromAssetSync(
                            GlobalContext.getInstance().getContext(), assetName)
                    .getValue());
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 Lottie 动画（带循环播放）
     */
    public static void loadLoopingAnimation(final LottieAnimationView view, final String url) {
        // Same looping load with no listeners, so failures are ignored silently.
        loadAnimationWithListeners(view, url, null, null);
    }

    /**
     * 加载图片
     */
    public static void loadImage(final Context context, final ImageView imageView, final String url) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // DATA caches only the original downloaded bytes on disk, and other URLs use Glide's
        // default strategy.
        if (url.toLowerCase().endsWith(DISK_CACHED_SUFFIX)) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * LottieAnimationView 加载动画（带监听器）
     */
    public static void loadAnimationWithListeners(LottieAnimationView view, String url,
                                                 LottieOnCompositionLoadedListener listener,
                                                 LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }

        // Lottie fetches the URL asynchronously, and playback starts once the composition arrives.
        view.setAnimationFromUrl(url);

        // An empty listener is installed when none is given, so failures are absorbed instead of
        // reaching Lottie's default failure handling.
        view.setFailureListener(failureListener != null ? failureListener : throwable -> { });

        if (listener != null) {
            // Composition listeners are added, not replaced, so repeated calls on one view
            // accumulate them and earlier callbacks can fire again.
            view.addLottieOnCompositionLoadedListener(listener);
        }

        // Every Lottie load through this method loops indefinitely.
        view.setRepeatCount(ValueAnimator.INFINITE);
        view.playAnimation();
    }

    /**
     * Glide 简单加载图片
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        loadImageWithSize(context, imageView, url, 0, 0);
    }

    /**
     * 通过 LottieCompositionFactory 加载动画
     */
    public static void preloadAnimation(String url) {
        // Starts an asynchronous fetch and discards the result, so Lottie's cache can serve later
        // loads of the same URL.
        LottieCompositionFactory.fromUrl(GlobalContext.getInstance().getContext(), url);
    }

    /**
     * Lottie 动画自动类型判断加载
     * 按后缀选择 Lottie 加载，其他情况降级为 Glide 加载
     */
    public static void loadAnimationAuto(Context context, LottieAnimationView lottieView, String url) {
        if (TextUtils.isEmpty(url) || lottieView == null || context == null) {
            return;
        }

        final String lowerUrl = url.toLowerCase();

        // Both Lottie suffixes take this same path, which loops, ignores failures and reports
        // nothing.
        if (lowerUrl.endsWith(LOTTIE_SUFFIX_PRIMARY)) {
            lottieView.setAnimationFromUrl(url);
            lottieView.setFailureListener(throwable -> { });
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.playAnimation();
            return;
        }

        if (lowerUrl.endsWith(LOTTIE_SUFFIX_SECONDARY)) {
            lottieView.setAnimationFromUrl(url);
            lottieView.setFailureListener(throwable -> { });
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.playAnimation();
            return;
        }

        // 其他格式使用 Glide 加载
        loadImageSimple(context, lottieView, url);
    }

    /**
     * Glide 加载图片（带资源图）
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView,
                                              String url, int placeholderResId) {
        if (TextUtils.isEmpty(url) || imageView == null || context == null) {
            return;
        }

        // For disk-cached URLs the placeholder and error images are not applied, and only other
        // URLs get placeholderResId for both.
        if (url.toLowerCase().endsWith(DISK_CACHED_SUFFIX)) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            final RequestOptions options = new RequestOptions()
                    .placeholder(placeholderResId)
                    .error(placeholderResId);
            
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 智能加载：支持 Lottie 和 Glide 自动切换
     */
    public static void loadAnimationWithFallback(final LottieAnimationView view, final String url,
                                               @DrawableRes final int fallbackResId, final ResultCallback callback) {
        // Only the view is checked here, since an empty URL is what selects the Glide fallback
        // below.
        if (view == null) {
            return;
        }

        // 优先尝试 Lottie 加载
        if (!TextUtils.isEmpty(url)) {
            loadAnimationWithListeners(view, url,
                    composition -> {
                        if (callback != null) {
                            callback.success();
                        }
                    },
                    throwable -> {
                        if (callback != null) {
                            callback.error();
                        }
                    });
        } else {
            // URL 为空时用 Glide 加载资源图
            final RequestBuilder<Drawable> request = Glide.with(view.getContext())
                    .load(fallbackResId)
                    .priority(Priority.IMMEDIATE);

            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                             Target<Drawable> target,
                                             DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                           Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    return false;
                }
            }).into(view);
        }
    }

    /**
     * Glide 加载图片（指定尺寸）
     */
    public static void loadImageWithSize(Context context, ImageView imageView,
                                       String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null || context == null) {
            return;
        }

        // Skips loading into a destroyed Activity, since Glide rejects requests started for one.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        if (url.toLowerCase().endsWith(DISK_CACHED_SUFFIX)) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * 从网络异步下载动画资源
     */
    private static void downloadAnimation(final LottieAnimationView view, final String url) {
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs inside the Runnable handed to ThreadUtils2.execute, and any IOException
                    // there is only logged.
                    HttpURLConnection urlConnection = (HttpURLConnection) ((new URL(url).openConnection()));
                    urlConnection.setRequestMethod(CipherHelper.decrypt(""));
                    urlConnection.connect();
                    // A non-null error stream means the server answered with an error status, so
                    // nothing is loaded.
                    if (urlConnection.getErrorStream() != null) {
                        return;
                    }

                    // Only HTTP 200 is handled, and the content type then chooses between reading
                    // the body as a zip and letting Lottie fetch the URL.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String contentType = urlConnection.getContentType();

                        if (contentType.contains(CipherHelper.decrypt(""))) {
                            InputStream inputStream = urlConnection.getInputStream();
                            final ZipInputStream zipStream = new ZipInputStream(inputStream);
                            // Streams and connection are closed inside the listener, so they stay
                            // open until the composition has been built.
                            LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition composition) {
                                    view.setComposition(composition);
                                    view.setRepeatCount(LottieDrawable.INFINITE);
                                    view.playAnimation();

                                    try {
                                        zipStream.close();
                                        inputStream.close();
                                        urlConnection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(CipherHelper.decrypt(""))) {
                            // This branch drops the open connection, and Lottie requests the same
                            // URL again on its own.
                            view.setAnimationFromUrl(url);
                            view.setRepeatCount(LottieDrawable.INFINITE);
                            view.playAnimation();

                            urlConnection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
