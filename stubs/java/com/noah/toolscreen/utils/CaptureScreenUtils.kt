// Stand-in for the Noah screen-capture utility: no capture device here, it only keeps the capture's state and switches.
package com.noah.toolscreen.utils

import android.content.Context

object CaptureScreenUtils {
    private var capturing = false
    private var audioEnabled = true
    private var floatingEnabled = true

    fun start(context: Context) {
        capturing = true
    }

    fun isScreenRecording(): Boolean = capturing

    fun isCapturing(): Boolean = capturing

    fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
    }

    fun setFloatingEnabled(enabled: Boolean) {
        floatingEnabled = enabled
    }

    fun release() {
        capturing = false
    }
}
