package com.tools.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.SizeUtils;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;
import com.tools.base.view.ChildAnimationListener;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    /** 弹跳性质插值器 */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();

    /** 加速插值器 */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /** 越界回弹插值器 */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.f);

    public AnimationHelper() {
        throw new UnsupportedOperationException(
                CipherHelper.decrypt(""));
    }

    /** 回弹式跳动图标 */
    public static void bounceIcon(Context context, ImageView bounceView, int index) {
        try {
            int[] iconLocation = getLocationOnScreen(bounceView);
            int[] offsets = getOffsets(index);
            int duration = 0;
            if (index == 0) {
                duration = 400;
            } else if (index == 1) {
                duration = 400 + 100;
            } else if (index == 2) {
                duration = 400 - 100;
            } else if (index == 3) {
                duration = 400 + 200;
            } else {
                duration = 400 + 150;
            }
            ObjectAnimator animatorX =
                    ObjectAnimator.ofFloat(bounceView,
                            CipherHelper.decrypt(""),
                            new float[] {iconLocation[0],
                                    iconLocation[0] + SizeUtils.dp2px(offsets[0])});
            animatorX.setDuration(duration);

            ObjectAnimator animatorY =
                    ObjectAnimator.ofFloat(bounceView,
                            CipherHelper.decrypt(""),
                            new float[] {iconLocation[1],
                                    iconLocation[1] - SizeUtils.dp2px(offsets[1])});
            animatorY.setDuration(duration);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.start();
        } catch (Exception e) {
        }
    }

    public static void animateChildren(RelativeLayout layout, View targetView,
            int animationType) {

        for (int i = 0; i < layout.getChildCount(); i++) {
            ImageView child = (ImageView) layout.getChildAt(i);
            if (child == null) {
                return;
            }
            try {
                animateChildToView(layout, child, targetView, animationType, i);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * <p>
     * 创建缩小和渐隐动画
     * </p>
     */
    public static AnimationSet createFadeScaleOut(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation barAlpha = new AlphaAnimation(1.f, 0.f);
        ScaleAnimation barShrinkScale =
                new ScaleAnimation(1.f, 0.8f, 1.f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        barAlpha.setDuration(100);
        barShrinkScale.setDuration(150);
        animationSet.addAnimation(barAlpha);
        animationSet.addAnimation(barShrinkScale);
        // 越界回弹
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    /**
     * <p>
     * 展示layout，并执行动画
     * </p>
     */
    public static void showLayout(Context context, RelativeLayout layout, View targetView,
            int animationType) {
        layout.setVisibility(View.VISIBLE);
        animateChildrenSequence(context, layout, targetView, animationType);
    }

    /**
     * 文本旋转动画
     * 
     * @param textView 文本视图
     * @param animatorListenerAdapter 动画监听器
     */
    public static void animateTextRotation(TextView textView,
            AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(textView,
                CipherHelper.decrypt(""), new float[] {0.f, 360.f});
        rotation.setDuration(250L);
        rotation.setInterpolator(accelerateInterpolator);
        ObjectAnimator bounceFirst = ObjectAnimator.ofFloat(textView,
                CipherHelper.decrypt(""), new float[] {0.2f, 1.f});
        bounceFirst.setDuration(250L);
        bounceFirst.setInterpolator(overshootInterpolator);

        ObjectAnimator bounceSecond = ObjectAnimator.ofFloat(textView,
                CipherHelper.decrypt(""), new float[] {0.2f, 1.f});
        bounceSecond.setDuration(250L);
        bounceSecond.setInterpolator(overshootInterpolator);
        bounceSecond.addListener(animatorListenerAdapter);
        animatorSet.play(bounceFirst).with(bounceSecond).after(rotation);
        animatorSet.start();
    }

    /**
     * 创建恢复动画
     * 
     * @param context 环境上下文
     */
    public static AnimationSet createScaleBounceIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation barAlpha = new AlphaAnimation(0.f, 1.f);
        ScaleAnimation barScale =
                new ScaleAnimation(0.5f, 1.f, 0.5f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        barScale.setDuration(3000L);
        barScale.setFillAfter(true);
        barScale.setFillBefore(false);
        barScale.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(barScale);
        return animationSet;
    }

    /** 从上向下滑入 */
    public static AnimationSet createSlideDownIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation dropArcOffset =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF,
                        0.f, Animation.RELATIVE_TO_SELF, -1.f, Animation.RELATIVE_TO_SELF, 0.f);
        dropArcOffset.setDuration(1200L);
        animationSet.addAnimation(dropArcOffset);
        return animationSet;
    }

    /** 向上滑出 */
    public static AnimationSet createSlideUpOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation dropArcOffset =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, -1.f);
        dropArcOffset.setDuration(500L);
        animationSet.addAnimation(dropArcOffset);
        return animationSet;
    }

    /**
     * 震动动画
     * 
     * @param swagMenu 被摇晃的视图
     */
    public static void shake(View swagMenu) {
        Animation anim = new TranslateAnimation(0.f, -5.f, 0.f, 0.f);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        swagMenu.startAnimation(anim);
    }


    public static AnimationSet createFadeScaleBounceIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation barAlpha = new AlphaAnimation(0f, 1f);
        ScaleAnimation barGrowScale =
                new ScaleAnimation(0.8f, 1.f, 0.8f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        barAlpha.setDuration(100);
        barGrowScale.setDuration(150);
        animationSet.addAnimation(barAlpha);
        animationSet.addAnimation(barGrowScale);
        // 反弹现象
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }


    /**
     * 调整视图高度
     * 
     * @param view 被调整的视图
     * @param newHeight 新高度
     */
    public static void animateHeight(View view, int newHeight, long duration,
            Animator.AnimatorListener animatorListener) {
        final int oldHeight = view.getHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = ((Integer) animation.getAnimatedValue()).intValue() / 100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height =
                        intEvaluator.evaluate(value, Integer.valueOf(oldHeight),
                                Integer.valueOf(newHeight));
                view.requestLayout();
            }
        });
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }

        valueAnimator.setDuration(duration).start();
    }

    /** 获取视图在屏幕上的位置 */
    public static int[] getLocationOnScreen(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position;
    }

    /**
     * 按源视图的位置在遮罩层中添加圆点
     * 
     * @param context 环境上下文
     * @param srcView 源视图
     * @param dstLayer 遮罩层
     * @param isFullScreen 是否是全屏界面
     */
    public static void showProgressDots(Context context, View srcView, RelativeLayout dstLayer,
            int index, boolean isFullScreen) {
        dstLayer.removeAllViews();
        int[] location = new int[2];
        if (index == 1 || index == 3) {
            srcView.getLocationOnScreen(location);
        } else {
            srcView.getLocationInWindow(location);
        }
        for (int i = 0; i < 5; i++) {
            ImageView noticeCircle = new ImageView(context);
            RelativeLayout.LayoutParams param =
                    new RelativeLayout.LayoutParams(SizeUtils.dp2px(15.f), SizeUtils.dp2px(15.f));
            noticeCircle.setBackgroundResource(R.drawable.progress_red_ic);

            if (index == 1) {
                if (isFullScreen) {
                    noticeCircle.setX(location[0]);
                    noticeCircle.setY(location[1]);
                } else {
                    noticeCircle.setX(location[0]
                            + context.getResources().getDimensionPixelSize(R.dimen.base_dp_15));
                    noticeCircle.setY(location[1]
                            + context.getResources().getDimensionPixelSize(R.dimen.base_dp_10));
                }
            } else if (index == 3) {
                noticeCircle.setX(location[0]);
                noticeCircle.setY(location[1]);
            } else {
                noticeCircle.setX(location[0]
                        + context.getResources().getDimensionPixelSize(R.dimen.base_dp_1));
                noticeCircle.setY(location[1]
                        + context.getResources().getDimensionPixelSize(R.dimen.base_dp_1));
            }
            dstLayer.addView(noticeCircle, param);
            dstLayer.setVisibility(View.VISIBLE);
        }

    }

    /** 向下滑出 */
    public static AnimationSet createSlideDownOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation dropArcOffset =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF,
                        0.f, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 1.f);
        dropArcOffset.setDuration(250L);
        animationSet.addAnimation(dropArcOffset);
        return animationSet;

    }

    public static void animateChildToView(RelativeLayout layout, ImageView childView,
            View targetView, int animationType, int index) {
        try {
            int[] source = getLocationOnScreen(childView);
            int[] target = getLocationOnScreen(targetView);

            if (animationType == 2) {
                source = getLocationInWindow(childView);
                target = getLocationInWindow(targetView);
            }

            int duration = 0;
            if (index == 0) {
                duration = 600;
            } else if (index == 1) {
                duration = 600 + 100;
            } else if (index == 2) {
                duration = 600 - 100;
            } else if (index == 3) {
                duration = 600 + 200;
            } else {
                duration = 600 + 150;
            }
            ObjectAnimator animatorX =
                    ObjectAnimator.ofFloat(childView,
                            CipherHelper.decrypt(""),
                            new float[] {source[0],
                                    target[0] + targetView.getWidth() / 2 - childView.getWidth()
                                            / 2});
            animatorX.setDuration(duration);
            ObjectAnimator animatorY =
                    ObjectAnimator.ofFloat(childView,
                            CipherHelper.decrypt(""),
                            new float[] {source[1],
                                    target[1] + targetView.getHeight() / 2 - childView.getHeight()
                                            / 2});
            animatorY.setDuration(duration);

            // 同时展示
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.start();
            animatorSet.addListener(new ChildAnimationListener(layout, childView));
        } catch (Exception e) {
        }
    }

    /**
     * 跳转界面时添加共享项
     * 
     * @param activity 被跳转的Activity
     * @param sharedView 可以被共享的视图
     * @param transitionName 共享项的id
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedView,
            String transitionName) {
        List<Pair<View, String>> pairs = new ArrayList<Pair<View, String>>();
        if (sharedView != null) {
            pairs.add(Pair.create(sharedView, transitionName));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    public static int[] getLocationInWindow(View view) {
        int[] position = new int[2];
        view.getLocationInWindow(position);
        return position;
    }

    /** 从下向上滑动 */
    public static AnimationSet createSlideUpIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation dropArcOffset =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF,
                        0.f, Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.f);
        dropArcOffset.setDuration(250L);
        animationSet.addAnimation(dropArcOffset);
        return animationSet;

    }

    /** 显示所有孩子的动画 */
    public static void animateChildrenSequence(Context context, RelativeLayout layout,
            View targetView, int animationType) {
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            try {
                ImageView child = (ImageView) layout.getChildAt(i);
                if (child == null) {
                    return;
                }
                bounceIcon(context, child, i);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    return;
                }
            }

        }
        Handler handler = new Handler();
        Runnable r = new Runnable() {

            public void run() {
                animateChildren(layout, targetView, animationType);
            }
        };
        handler.postDelayed(r, 500);
    }


    /** 根据索引获取偏移量 */
    public static int[] getOffsets(int index) {
        int[] offsets = new int[2];
        if (index == 0) {
            offsets[0] = -20;
            offsets[1] = 100;
        } else if (index == 1) {
            offsets[0] = 4;
            offsets[1] = 60;
        } else if (index == 2) {
            offsets[0] = 28;
            offsets[1] = 86;
        } else if (index == 3) {
            offsets[0] = 20;
            offsets[1] = 60;
        } else {
            offsets[0] = 20;
            offsets[1] = 92;
        }

        return offsets;
    }
}
