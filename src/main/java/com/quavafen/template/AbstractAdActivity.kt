/*
 * Subclasses supply inflateBinding and the two hooks, while the base class owns the order in which
 * onCreate calls them.
 */
package com.quavafen.template

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 页面基类：创建 ViewBinding 并展示，再依次执行 onInitData、onAfterInit
 */
abstract class AbstractAdActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewBinding = inflateBinding(layoutInflater) as VB
        // The binding is assigned and shown before the two hooks run, so both can use viewBinding
        // and its views.
        setContentView(viewBinding.root)
        onInitData()
        onAfterInit()
    }

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    abstract fun onInitData()

    abstract fun onAfterInit()
}
