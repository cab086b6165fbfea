/*
 * Animates a TextView's text so that it counts from a start number to an end number, with one
 * function for whole numbers and one for decimals. Each function builds a ValueAnimator and
 * recomputes the current value in an update listener from the animator's fraction, then writes it
 * into the receiver view. The integer version can run a callback when the animation ends. The
 * float version formats every frame with a DecimalFormat and slows down toward the end. Both start
 * at once and return nothing, so the caller keeps no handle to cancel them.
 */
package com.quavafen.template.module.withdraw.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.quavafen.template.CipherHelper
import java.text.DecimalFormat

/**
 * 设置整数型的自增动画
 */
fun TextView.animateIntText(startValue: Int, endValue: Int, duration: Long = 3000, onEnd: (() -> Unit)? = null) {
    // 属性动画
    val objAnimator = ValueAnimator.ofInt(startValue, endValue).apply {
        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // One evaluator per animation is reused on every frame; IntEvaluator truncates, so
            // from 0 to 100 at fraction 0.505 it yields (int)(0 + 0.505 * 100) = 50.
            val evaluator = IntEvaluator()
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // 动画执行完成度
                val fraction = animator.animatedFraction
                // 根据分数计算中间值
                val currentValue = evaluator.evaluate(fraction, startValue, endValue)
                this@animateIntText.text = "$currentValue"
            }
        })

        addListener(object : AnimatorListenerAdapter() {
            // 监听动画结束
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Android also calls onAnimationEnd after a cancel, so onEnd runs whether the
                // count finished or was stopped.
                onEnd?.invoke()
            }
        })
    }
    objAnimator.apply {
        // 动画时间
        setDuration(duration)
        // 开始动画
        start()
    }
}

/**
 * 设置浮点型的增长动画
 */
fun TextView.animateFloatText(startValue: Float, endValue: Float, duration: Long = 2000) {
    // The DecelerateInterpolator set below shapes animatedFraction, so the displayed value climbs
    // fast at first and then creeps toward endValue.
    ValueAnimator.ofFloat(startValue, endValue).apply {
        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            val evaluator = FloatEvaluator()
            // The pattern is built once per animation rather than on each frame, and every
            // intermediate float passes through it before display.
            val formatter = DecimalFormat(CipherHelper.decrypt(""))
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // 动画执行完成度
                val fraction = animator.animatedFraction
                // 根据分数计算中间值
                val currentValue = evaluator.evaluate(fraction, startValue, endValue)
                this@animateFloatText.text = formatter.format(currentValue)
            }
        })
        // 动画时间
        setDuration(duration)
        // 在控件调用这个函数的时候，先执行快后执行慢
        interpolator = DecelerateInterpolator()
        // 开始动画
        start()
    }
}
