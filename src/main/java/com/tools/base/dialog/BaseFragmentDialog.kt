/*
 * Base dialog fragment that inflates its content through a ViewBinding supplied by the subclass
 * and shows it in a transparent, centered window. onCreateView creates the binding, then sizes the
 * window and applies the cancel options, before returning the root. onViewCreated then calls
 * initView and initData, in that order. Views looked up by id are cached for the current view
 * hierarchy and dropped in onDestroyView.
 */
package com.tools.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.tools.base.R

abstract class BaseFragmentDialog<VB : ViewBinding> : AppCompatDialogFragment() {

    /**
     * Maps view ids to views already found in the current hierarchy; only findCachedView adds
     * entries.
     */
    val cachedViews = mutableMapOf<Int, View>()

    protected lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before anything else because its root is returned below and
        // subclasses read the lateinit property, which throws if read earlier.
        binding = createBinding(inflater, container)
        setupWindow()
        applyDialogOptions()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    protected open fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    protected open fun getDefaultMargin(): Int =
        resources.getDimensionPixelOffset(R.dimen.base_dp_30)

    protected open fun isDialogCancelable(): Boolean = false

    protected open fun setupWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = getWindowWidth()
                height = getWindowHeight()
            }
        }
    }

    open fun applyDialogOptions() {
        dialog?.setCancelable(isDialogCancelable())
        dialog?.setCanceledOnTouchOutside(isDialogCancelable())
        // Swallows the back key so it never dismisses the dialog
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * A miss falls back to findViewById on the root view; only non-null results are cached, so an
     * id that is absent is searched again on every call.
     */
    open fun findCachedView(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) cachedViews[id] = view
        }
        return view
    }

    open fun clearCachedViews() {
        cachedViews.clear()
    }
}
