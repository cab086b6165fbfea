/*
 * Holds mutable drawing settings for a switch-style indicator: widths converted from dp to pixels,
 * ARGB colors, and a slider radius that falls back to half the normal width.
 */
package unnamed

import android.graphics.Color

class SwitchStyle {
    var normalIndicatorWidth = DisplayUtils.dp2px(8f).toFloat()
    var normalColor = Color.parseColor("#8C18171C")
    var checkedIndicatorWidth = DisplayUtils.dp2px(8f).toFloat()
    var checkedColor = Color.parseColor("#8C6C6D72")
    var thumbWidth = DisplayUtils.dp2px(8f).toFloat()
    var sliderRadius = 0f
    var trackColor = 0
    var thumbColor = 0
    var shadowColor = 0
    var indicatorHeight = 0f
    var iconPadding = 0
    var animated = false
    var animationType = 0

    /**
     * If sliderRadius stays 0 and dp2px(8f) gives 24, the radius is 24 / 2 = 12, while any
     * positive sliderRadius is used as is.
     */
    val effectiveSliderRadius: Float
        get() = if (sliderRadius > 0) sliderRadius else normalIndicatorWidth / 2

    fun setIndicatorWidths(normal: Float, checked: Float) {
        this.normalIndicatorWidth = normal
        this.checkedIndicatorWidth = checked
    }

    fun setCheckedColorValue(color: Int) {
        this.checkedColor = color
    }

    fun setColors(normal: Int, checked: Int) {
        this.normalColor = normal
        this.checkedColor = checked
    }

    /**
     * One width is applied to both the normal and checked states.
     */
    fun setSliderWidth(sliderWidth: Float) {
        setIndicatorWidths(sliderWidth, sliderWidth)
    }
}
