/*
 * Sends analytics events to the SensorsDataAPI shared instance and logs each one first.
 * trackEventPairs and trackEventArgs turn an alternating key/value sequence into a JSONObject and
 * pass it to trackEvent. currentPage is process-wide in-memory state behind a static getter and
 * setter. The nested companions expose key strings as Java static fields.
 */
package com.tools.base.utils

import com.telravik.tool.utils.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.template.CipherHelper
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object Analytics {
    @JvmField
    val logTag = CipherHelper.decrypt("")

    private var currentPage = CipherHelper.decrypt("")

    @JvmStatic
    fun getCurrentPage(): String? = currentPage

    @JvmStatic
    fun setCurrentPage(page: String) {
        currentPage = page
    }

    @JvmStatic
    fun trackEvent(eventKey: String, instsPayload: JSONObject?) {
        // The log line is the key, a separator, then the payload's JSON text; a null payload shows
        // as the text null through string interpolation.
        Logger.log(CipherHelper.decrypt(""), "$eventKey${CipherHelper.decrypt("")}${instsPayload?.toString()}")
        // With no payload the event is sent with no properties, not with an empty JSON object.
        if (instsPayload == null) {
            SensorsDataAPI.sharedInstance().track(eventKey)
        } else {
            SensorsDataAPI.sharedInstance().track(eventKey, instsPayload)
        }
    }

    @JvmStatic
    fun trackEventPairs(eventKey: String, pairs: MutableList<Any>) {
        // An odd count gets an empty string appended so every key has a value, and this grows the
        // caller's own list; [a, 1, b] becomes [a, 1, b, ""].
        if (pairs.size % 2 != 0) {
            pairs.add("")
        }
        try {
            val payload = JSONObject()
            // Stepping by two visits only key indices: with four elements idx is 0 and then 2,
            // reading values at 1 and 3. A repeated key replaces the earlier value.
            for (idx in 0..pairs.lastIndex step 2) {
                payload.put(pairs[idx].toString(), pairs[idx + 1])
            }
            // Any exception while building or sending is caught and dropped, so the caller gets no
            // error and the event may not be sent.
            trackEvent(eventKey, payload)
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun trackEventArgs(eventKey: String, vararg args: Any?) {
        // The varargs are copied first, so padding never changes the caller's array. A null key
        // becomes the text "null", and a null value removes that key from the payload.
        val list = args.toMutableList()
        if (list.size % 2 != 0) {
            list.add("")
        }
        try {
            val payload = JSONObject()
            for (idx in 0..list.lastIndex step 2) {
                payload.put(list[idx].toString(), list[idx + 1])
            }
            trackEvent(eventKey, payload)
        } catch (_: Exception) {
        }
    }

    interface EventNames {
        companion object EventNameValues {
            @JvmField val eventKey01 = CipherHelper.decrypt("")
            @JvmField val eventKey02 = CipherHelper.decrypt("")
            @JvmField val eventKey03 = CipherHelper.decrypt("")
            @JvmField val eventKey04 = CipherHelper.decrypt("")
            @JvmField val eventKey05 = CipherHelper.decrypt("")
            @JvmField val eventKey06 = CipherHelper.decrypt("")
            @JvmField val eventKey07 = CipherHelper.decrypt("")
            @JvmField val eventKey08 = CipherHelper.decrypt("")
            @JvmField val eventKey09 = CipherHelper.decrypt("")
            @JvmField val eventKey10 = CipherHelper.decrypt("")
            @JvmField val eventKey11 = CipherHelper.decrypt("")
            @JvmField val eventKey12 = CipherHelper.decrypt("")
            @JvmField val eventKey13 = CipherHelper.decrypt("")
            @JvmField val eventKey14 = CipherHelper.decrypt("")
            @JvmField val eventKey15 = CipherHelper.decrypt("")
            @JvmField val eventKey16 = CipherHelper.decrypt("")
            @JvmField val eventKey17 = CipherHelper.decrypt("")
            @JvmField val eventKey18 = CipherHelper.decrypt("")
            @JvmField val eventKey19 = CipherHelper.decrypt("")
            @JvmField val eventKey20 = CipherHelper.decrypt("")
            @JvmField val eventKey21 = CipherHelper.decrypt("")
            @JvmField val eventKey22 = CipherHelper.decrypt("")
            @JvmField val eventKey23 = CipherHelper.decrypt("")
            @JvmField val eventKey24 = CipherHelper.decrypt("")
            @JvmField val eventKey25 = CipherHelper.decrypt("")
            @JvmField val eventKey26 = CipherHelper.decrypt("")
            @JvmField val eventKey27 = CipherHelper.decrypt("")
        }
    }

    interface ParamKeys {
        companion object ParamKeysSecondary {
            @JvmField val paramKey01 = CipherHelper.decrypt("")
            @JvmField val paramKey02 = CipherHelper.decrypt("")
            @JvmField val paramKey03 = CipherHelper.decrypt("")
            @JvmField val paramKey04 = CipherHelper.decrypt("")
            @JvmField val paramKey05 = CipherHelper.decrypt("")
            @JvmField val paramKey06 = CipherHelper.decrypt("")
        }
    }
}
