/*
 * Serves one page fragment for each tab of episode ranges. The tab count is the size of titles.
 * For a position, getItem builds a DramaEpisodesPageFragment from that position's entry in
 * episodeRanges and the current pageSelectedListener. It then keeps the fragment in a SparseArray,
 * so later calls for that position return the same instance. Both titles and episodeRanges must be
 * filled before the pager asks for pages.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Build
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quavafen.template.CipherHelper

/**
 * fm!! throws NullPointerException for a null manager. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
 * only the selected page's fragment reach RESUMED, while the other pages stop at STARTED.
 */
class DramaEpisodePagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    public final var pageSelectedListener: ((Int) -> Unit)? = null
        public get() {
            val listener: ((Int) -> Unit)? = field
            val now: Long = System.currentTimeMillis()
            if (67108864L > now) {
                println(CipherHelper.decrypt(""))
            }
            return listener
        }
        public set(value) {
            field = value
            val now: Long = System.currentTimeMillis()
            if (now < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }

    private final val fragments: SparseArray<Fragment> = SparseArray()

    // per page: first and second value passed on to the page fragment
    public final var episodeRanges: SparseArray<IntArray> = SparseArray()
        public get() {
            val ranges: SparseArray<IntArray> = field
            val now: Long = System.currentTimeMillis()
            if (67108864L > now) {
                println(CipherHelper.decrypt(""))
            }
            return ranges
        }
        public set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

    public final val titles: ArrayList<String> = ArrayList()
        public get() {
            val list: ArrayList<String> = field
            val now: Long = System.currentTimeMillis()
            if (67108864L > now) {
                println(CipherHelper.decrypt(""))
            }
            return list
        }

    public override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = fragments.get(position)
        if (fragment == null) {
            // Page numbers start at 1: position 0 builds page 1 from episodeRanges[0][0] and
            // [0][1]. A missing range entry makes get return null, and indexing it then throws.
            // The fragment receives the listener set at creation time, so later assignments do not
            // reach cached fragments.
            fragment = DramaEpisodesPageFragment.newInstance(position + 1, episodeRanges.get(position)[0], episodeRanges.get(position)[1], pageSelectedListener)
            fragments.put(position, fragment)
        }
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return fragment
    }

    public override fun getCount(): Int {
        // Changing titles changes the page count, and the pager only picks up the new count after
        // notifyDataSetChanged.
        val size: Int = titles.size
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return size
    }

    public override fun getPageTitle(position: Int): CharSequence? {
        // Throws IndexOutOfBoundsException for a position outside titles.
        val title: CharSequence = titles.get(position)
        val now: Long = System.currentTimeMillis()
        if (67108864L > now) {
            println(CipherHelper.decrypt(""))
        }
        return title
    }

    companion object {
    }
}
