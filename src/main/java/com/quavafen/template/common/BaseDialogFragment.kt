/*
 * Dialog base with the same hooks as the bottom sheet, plus gravity() and isFullWidth(), which
 * onStart writes into the window attributes. It is non-cancelable by default and skips show and
 * dismiss when the manager cannot take them. It forwards lifecycle events to the Sensors Analytics
 * FragmentTrackHelper after each super call. Cached view lookups are cleared when the view is
 * destroyed.
 */
package com.quavafen.template.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.quavafen.template.R

/**
 * 简化创建DialogFragment的基类
 */
abstract class BaseDialogFragment : DialogFragment() {
    val cachedViews = mutableMapOf<Int, View>()

    override fun dismiss() {
        // With no attached manager, dismiss does nothing. dismissAllowingStateLoss still works
        // after state is saved, and any exception is printed and swallowed.
        if (fragmentManager != null) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so back presses and outside taps do not close the dialog
        // unless a subclass turns this back on.
        isCancelable = false
        arguments?.let { readArguments(it) }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen_transparent_bg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Only BOTTOM is applied; any other return, e.g. Gravity.TOP, leaves the window
            // gravity as the theme sets it.
            if (gravity() == Gravity.BOTTOM) {
                params.gravity = Gravity.BOTTOM
            }
            if (isFullWidth()) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Writing the attributes back is what applies the gravity and width changes to the
            // window.
            window.attributes = params
        }
    }

    /**
     * 读取Arguments参数
     * 在onCreate中自动调用
     */
    protected open fun readArguments(bundle: Bundle) {
        // 子类重写以解析参数
    }

    /**
     * 创建内容视图（子类必须实现）
     * 使用 LayoutInflater 手动创建视图，完全控制创建逻辑
     */
    abstract fun createContentView(inflater: LayoutInflater): View?

    /**
     * 初始化视图
     * 在onViewCreated中调用，使用findCachedView()查找视图
     */
    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * Dialog弹窗位置：屏幕底部还是中间
     */
    protected open fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Dialog布局：满宽还是限宽
     */
    protected open fun isFullWidth(): Boolean {
        return false
    }

    /**
     * 查找缓存的视图，提高findViewById效率
     * @param viewId 视图ID
     * @return 缓存的View实例
     */
    open fun findCachedView(viewId: Int): View? {
        return cachedViews.getOrPut(viewId) {
            // Returns null without caching when the view is gone or the id is absent, so the next
            // call searches again.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When state is saved or the manager is destroyed, the dialog is not shown and no error is
        // raised.
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        // Tracking runs after setupViews, so the helper sees the view as the subclass configured
        // it.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 清除视图缓存
     * 在onDestroyView中调用
     */
    open fun clearViewCache() {
        cachedViews.clear()
    }
}
