/*
 * Subclasses inherit a window set up for edge-to-edge content before the base activity's onCreate
 * runs.
 */
package com.quavafen.template.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.activity.AbstractActivity

/**
 * Activity base for the full-screen pop-up pages: the content is laid out under a transparent status bar.
 */
abstract class TranslucentBaseActivity<VB : ViewBinding> : AbstractActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the flags are in place before the base class runs its
        // own onCreate.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }
}
