/*
 * Provides a generic RecyclerView adapter that holds the item list and a set of selected string
 * keys produced by the subclass's getKey. Selection changes refresh only the affected rows with
 * Payload.SELECTION where they can. Both bind paths pass the payload list on to the holder's bind,
 * so a holder can redraw just its selection state. Click listeners are stored here and read by
 * BaseViewHolder when an event arrives. The selected keys can be saved to and restored from a
 * Bundle. context is usable only after the adapter is attached to a RecyclerView.
 */
package com.quavafen.template.common.rv

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.CipherHelper

abstract class BaseAdapter<T, VH : BaseViewHolder<T>>
    @JvmOverloads constructor(data: List<T> = emptyList()) : RecyclerView.Adapter<VH>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    interface OnItemChildLongClickListener {
        fun onItemChildLongClick(view: View, position: Int): Boolean
    }

    private var clickListener: OnItemClickListener? = null
    private var childClickListener: OnItemChildClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null
    private var childLongClickListener: OnItemChildLongClickListener? = null

    /**
     * Set in onAttachedToRecyclerView; reading it earlier, directly or through requireContext,
     * throws UninitializedPropertyAccessException.
     */
    protected open lateinit var context: Context
    /**
     * An inflater assigned before attachment is kept; attachment only fills it if it is still
     * unset.
     */
    lateinit var inflater: LayoutInflater

    /**
     * The methods here replace this list with a new one rather than changing it in place.
     */
    open var currentList: List<T> = data

    override fun getItemCount() = currentList.size

    abstract fun getKey(position: Int): String

    /**
     * Returns null instead of throwing when the position is out of range, e.g. position 5 on a
     * 5-item list.
     */
    open fun getItem(position: Int) = if (position in 0 until currentList.size) currentList[position] else null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(recyclerView.context)
        }
        context = recyclerView.context
    }

    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        holder.bind(position, payloads)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    fun requireContext(): Context = context

    //<editor-fold desc="选择">
    @SuppressLint("NotifyDataSetChanged")
    open fun selectPosition(position: Int, offset: Int = 0, reselect: Boolean = false): T? {
        // Makes this the only selected item and returns it; returns null when its key is empty, or
        // when it is already selected and reselect is false. An item whose key is empty cannot be
        // selected this way.
        val selectedKey = getKey(position)
        if (selectedKey.isEmpty()) return null
        if (isKeySelected(selectedKey)) {
            if (!reselect) return null
        } else {
            // With several keys selected, their rows are not looked up; the whole list is rebound
            // instead.
            if (selectedKeys.size > 1) {
                clearSelection()
                select(selectedKey)
                notifyDataSetChanged()
            } else {
                // With zero or one key selected, only the old row and the new row are refreshed.
                // The old row is searched by key starting at offset, e.g. offset 1 with 3 items
                // checks positions 1, 2 and 3.
                val previousKey = selectedKeys.firstOrNull()
                selectedKeys.clear()
                previousKey?.let {
                    for (i in currentList.indices) {
                        val key = getKey(offset + i)
                        if (key == it) {
                            notifyItemChanged(offset + i, Payload.SELECTION)
                            break
                        }
                    }
                }
                select(selectedKey)
                notifyItemChanged(position, Payload.SELECTION)
            }
        }
        // Reached after a fresh select and after a reselect alike.
        return getItem(position)
    }

    open fun selectItem(item: T, reselect: Boolean = false): T? {
        // Matches items with equals, so the first equal item is chosen; selection then goes
        // through selectPosition with offset 0.
        val index = currentList.indexOf(item)
        if (index == -1) return null
        return selectPosition(index, reselect = reselect)
    }

    fun isKeySelected(key: String) = key in selectedKeys

    fun isPositionSelected(position: Int) = getKey(position) in selectedKeys

    fun select(key: String) = selectedKeys.add(key)

    fun deselect(key: String) = selectedKeys.remove(key)

    /**
     * Insertion-ordered, so iterating it gives keys in the order they were selected, which
     * preserveOrder relies on.
     */
    private val selectedKeys = LinkedHashSet<String>()

    /**
     * Returns a copy, so changing the result does not change the selection.
     */
    fun getSelectedKeys() = selectedKeys.toList()

    fun getSelectedCount() = selectedKeys.size

    open fun getSelectedItems(preserveOrder: Boolean = true): List<T> {
        val items = mutableListOf<T>()
        val keys = mutableListOf<String>()
        val set = selectedKeys
        // Walks positions in list order and keeps only selected keys whose item exists.
        repeat(itemCount) { position ->
            val key = getKey(position)
            if (key in set) {
                getItem(position)?.let {
                    keys.add(key)
                    items.add(it)
                }
            }
        }
        // Reorders by selection order: keys selected as B then A give B's item, then A's; a key
        // matching several positions yields all of them in list order.
        if (preserveOrder) {
            val selectedItemsInOrder = mutableListOf<T>()
            for (selectedKey in set) {
                keys.forEachIndexed { index, key ->
                    if (selectedKey == key) {
                        selectedItemsInOrder.add(items[index])
                    }
                }
            }
            return selectedItemsInOrder
        } else {
            return items
        }
    }

    /**
     * Same two passes as getSelectedItems, returning positions instead of items.
     */
    open fun getSelectedPositions(preserveOrder: Boolean = true): List<Int> {
        val positions = mutableListOf<Int>()
        val keys = mutableListOf<String>()
        val set = selectedKeys
        repeat(itemCount) { position ->
            val key = getKey(position)
            if (key in set) {
                keys.add(key)
                positions.add(position)
            }
        }
        if (preserveOrder) {
            val selectedItemsInOrder = mutableListOf<Int>()
            for (selectedKey in selectedKeys) {
                keys.forEachIndexed { index, key ->
                    if (selectedKey == key) {
                        selectedItemsInOrder.add(positions[index])
                    }
                }
            }
            return selectedItemsInOrder
        } else {
            return positions
        }
    }

    /**
     * Sends no notification; callers refresh the rows themselves, as selectPosition does with
     * notifyDataSetChanged.
     */
    fun clearSelection() {
        selectedKeys.clear()
    }

    /**
     * Unlike selectPosition, this allows several selected keys and does not skip empty keys.
     */
    fun toggleSelection(position: Int) {
        val key = getKey(position)
        if (key in selectedKeys) {
            deselect(key)
        } else {
            select(key)
        }
        notifyItemChanged(position, Payload.SELECTION)
    }
    //</editor-fold>

    //<editor-fold desc="列表">

    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<T>) {
        // The selection survives a new list, because keys, not positions, are stored.
        currentList = list
        notifyDataSetChanged()
    }

    open fun removeItem(item: T): Int? {
        val index = currentList.indexOf(item)
        if (index >= 0) {
            // Copies before removing, so the list passed to submitList is not changed; the removed
            // item's key stays in the selection.
            currentList = currentList.toMutableList().apply { removeAt(index) }
            notifyItemRemoved(index)
        }
        return if (index >= 0) index else null
    }

    open fun removeByKey(key: String): Int? {
        // Takes the first position whose key matches; when none does, the result is null and the
        // list is unchanged.
        val index = (0 until itemCount).firstOrNull {
            key == getKey(it)
        }
        if (index != null) {
            currentList = currentList.toMutableList().apply { removeAt(index) }
            notifyItemRemoved(index)
        }
        return index
    }
    //</editor-fold>
    
    fun setClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    fun getClickListener() = clickListener

    fun setChildClickListener(listener: OnItemChildClickListener?) {
        childClickListener = listener
    }

    fun getChildClickListener() = childClickListener

    fun setLongClickListener(listener: OnItemLongClickListener?) {
        longClickListener = listener
    }

    fun getLongClickListener() = longClickListener

    fun setChildLongClickListener(listener: OnItemChildLongClickListener?) {
        childLongClickListener = listener
    }

    fun getChildLongClickListener() = childLongClickListener

    fun addSelectedKeys(keys: Collection<String>) {
        selectedKeys.addAll(keys)
    }

    fun notifyRangeChangedAsync(view: RecyclerView, positionStart: Int, itemCount: Int = 1, payload: Any? = null) {
        // The notification runs later on the view's UI thread instead of inside the current call.
        view.post { notifyItemRangeChanged(positionStart, itemCount, payload) }
    }

    companion object {
        /**
         * Used as the Bundle key for the saved selection, so every subclass uses the same key.
         */
        private val TAG = BaseAdapter::class.java.simpleName
    }

    private fun describe(position: Int) =
        CipherHelper.decrypt("") + position + CipherHelper.decrypt("") + itemCount

    fun restoreState(state: Bundle) {
        // Adds to any keys already selected instead of replacing them, and triggers no redraw.
        state.getStringArrayList(TAG)?.let { selectedKeys.addAll(it) }
    }

    fun saveState(outState: Bundle) {
        // Keys are stored in the order they were selected.
        outState.putStringArrayList(TAG, ArrayList(selectedKeys))
    }

}
