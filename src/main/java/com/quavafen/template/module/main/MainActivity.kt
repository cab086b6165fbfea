/*
 * Hosts the bottom tabs as fragments in one container, using either the app's own fragments or
 * those of an optional module service. createTab decides which tabs exist. showTab adds each tab's
 * fragment once, tagged with its tab id, and afterwards only shows or hides it. The companion
 * keeps the live instance and the last chosen tab, so selectTab can switch tabs from outside.
 */
package com.quavafen.template.module.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.module.drama.DramaHomeFragment
import com.quavafen.template.module.drama.DramaTabFragment
import com.quavafen.template.module.follow.FollowTabFragment
import com.quavafen.template.module.mine.MineFragment
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.IModuleService
import unnamed.UserSession

/**
 * 首页：承载各个 tab（首页、短剧、追剧、我的）
 */
class MainActivity : AppCompatActivity() {

    /**
     * Insertion order matters: showTab falls back to the first key whose tab can be built.
     */
    private val tabViews = linkedMapOf(
        TAB_HOME to R.id.tab_home,
        TAB_DRAMA to R.id.tab_drama,
        TAB_FOLLOW to R.id.tab_follow,
        TAB_MINE to R.id.tab_mine
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        instance = this
        tabViews.forEach { (tab, viewId) ->
            val view = findViewById<View>(viewId)
            // Availability is tested by building a fragment and throwing it away. Tabs that yield
            // null keep their button hidden.
            if (createTab(tab) == null) view.visibility = View.GONE
            view.setOnClickListener { showTab(tab) }
        }
        // An intent extra picks the start tab; without it, the static currentTab applies.
        showTab(intent.getIntExtra(CipherHelper.decrypt(""), currentTab))
    }

    override fun onDestroy() {
        // A newer MainActivity may already have replaced instance, so only the matching one clears
        // it.
        if (instance === this) instance = null
        super.onDestroy()
    }

    // 审核版: with no session token (as WithDrawProgressWidget's audit branch takes it) the variant module's pages
    private val playlet: IModuleService? by lazy {
        if (UserSession.token.isNullOrEmpty()) ARouter.getInstance().navigation(IModuleService::class.java) else null
    }

    /**
     * With the module service only home and follow exist. For example, TAB_MINE yields null, and
     * showTab then opens TAB_HOME instead.
     */
    private fun createTab(tab: Int): Fragment? = if (playlet != null) when (tab) {
        TAB_HOME -> playlet?.createHomeFragment()
        TAB_FOLLOW -> playlet?.createCollectFragment()
        else -> null
    } else when (tab) {
        TAB_HOME -> DramaHomeFragment()
        TAB_DRAMA -> DramaTabFragment()
        TAB_FOLLOW -> FollowTabFragment()
        TAB_MINE -> MineFragment.newInstance()
        else -> null
    }

    private fun showTab(tab: Int) {
        // first throws NoSuchElementException if no tab yields a fragment.
        val target = if (createTab(tab) != null) tab else tabViews.keys.first { createTab(it) != null }
        currentTab = target
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        tabViews.forEach { (id, viewId) ->
            findViewById<View>(viewId).isSelected = id == target
            val fragment = manager.findFragmentByTag(id.toString())
            if (id == target) {
                // Tags are the tab ids as strings, so a fragment added once is found again on
                // later switches and is not rebuilt.
                val shown = fragment ?: createTab(id)!!.also { transaction.add(R.id.main_container, it, id.toString()) }
                // back goes to the shown tab's own pages first (the follow tab's edit page)
                transaction.show(shown).setPrimaryNavigationFragment(shown)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        // the tab fragments refresh when they are told they became visible
        manager.fragments.forEach { it.userVisibleHint = it.tag == target.toString() }
    }

    companion object {
        const val TAB_HOME = 390
        const val TAB_DRAMA = 391
        const val TAB_FOLLOW = 392
        const val TAB_MINE = 393

        private var instance: MainActivity? = null
        private var currentTab = TAB_HOME

        @JvmStatic
        fun selectTab(tab: Int) {
            // Stored even when no activity is live, so the next onCreate opens this tab unless its
            // intent names another.
            currentTab = tab
            instance?.showTab(tab)
        }
    }
}
