/*
 * Converts between epoch milliseconds and formatted strings with SimpleDateFormat in Locale.US,
 * and compares two instants by formatting both with one decrypted pattern. Every method swallows
 * errors and returns a fallback: 0L, an empty string or false.
 */
package com.tools.base.utils

import com.quavafen.template.CipherHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils3 {
    const val MILLIS_PER_SECOND = 1000L
    const val MILLIS_PER_MINUTE = 60 * 1000L
    const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE
    const val MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR

    @JvmStatic
    fun isSameDay(timeMillis1: Long, timeMillis2: Long = System.currentTimeMillis()): Boolean {
        return try {
            // Two instants count as the same day only when their formatted strings match. An empty
            // string from a failed format makes the result false, so two failures never count as a
            // match.
            val date1 = formatTime(timeMillis1, CipherHelper.decrypt(""))
            val date2 = formatTime(timeMillis2, CipherHelper.decrypt(""))
            date1.isNotEmpty() && date2.isNotEmpty() && date1 == date2
        } catch (e: Exception) {
            false
        }
    }

    fun parseTime(time: String, format: String): Long {
        return try {
            val df = SimpleDateFormat(format, Locale.US)
            df.parse(time)!!.time
        } catch (e: Exception) {
            0L
        }
    }

    fun formatTime(timeMillis: Long, format: String): String {
        return try {
            val df = SimpleDateFormat(format, Locale.US)
            df.format(Date(timeMillis))
        } catch (e: Exception) {
            ""
        }
    }
}
