/*
 * BigDecimal is built from the number's string form, so a Double 0.1 stays exactly 0.1 rather than
 * its binary value. toPlainString keeps "60" instead of "6E+1".
 */
package com.tools.base.utils.ext

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormatter {

    /**
     * Amount in yuan with at most two decimals, cut (not rounded) and without trailing zeros: 60 -> "60", 0.456 -> "0.45".
     */
    @JvmStatic
    fun format(amount: Number): String =
        BigDecimal(amount.toString()).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}
