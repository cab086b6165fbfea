/*
 * Wraps the default EventBus so that all callers share one bus. Register and unregister check
 * registration first, so repeated calls are ignored instead of throwing.
 */
package com.tools.base.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    private val bus: EventBus = EventBus.getDefault()

    fun post(event: Any) {
        bus.post(event)
    }

    fun postSticky(event: Any) {
        bus.postSticky(event)
    }

    fun removeAllStickyEvents() {
        bus.removeAllStickyEvents()
    }

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
        }
    }


    /**
     * Removes only the sticky event stored for exactly this class.
     */
    fun <T> removeStickyEvent(eventType: Class<T>) {
        bus.removeStickyEvent(eventType)
    }
}
