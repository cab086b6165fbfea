/*
 * Converts dp to pixels using the system display density and rounds to the nearest pixel: 10 dp at
 * density 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package com.tools.base.utils.ext

import android.content.res.Resources

fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPx(value: Int): Int = dp(value)
