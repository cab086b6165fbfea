/*
 * Logs each lifecycle event of the observed owner under one shared tag. Once this observer is
 * added to a Lifecycle, the framework calls the annotated method matching each event, so the log
 * lines follow the owner's create, start, resume, pause, stop and destroy order. On resume it also
 * reads the user-visible hint of the fragment held by DramaApiHelper.widget and appends it to the
 * message.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telravik.tool.utils.Logger
import com.bytedance.sdk.dp.IDPWidget
import com.quavafen.template.CipherHelper
import com.quavafen.template.pangrowth.DramaApiHelper

class DramaDetailPageLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final fun create() {
        Logger.log(TAG, CipherHelper.decrypt(""))
        val quotient: Int = Math.floorDiv(12, 10)
        if (quotient < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final fun destroy() {
        Logger.log(TAG, CipherHelper.decrypt(""))
        val now: Long = System.currentTimeMillis()
        if (now < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final fun pause() {
        Logger.log(TAG, CipherHelper.decrypt(""))
        val now: Long = System.currentTimeMillis()
        if (now < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final fun resume() {
        val tag: String = TAG
        val message: String = CipherHelper.decrypt("")
        val widget: IDPWidget? = DramaApiHelper.widget
        // The safe-call chain gives null when there is no widget or the widget has no fragment,
        // and string concatenation then appends the text "null" to the message.
        val visibleHint: Boolean? = widget?.fragment?.userVisibleHint
        Logger.log(tag, message + visibleHint)
        for (i: Int in 0 until 10) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final fun start() {
        Logger.log(TAG, CipherHelper.decrypt(""))
        for (i: Int in 0 until 10) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final fun stop() {
        Logger.log(TAG, CipherHelper.decrypt(""))
        val now: Long = System.currentTimeMillis()
        if (67108864L > now) {
            println(CipherHelper.decrypt(""))
        }
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field instead of a getter, and its value
         * is computed once when the class loads.
         */
        @JvmField
        val TAG: String = CipherHelper.decrypt("")
    }
}
