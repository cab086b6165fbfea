/*
 * Singleton keeping two private boolean flags, both initially false.
 */
package com.fenlevo.lib_widget.wallpaper

object WallpaperEventTracker {
    private var enabled = false

    private var shown = false

    private fun reset() {
    }

    fun start() {
    }

    fun stop(){
    }

    fun release(){
    }
}
