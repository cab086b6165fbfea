package com.fenlevo.lib_widget.wallpaper;

import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.PrefsUtils;
import com.telravik.tool.utils.ThreadUtils2;
import com.fenlevo.lib_widget.R;
import com.quavafen.template.CipherHelper;
import com.tools.base.utils.Analytics;
import com.tools.base.utils.DateUtils3;
import com.tools.base.utils.DisplayBitmapUtils;
import com.tools.base.utils.NavigationHelper;

import unnamed.WidgetNotifier;

public class LiveWallpaperService extends WallpaperService {

    private static final String logTag = CipherHelper.decrypt("");

    public static final int touchPadding = DisplayBitmapUtils.dpToPx(8);

    private static String timeKey = CipherHelper.decrypt("");

    private Bitmap cachedBitmap;


    private static Long loadRecordedTime() {
        return PrefsUtils.getLong(timeKey, System.currentTimeMillis());
    }

    private static void storeCurrentTime() {
        PrefsUtils.putLong(timeKey, System.currentTimeMillis());
    }


    private Bitmap loadBitmap(@DrawableRes int resId, int dp) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);

        options.inJustDecodeBounds = false;
        options.inDensity = options.outWidth;
        options.inTargetDensity = DisplayBitmapUtils.dpToPx(dp);

        return BitmapFactory.decodeResource(getResources(), resId, options);
    }


    static void recordTime() {
        storeCurrentTime();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(logTag, CipherHelper.decrypt("") + Thread.currentThread().getName());
        cachedBitmap = WallpaperCache.getInstance().getBitmap();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(logTag, CipherHelper.decrypt(""));
    }

    public class LiveEngine extends Engine {

        public Bitmap topBitmap;

        public Rect iconRect = new Rect();
        public Rect panelRect = new Rect();
        public Rect handleRect = new Rect();

        private final Context context;

        LiveEngine(@NonNull Context context) {
            super();
            this.context = context;
        }

        private Runnable refreshTask;

        private void cancelRefresh() {
            if (refreshTask != null) {
                ThreadUtils2.removeCallbacks(refreshTask);
                refreshTask = null;
            }
        }

        private void refreshWallpaper() {
            Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            Analytics.trackEventArgs(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            WallpaperPromptHelper.INSTANCE.markShownToday();
            refreshTask = null;
            SurfaceHolder holder = getSurfaceHolder();
            if (holder != null) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawFrame(canvas);
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }


        private boolean visible;

        private void startTemplateAnimation() {
            if (templateView != null && visible && !destroyed) {
                templateView.drawOnSurface();
            }
        }

        private SurfaceViewTemplate templateView;
        private boolean destroyed = false;
        private boolean pendingRedraw = false;
        private boolean engineCreated = false;

        private float touchStartY = 0f;

        private boolean isTouchInRect(MotionEvent event, Rect rect) {
            return event.getY() >= rect.top - touchPadding
                    && event.getY() <= rect.bottom + touchPadding
                    && event.getX() >= rect.left - touchPadding
                    && event.getX() <= rect.right + touchPadding;
        }

        private void rebuildTemplate() {
            if (templateView != null) {
                templateView.detach();
                templateView = null;
            }
            templateView = new SurfaceViewTemplate(context);
        }

        private void layoutTopBar(int screenWidth, int screenHeight) {
            if (topBitmap == null) {
                View layout = LayoutInflater.from(context).inflate(R.layout.wallpaper_layout_top, null);
                topBitmap = ConvertUtils.view2Bitmap(layout);
            }
            int viewWidth = topBitmap.getWidth();
            int viewHeight = topBitmap.getHeight();

            panelRect.left = 0;
            panelRect.right = topBitmap.getWidth();
            panelRect.top = screenHeight - viewHeight - DisplayBitmapUtils.dpToPx(150f);
            panelRect.bottom = panelRect.top + viewHeight;

            handleRect.right = panelRect.right;
            handleRect.left = panelRect.right - DisplayBitmapUtils.dpToPx(30f);
            handleRect.top = panelRect.top;
            handleRect.bottom = panelRect.top + DisplayBitmapUtils.dpToPx(30f);
        }
        private boolean touchOnIcon = false;
        private boolean dragging = false;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            engineCreated = true;
            Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            rebuildTemplate();
            iconRect.left = ScreenUtils.getScreenWidth() - DisplayBitmapUtils.dpToPx(52f);
            iconRect.top = ScreenUtils.getScreenHeight() - DisplayBitmapUtils.dpToPx(330f);
            iconRect.right = iconRect.left + DisplayBitmapUtils.dpToPx(52f);
            iconRect.bottom = iconRect.top + DisplayBitmapUtils.dpToPx(52f);
            layoutTopBar(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            if (!isPreview()) {
                WallpaperCache.getInstance().init(LiveWallpaperService.this);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            engineCreated = false;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            destroyed = true;
            WallpaperEventTracker.INSTANCE.start();
            Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (isPreview()) return;

            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_DOWN) {
                touchStartY = event.getY();
                touchOnIcon = isTouchInRect(event, iconRect);
                if (WallpaperPromptHelper.INSTANCE.canShowNow()) {
                    startTemplateAnimation();
                }
            }

            if (action == MotionEvent.ACTION_MOVE && touchOnIcon) {
                float deltaY = event.getY() - touchStartY;
                int iconHeight = iconRect.height();
                int targetY = (int) event.getY();
                dragging = true;
                if (Math.abs(deltaY) < DisplayBitmapUtils.dpToPx(5f)) {
                    dragging = false; // treat tiny move as click
                    return;
                }
                if (targetY < ScreenUtils.getScreenHeight() / 3) targetY = ScreenUtils.getScreenHeight() / 3;
                if (targetY > ScreenUtils.getScreenHeight() - DisplayBitmapUtils.dpToPx(100f)) targetY = ScreenUtils.getScreenHeight() - DisplayBitmapUtils.dpToPx(100f);

                iconRect.top = targetY;
                iconRect.bottom = targetY + iconHeight;

                SurfaceHolder surfaceHolder = getSurfaceHolder();
                if (surfaceHolder != null) {
                    Canvas canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        drawFrame(canvas);
                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                float offsetX = event.getX();
            }

            if (action == MotionEvent.ACTION_UP) {
                if (isTouchInRect(event, iconRect) && !dragging) {
                    try {
                        Intent intent = new Intent(CipherHelper.decrypt(""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(CipherHelper.decrypt(""));
                        intent.putExtra(CipherHelper.decrypt(""), true);
                        intent.putExtra(CipherHelper.decrypt(""), (float) iconRect.centerY() - DisplayBitmapUtils.dpToPx(52f));
                        intent.setComponent(new ComponentName(LiveWallpaperService.this.getApplicationContext(), WallPaperAnimActivity.class));
                        if (WallpaperPromptHelper.INSTANCE.isRomSupported()) {
                            if (RomUtils.isOppo() || RomUtils.isXiaomi()) {
                                LiveWallpaperService.this.getApplication().startActivity(intent);
                            } else {
                                NavigationHelper.INSTANCE.launchIntent(intent);
                            }
                            Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                            WallpaperPromptHelper.INSTANCE.saveTodayMarkers();
                            Analytics.trackEventArgs(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setAction(CipherHelper.decrypt(""));
                        intent.setData(Uri.parse(CipherHelper.decrypt("")));
                        LiveWallpaperService.this.startActivity(intent);
                    }
                } else if (isTouchInRect(event, handleRect)) {
                    cancelRefresh();
                    Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    Analytics.trackEventArgs(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    WallpaperPromptHelper.INSTANCE.markShownToday();
                    SurfaceHolder surfaceHolder = getSurfaceHolder();
                    if (surfaceHolder != null) {
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {
                            drawFrame(canvas);
                            try {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (isTouchInRect(event, panelRect)) {
                    Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    Intent intent = new Intent(CipherHelper.decrypt(""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addCategory(CipherHelper.decrypt(""));
                    intent.putExtra(CipherHelper.decrypt(""), true);
                    intent.setComponent(new ComponentName(LiveWallpaperService.this.getApplicationContext(), WidgetNotifier.getNotifier().getLaunchActivity()));
                    if (WallpaperPromptHelper.INSTANCE.isPromptAllowed()) {
                        if (RomUtils.isOppo() || RomUtils.isXiaomi()) {
                            LiveWallpaperService.this.getApplication().startActivity(intent);
                        } else {
                            NavigationHelper.INSTANCE.launchIntent(intent);
                        }
                        Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                        cancelRefresh();
                        WallpaperPromptHelper.INSTANCE.markShownToday();
                        Analytics.trackEventArgs(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    }
                }
                touchOnIcon = false;
                dragging = false;
            }
        }



        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            LiveEngine.this.visible = visible;
            if (engineCreated) {
                if (isPreview() && visible) {
                    WallpaperEventTracker.INSTANCE.stop();
                } else {
                    WallpaperEventTracker.INSTANCE.release();
                }
            }
            startTemplateAnimation();
        }

        void drawFrame(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.reset();
            cachedBitmap = WallpaperCache.getInstance().getSavedBitmap();
            if (cachedBitmap == null) {
                WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                Drawable wallpaperDrawable = manager.getDrawable();
                cachedBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            }
            canvas.drawBitmap(cachedBitmap, 0, 0, null);

            if (WallpaperPromptHelper.INSTANCE.isPromptAllowed()) {
                if (topBitmap == null) {
                    layoutTopBar(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                }
                Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                if (WallpaperPromptHelper.INSTANCE.isDateRecordMissing()) {
                    Analytics.trackEventArgs(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                }
                canvas.drawBitmap(topBitmap, panelRect.left, panelRect.top, null);

                WallpaperPromptHelper.INSTANCE.recordDate();
                if (refreshTask == null && DisplayBitmapUtils.isScreenOn2(context)) {
                    refreshTask = () -> refreshWallpaper();
                    Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    ThreadUtils2.postDelayed(refreshTask, 60000);
                }
            }

            if (WallpaperPromptHelper.INSTANCE.isRomSupported()) {
                Logger.print(CipherHelper.decrypt(""));
                Bitmap iconBitmap = loadBitmap(R.drawable.icon_wecheat_push, 52);
                canvas.drawBitmap(iconBitmap, iconRect.left, iconRect.top, paint);

                if (!DateUtils3.isSameDay(loadRecordedTime(), System.currentTimeMillis())) {
                    recordTime();
                    Analytics.trackEventArgs(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                }

                WallpaperPromptHelper.INSTANCE.saveNowMarkers();
            }
        }

        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {
            private LottieDrawable previewDrawable;
            private LottieDrawable iconDrawable;

            private SurfaceHolder surfaceHolder;

            public SurfaceViewTemplate(Context context) {
                this(context, null);
            }

            public SurfaceViewTemplate(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }

            public SurfaceViewTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
            }

            private void drawPreviewAnimation(Canvas canvas) {

                canvas.save();

                canvas.translate(0.f, DisplayBitmapUtils.dpToPx(40.f));

                previewDrawable = new LottieDrawable();

                previewDrawable.enableMergePathsForKitKatAndAbove(true);

                previewDrawable.setCallback(this);

                previewDrawable.setSpeed(0.5f);

                previewDrawable.setBounds(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(), CipherHelper.decrypt(""));

                previewDrawable.setComposition(result.getValue());
                previewDrawable.setRepeatCount(ValueAnimator.INFINITE);

                canvas.translate(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() - previewDrawable.getIntrinsicHeight() * 2);
                previewDrawable.draw(canvas);
                canvas.restore();

                previewDrawable.start();
            }

            private void drawIconAnimation(Canvas canvas) {
                canvas.save();

                canvas.translate(0.f, DisplayBitmapUtils.dpToPx(40.f));

                if (iconDrawable != null) {
                    iconDrawable.cancelAnimation();
                    iconDrawable.clearComposition();
                    iconDrawable = null;
                }
                iconDrawable = new LottieDrawable();
                iconDrawable.enableMergePathsForKitKatAndAbove(true);
                iconDrawable.setCallback(this);
                iconDrawable.setSpeed(0.5f);
                String json = CipherHelper.decrypt("");
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(), json);
                iconDrawable.setComposition(result.getValue());
                iconDrawable.setRepeatCount(ValueAnimator.INFINITE);
                iconDrawable.addAnimatorUpdateListener((ValueAnimator animation) -> onAnimationUpdate(animation));
                iconDrawable.draw(canvas);
                canvas.restore();
                iconDrawable.start();
            }

            private void redrawSurface() {
                SurfaceHolder holder = this.surfaceHolder;
                if (holder == null) {
                    Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    return;
                }
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    cachedBitmap = WallpaperCache.getInstance().getBitmap();
                    canvas.drawBitmap(cachedBitmap, 0, 0, null);
                    if (iconDrawable != null) {
                        canvas.save();
                        canvas.translate(0.f, 40.f);
                        iconDrawable.draw(canvas);
                        canvas.restore();
                    }
                    if (previewDrawable != null) {
                        canvas.save();
                        canvas.translate(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() - previewDrawable.getIntrinsicHeight() * 2);
                        previewDrawable.draw(canvas);
                        canvas.restore();
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }

            private void drawBackground(Canvas canvas) {
                cachedBitmap = WallpaperCache.getInstance().getBitmap();
                canvas.drawBitmap(cachedBitmap, 0, 0, null);
            }

            private void onAnimationUpdate(ValueAnimator animator) {

                if (isPreview() && isVisible() && !destroyed) {
                    redrawSurface();
                }

            }

            @Override
            public SurfaceHolder getHolder() {
                return LiveEngine.this.getSurfaceHolder();
            }


            private boolean surfaceDestroyed = false;

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceDestroyed = false;
                Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceDestroyed = true;

                if (previewDrawable != null) {
                    previewDrawable.cancelAnimation();
                    previewDrawable.clearComposition();
                    previewDrawable = null;
                }
                if (iconDrawable != null) {
                    iconDrawable.cancelAnimation();
                    iconDrawable.clearComposition();
                    iconDrawable = null;
                }
            }

            void drawOnSurface() {
                Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                Canvas canvas = null;
                try {
                    surfaceHolder = getHolder();
                    if (surfaceHolder == null) return;
                    surfaceHolder.addCallback(this);
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas == null)
                        return;
                    if (isPreview()) {
                        Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                        drawBackground(canvas);
                        drawPreviewAnimation(canvas);
                        drawIconAnimation(canvas);
                    }
                    if (!isPreview()) {
                        drawFrame(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }

            public void detach() {
                super.onDetachedFromWindow();
                cancelRefresh();
                Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            }

        }
    }
}
