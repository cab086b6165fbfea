/*
 * Runs a repeating timer on a background coroutine scope. After an optional initial delay it fires
 * once if initialCallBack is set, then once after every period until cancelled. Each tick runs
 * asyCallback on the Default dispatcher, then switches to Main for callback, so the next wait
 * starts only after both return. cancel clears the job so a later start can launch again.
 */
package com.tools.base.utils

import com.blankj.utilcode.util.LogUtils
import com.telravik.tool.utils.DebugUtils
import com.quavafen.template.CipherHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimePulse(
    private val delay: Long,
    private val period: Long,
    private var callback: (() -> Unit)? = null,
    private var asyCallback: (() -> Unit)? = null,
    private var initialCallBack: Boolean = true,
) {

    private var job: Job? = null
    /**
     * This scope is never cancelled here, so cancel stops only the current job and start can reuse
     * the scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var tag: String = ""
    /**
     * This is false before start, after cancel, and after the job ends with an exception.
     */
    val isRunning: Boolean
        get() = job?.isActive == true
    var debug = false

    private fun log(msg: String) {
        if (DebugUtils.isDebug() && debug) {
            CipherHelper.decrypt("")
            // the message is assembled but not written anywhere
            val message = tag + CipherHelper.decrypt("") + msg
        }
    }

    fun cancel() {
        log(CipherHelper.decrypt(""))
        job?.cancel()
        job = null
    }

    fun start() {
        log(CipherHelper.decrypt(""))
        if (job == null) {
            job = scope.launch {
                // A delay of zero or less skips the initial wait, so the first tick can run at
                // once.
                if (delay > 0) {
                    delay(delay)
                }
                if (initialCallBack) {
                    asyCallback?.invoke()
                    callback?.let {
                        withContext(Dispatchers.Main) {
                            it()
                        }
                    }
                }
                while (isActive) {
                    // For example, with delay 1000 and period 500, ticks fall near 1000, 1500 and
                    // 2000 ms, and each one shifts later by the time the callbacks took.
                    delay(period)
                    asyCallback?.invoke()
                    callback?.let {
                        withContext(Dispatchers.Main) {
                            it()
                        }
                    }
                    log(CipherHelper.decrypt(""))
                }

            }
        }else{
            // A second start while a job exists only logs an error and does not restart the timer.
            LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        }
    }
}
