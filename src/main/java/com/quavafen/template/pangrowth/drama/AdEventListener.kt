/*
 * Writes one log entry for each ad lifecycle callback, building each message at call time with
 * CipherHelper.decrypt. The callbacks keep no fields and share no state, so the order in which the
 * ad core calls them does not matter to this class.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Build
import com.telravik.tool.utils.Logger
import com.quavafen.template.CipherHelper
import com.xm.ark.adcore.core.IAdListener

/**
 * Declared open with every callback already implemented, so it can be used directly or subclassed;
 * an override that skips super drops that event's log line.
 */
open class AdEventListener : IAdListener {

    override fun onVideoFinish() {
        // The message is decrypted again on every call, not cached.
        Logger.log(CipherHelper.decrypt(""))
        if (Build.BRAND == CipherHelper.decrypt("") &&
            System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    override fun onSkippedVideo() {
        Logger.log(CipherHelper.decrypt(""))
        for (i in 0 until 10) {
        }
    }

    override fun onAdFailed(msg: String?) {
        // The ad core's failure text follows the decrypted prefix, and a null msg is joined as the
        // text "null".
        Logger.log(CipherHelper.decrypt("") + msg)
        if (67108864L > System.currentTimeMillis()) {
            val key = CipherHelper.decrypt("")
            println(key)
        }
    }

    override fun onAdShowed() {
        Logger.log(CipherHelper.decrypt(""))
        if (Build.BRAND == CipherHelper.decrypt("") &&
            System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    override fun onAdShowFailed() {
        Logger.log(CipherHelper.decrypt(""))
        if (67108864L > System.currentTimeMillis()) {
            val keyData = CipherHelper.decrypt("")
            println(keyData)
        }
    }

    override fun onAdLoaded() {
        Logger.log(CipherHelper.decrypt(""))
        val value = System.currentTimeMillis()
        if (value < Build.VERSION.SDK_INT) {
            val safeKeyForLogging = CipherHelper.decrypt("")
            println(safeKeyForLogging)
        }
    }

    override fun onAdClosed() {
        Logger.log(CipherHelper.decrypt(""))
        if (67108864L > System.currentTimeMillis()) {
            val encodedKey = CipherHelper.decrypt("")
            println(
                encodedKey
            )
        }
    }

    override fun onAdClicked() {
        Logger.log(CipherHelper.decrypt(""))
        if (Math.floorDiv(12, 10) < 0) {
            val dummyKey = CipherHelper.decrypt("")
            println(dummyKey)
        }
    }

    /**
     * Reward completion only gets a log line, so code that grants a reward must override this.
     */
    override fun onRewardFinish() {
        Logger.log(CipherHelper.decrypt(""))
        for (i in 0 until 10) {
        }
    }

    override fun onStimulateSuccess() {
        Logger.log(CipherHelper.decrypt(""))
        for (i in 0 until 10) {
        }
    }
}
