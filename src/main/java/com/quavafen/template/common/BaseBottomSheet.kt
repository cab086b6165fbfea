/*
 * Bottom-sheet base: readArguments runs in onCreate, createContentView builds the view, setupViews
 * configures it in onViewCreated, and onStart can expand and lock the sheet. findCachedView stores
 * lookups in cachedViews, and onDestroyView empties that map so a recreated view never returns
 * views from the old hierarchy.
 */
package com.quavafen.template.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavafen.template.R

/**
 * 简化创建BottomSheetDialog的基类
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    /**
     * Keyed by view id; holds only lookups that found a view, since misses return before anything
     * is stored.
     */
    val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; with no arguments the hook is not called at all.
        arguments?.let { readArguments(it) }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_NoWiredStrapInNavigationBar)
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
        if (shouldExpandOnStart()) {
            // The sheet container exists only after super.onStart has shown the dialog; if it is
            // not found, nothing changes.
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                // With dragging off, the expanded sheet cannot be swiped down or away.
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    /**
     * 读取Arguments参数
     * 在onCreate中自动调用
     */
    protected open fun readArguments(bundle: Bundle?) {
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
     * 是否应该在启动时完全展开并禁止拖动
     * 默认为false
     */
    protected open fun shouldExpandOnStart(): Boolean = false

    /**
     * 查找缓存的视图，提高findViewById效率
     * @param viewId 视图ID
     * @return 缓存的View实例
     */
    open fun findCachedView(viewId: Int): View? {
        return cachedViews.getOrPut(viewId) {
            // A null view or an absent id leaves findCachedView with null and stores nothing, so a
            // later call searches again.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 清除视图缓存
     * 在onDestroyView中调用
     */
    open fun clearViewCache() {
        cachedViews.clear()
    }
}
