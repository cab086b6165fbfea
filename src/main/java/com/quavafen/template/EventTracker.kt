/*
 * Every public method funnels into report, which drops null properties and sends the event name
 * with a JSON payload to Analytics. The overloads only fix which keys go out, and a few wrappers
 * call another overload to reuse its key set.
 */
package com.quavafen.template

import android.content.Context
import com.tools.base.utils.Analytics
import com.tools.base.utils.GlobalContext
import org.json.JSONObject

/**
 * 埋点：事件名加上给出的属性，交给 Analytics 上报
 */
object EventTracker {

    /**
     * The event name is name, else eventId, else empty, and eventId is never sent as a property.
     * Example: track(eventId = "e1", action = "tap") sends event e1 with {"action":"tap"}.
     */
    @JvmStatic
    fun track(
        name: String? = null,
        action: String? = null,
        value: Any? = null,
        type: String? = null,
        itemClickSource: String? = null,
        pageId: String? = null,
        eventId: String? = null,
        page: String? = null,
        amount: Any? = null,
        extra: Any? = null,
        ecpm: Any? = null,
        pageRef: Any? = null
    ) = report(
        name ?: eventId.orEmpty(), "action" to action, "value" to value, "type" to type,
        "itemClickSource" to itemClickSource, "pageId" to pageId, "page" to page, "amount" to amount,
        "extra" to extra, "ecpm" to ecpm, "pageRef" to pageRef
    )

    @JvmStatic
    fun trackEvent(
        eventName: String,
        pageName: String,
        amount: Any? = null,
        desc: String? = null,
        entrance: String? = null,
        count: Double? = null,
        exp: Double? = null,
        name: String? = null,
        userId: String? = null
    ) = report(
        eventName, "pageName" to pageName, "amount" to amount, "desc" to desc, "entrance" to entrance,
        "count" to count, "exp" to exp, "name" to name, "userId" to userId
    )

    /** 通知栏埋点：事件、页面、描述与通知类型 */
    @JvmStatic
    fun trackEvent(eventName: String, pageName: String, desc: String?, notifyType: Int, entrance: String? = null) =
        report(eventName, "pageName" to pageName, "desc" to desc, "type" to notifyType, "entrance" to entrance)

    /** 小组件引导页埋点：点击的控件与打开来源 */
    @JvmStatic
    fun trackEvent(utid: String?, openedFrom: String) = report("widget_guide", "utid" to utid, "openedFrom" to openedFrom)

    /**
     * utid is nullable, so this call resolves to the widget_guide overload rather than the
     * eventName/pageName one.
     */
    @JvmStatic
    fun trackGuideEvent(utid: String?, openedFrom: String) = trackEvent(utid, openedFrom)

    @JvmStatic
    fun trackEventFull(
        eventName: String, pageName: String, amount: Any?, desc: String?, entrance: String?,
        type: String?, title: String?, index: Any?, source: String?, extra: String?
    ) = report(
        eventName, "pageName" to pageName, "amount" to amount, "desc" to desc, "entrance" to entrance,
        "type" to type, "title" to title, "index" to index, "source" to source, "extra" to extra
    )

    /**
     * Resolves to the defaulted trackEvent, which sends only pageName and amount.
     */
    @JvmStatic
    fun trackAmount(eventName: String, pageName: String, amount: Double) = trackEvent(eventName, pageName, amount)

    /**
     * Both arguments are non-null Strings, so the eventName/pageName overload is the more specific
     * match and only pageName is sent.
     */
    @JvmStatic
    fun trackPageEvent(eventName: String, pageName: String) = trackEvent(eventName, pageName)

    /** 短剧埋点：剧名，播放时再带集数与剧 id */
    @JvmStatic
    fun trackDrama(eventName: String, pageName: String, dramaName: String?) =
        report(eventName, "pageName" to pageName, "dramaName" to dramaName)

    @JvmStatic
    fun trackDramaPlay(eventName: String, pageName: String, dramaName: String?, index: Int, dramaId: Any?) =
        report(eventName, "pageName" to pageName, "dramaName" to dramaName, "index" to index, "dramaId" to dramaId)

    /**
     * Uses the fixed event name drama_play, and no page name is sent.
     */
    @JvmStatic
    fun trackPlay(dramaId: Long, dramaName: String?) = report("drama_play", "dramaId" to dramaId, "dramaName" to dramaName)

    @JvmStatic
    fun trackDramaShow(eventName: String, pageName: String, amount: Any? = null, dramaName: String? = null) =
        report(eventName, "pageName" to pageName, "amount" to amount, "dramaName" to dramaName)

    /**
     * Not part of reporting: returns the context held by GlobalContext.
     */
    @JvmStatic
    fun appContext(): Context = GlobalContext.getInstance().context

    private fun report(event: String, vararg properties: Pair<String, Any?>) {
        val payload = JSONObject()
        // Properties go in argument order. A key given twice keeps the last value, because put
        // replaces the earlier one.
        for ((key, value) in properties) {
            // Nulls are skipped rather than written, so absent values never appear in the payload.
            if (value != null) {
                payload.put(key, value)
            }
        }
        Analytics.trackEvent(event, payload)
    }
}
