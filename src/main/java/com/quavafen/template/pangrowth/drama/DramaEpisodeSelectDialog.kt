/*
 * Builds a tab strip over a ViewPager in code, with one page for each block of up to 30 episodes
 * of the current drama. Each page's first and last episode go into a SparseArray keyed by page
 * index. Picking an episode makes it current and closes the dialog.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quavafen.template.pangrowth.DramaApiHelper

/**
 * 选集面板：每 30 集一页，选中一集后切到该集
 */
class DramaEpisodeSelectDialog : DialogFragment() {

    companion object {
        private const val PAGE_SIZE = 30

        fun show(fm: FragmentManager) {
            DramaEpisodeSelectDialog().show(fm, DramaEpisodeSelectDialog::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val tabs = TabLayout(context)
        // A ViewPager that holds fragments needs a view id, so one is generated.
        val pager = ViewPager(context).apply { id = View.generateViewId() }
        val adapter = DramaEpisodePagerAdapter(childFragmentManager)
        val total = DramaApiHelper.currentDrama?.total ?: 0
        val ranges = SparseArray<IntArray>()
        var first = 1
        // For a total of 65 this gives 1-30, 31-60 and 61-65. With no current drama the total is 0
        // and no page is made.
        while (first <= total) {
            val last = minOf(first + PAGE_SIZE - 1, total)
            // titles.size before the add is this page's index, so ranges and titles stay aligned.
            ranges.put(adapter.titles.size, intArrayOf(first, last))
            adapter.titles.add("$first-$last")
            first = last + 1
        }
        adapter.episodeRanges = ranges
        adapter.pageSelectedListener = { episode ->
            DramaApiHelper.setCurrentIndex(episode)
            dismissAllowingStateLoss()
        }
        pager.adapter = adapter
        tabs.setupWithViewPager(pager)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager, LinearLayout.LayoutParams(-1, -1))
        }
    }
}
