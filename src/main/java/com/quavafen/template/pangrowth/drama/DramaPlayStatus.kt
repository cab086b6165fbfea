/*
 * Holds single-value status enums and two minimal drama view types: a plain FrameLayout and a
 * class that keeps a Context.
 */
package com.quavafen.template.pangrowth.drama

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

enum class DPVideoPlayStatus {
    STATUS_COMPLETED
}

enum class DPPlayPageStatus {
    IDLE
}

class DramaViewPager(context: Context) : FrameLayout(context)

class DramaRecyclerViewAdapter(val context: Context)
