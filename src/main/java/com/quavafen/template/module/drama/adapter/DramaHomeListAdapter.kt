/*
 * Feeds a RecyclerView from a list of AdapterData, where each item's viewType picks which holder
 * layout is inflated. The framework callbacks cast holders to BasePaperHolder and pass them to the
 * public helpers. bindHolder gives each holder the shared item listener and its item. Detach and
 * recycle both end in holder.recycle(). setItems and addItems notify the view of changes, while
 * setItemsWithoutNotify leaves notifying to the caller.
 */
package com.quavafen.template.module.drama.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.ItemDramaBigBinding
import com.quavafen.template.databinding.ItemDramaNormalBinding
import com.quavafen.template.databinding.ItemHomeFollowTabBinding
import com.quavafen.template.module.drama.data.AdapterData
import com.quavafen.template.module.drama.holder.BasePaperHolder
import com.quavafen.template.module.drama.holder.DramaHomeBigItemHolder
import com.quavafen.template.module.drama.holder.DramaHomeClassifyItemHolder
import com.quavafen.template.module.drama.holder.DramaHomeNormalItemHolder
import com.quavafen.template.module.drama.holder.EmptyHolder

class DramaHomeListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each holder at bind time, so a new listener only reaches holders bound after it is
     * set.
     */
    var itemListener: ((index: Int, any: Any) -> Unit)? = null


    /**
     * The list passed in is kept as-is, not copied, and getItems returns this same instance;
     * changing it from outside skips any change notification.
     */
    var itemList: ArrayList<AdapterData<*>> = arrayListOf()
        private set


    fun setOnItemListener(listener: ((index: Int, any: Any) -> Unit)?) {
        this.itemListener = listener
    }

    fun getItems(): ArrayList<AdapterData<*>> {
        return itemList
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * A position past the end maps to VIEW_TYPE_EMPTY, which createHolder turns into an
     * EmptyHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < itemList.size) {
            val item = itemList.get(position)
            return item.viewType
        }
        return VIEW_TYPE_EMPTY
    }


    /**
     * The view is not told about the swap, so the caller must notify it before the next layout, or
     * it works from stale counts.
     */
    fun setItemsWithoutNotify(items: ArrayList<AdapterData<*>>) {
        this.itemList = items
    }

    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun setItems(items: ArrayList<AdapterData<*>>) {
        this.itemList = items
        notifyDataSetChanged()
    }

    @Synchronized
    fun addItems(items: ArrayList<AdapterData<*>>) {
        // The start is taken before addAll: with 10 items and 5 added, the range notified is
        // positions 10 to 14.
        val lastIndex = itemList.size
        // Appends into the list instance given earlier to setItems or setItemsWithoutNotify, so
        // the caller's list grows too.
        this.itemList.addAll(items)
        this.notifyItemRangeInserted(lastIndex, items.size)
    }

    /**
     * 绑定数据
     */
    fun bindHolder(holder: BasePaperHolder, position: Int) {
        // Set before the bounds check, so a holder gets the listener even when no item is bound.
        holder.setItemListener(this.itemListener)
        if (position < itemList.size) {
            if (holder is DramaHomeBigItemHolder) {
                holder.bindData(itemList[position])
            } else {
                holder.bindData(itemList[position])
            }
        }
    }


    /**
     * 创建ViewHolder
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BasePaperHolder {
        // Any viewType without a branch here, including VIEW_TYPE_EMPTY, gets an EmptyHolder.
        return when (viewType) {
            VIEW_TYPE_BIG -> {
                val binding = ItemDramaBigBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DramaHomeBigItemHolder(binding)
            }

            VIEW_TYPE_NORMAL -> {
                val binding = ItemDramaNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DramaHomeNormalItemHolder(binding)
            }

            VIEW_TYPE_CLASSIFY -> {
                val binding = ItemHomeFollowTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DramaHomeClassifyItemHolder(binding)
            }

            else -> EmptyHolder(this.context, parent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return this.createHolder(parent, viewType)
    }


    /**
     * The cast holds because createHolder returns only BasePaperHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BasePaperHolder).apply {
            this@DramaHomeListAdapter.bindHolder(this, position)
        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BasePaperHolder).apply {
            this@DramaHomeListAdapter.recycleHolder(this)
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BasePaperHolder).apply {
            this@DramaHomeListAdapter.detachHolder(this)
        }
    }

    /**
     * A holder that is detached and later recycled runs holder.recycle() in both paths.
     */
    fun detachHolder(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.recycle()
    }

    fun recycleHolder(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }


    companion object {
        /**
         * Zero is also the type returned for out-of-range positions.
         */
        const val VIEW_TYPE_EMPTY = 0

        const val VIEW_TYPE_BIG = 1
        const val VIEW_TYPE_NORMAL = 2
        const val VIEW_TYPE_CLASSIFY = 3
    }


}
