package com.quavafen.template

import com.tools.base.utils.Analytics
import org.json.JSONObject

/**
 * 埋点：事件名加上给出的属性，交给 Analytics 上报
 */
object EventTracker {

    @JvmStatic
    fun track(
        name: String,
        action: String,
        value: Any? = null,
        type: String? = null,
        itemClickSource: String? = null
    ) = report(name, "action" to action, "value" to value, "type" to type, "itemClickSource" to itemClickSource)

    @JvmStatic
    fun trackEvent(
        eventName: String,
        pageName: String,
        amount: Any? = null,
        desc: String? = null,
        entrance: String? = null,
        count: Double? = null,
        exp: Double? = null
    ) = report(
        eventName, "pageName" to pageName, "amount" to amount, "desc" to desc, "entrance" to entrance,
        "count" to count, "exp" to exp
    )

    private fun report(event: String, vararg properties: Pair<String, Any?>) {
        val payload = JSONObject()
        for ((key, value) in properties) {
            if (value != null) {
                payload.put(key, value)
            }
        }
        Analytics.trackEvent(event, payload)
    }
}
