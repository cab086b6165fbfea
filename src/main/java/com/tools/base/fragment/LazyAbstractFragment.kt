/*
 * Fragment base class that turns resume, pause, hidden and user-visible-hint changes into
 * onVisible and onInvisible callbacks, and pushes them down to nested fragments of the same type.
 * A fragment counts as visible only while it is resumed, not hidden and has the visible hint set,
 * and only if its parent is visible when that parent is also of this type. onFirstVisible runs the
 * first time per instance, and onVisibleAgain runs after that.
 */
package com.tools.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.fragment.AbstractFragment

abstract class LazyAbstractFragment<VB : ViewBinding> : AbstractFragment<VB>(),
    LifecycleObserver, FragmentVisibilityListener {

    val cachedViews: MutableMap<Int, View> = mutableMapOf()

    private var visibleFlag = false
    private var firstVisible = true
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * fragment.
     */
    private val handler = Handler()
    private var delayPending = true
    private lateinit var activity : AppCompatActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is reset here so that a recreated view gets its data loaded again after the
        // next visibility gain.
        delayPending = true
        initLazyView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearCachedViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the host context is not an AppCompatActivity.
        setActivity(context as AppCompatActivity)
    }

    override fun onResume() {
        super.onResume()
        dispatchVisible()
    }

    override fun onPause() {
        super.onPause()
        dispatchInvisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) dispatchVisible() else dispatchInvisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) dispatchInvisible() else dispatchVisible()
    }

    override fun isFragmentVisible(): Boolean = visibleFlag

    override fun onVisible() {

    }

    override fun onInvisible() {

    }

    override fun onFirstVisible() {

    }

    fun getHostActivity(): AppCompatActivity{
        return activity
    }

    fun setActivity(activity : AppCompatActivity){
        this.activity = activity
    }

    override fun onVisibleAgain() {

    }

    abstract fun initLazyView()

    abstract fun loadData()

    private fun dispatchVisible() {
        val parent = parentFragment
        // A lazy parent that is not visible blocks this call; the parent's notifyChildrenVisible
        // retries the child once the parent itself becomes visible.
        if (parent is LazyAbstractFragment<*> && !parent.isFragmentVisible()) return
        // Checking visibleFlag here means that repeated calls from onResume, the hint and
        // onHiddenChanged fire onVisible only once per transition.
        if (!isResumed || isHidden || !userVisibleHint || visibleFlag) return

        visibleFlag = true
        onVisible()
        // Loading is scheduled only when the lifecycle reads STARTED at this moment and no load
        // has finished for this view. With the default delay of 300 ms, loadData runs about 300 ms
        // later on the handler's thread.
        if (lifecycle.currentState == Lifecycle.State.STARTED && delayPending) {
            handler.postDelayed({ runDelayedLoad() }, getLazyDelay())
        }
        if (firstVisible) {
            firstVisible = false
            onFirstVisible()
        } else {
            onVisibleAgain()
        }
        notifyChildrenVisible()
    }

    private fun dispatchInvisible() {
        // Unlike dispatchVisible, no parent or lifecycle check is made here. A fragment that is
        // already invisible returns early, so children are notified only on a real transition.
        if (!visibleFlag) return
        visibleFlag = false
        onInvisible()
        notifyChildrenInvisible()
    }

    private fun notifyChildrenVisible() {
        childFragmentManager.fragments.forEach { child ->
            if (child is LazyAbstractFragment<*>) {
                child.dispatchVisible()
            }
        }
    }

    private fun notifyChildrenInvisible() {
        childFragmentManager.fragments.forEach { child ->
            if (child is LazyAbstractFragment<*>) {
                child.dispatchInvisible()
            }
        }
    }

    open fun getLazyDelay(): Long = 300L

    open fun findCachedView(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = this.getView()?.findViewById(id)
            if (view != null) cachedViews[id] = view
        }
        return view
    }

    open fun clearCachedViews() {
        cachedViews.clear()
    }

    private fun runDelayedLoad() {
        loadData()
        delayPending = false
    }
}
