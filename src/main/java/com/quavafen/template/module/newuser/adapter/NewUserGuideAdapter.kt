/*
 * Each item is a layout resource id that also serves as the view type. onCreateViewHolder inflates
 * it directly, and binding has nothing to fill.
 */
package com.quavafen.template.module.newuser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 新手引导页适配器：每一项为一页引导的布局
 */
class NewUserGuideAdapter(private val items: MutableList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // ViewHolder is abstract, so an empty anonymous subclass just holds the inflated page.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = items.size
}
