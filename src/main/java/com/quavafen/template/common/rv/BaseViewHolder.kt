/*
 * Provides a base row holder that sends item taps, long presses and child view taps to the
 * listeners held by its adapter. Listeners are read when each event fires, so listeners set after
 * binding still apply. Item taps and child taps are also reported to the Sensors Data auto-track
 * helper.
 */
package com.quavafen.template.common.rv

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class BaseViewHolder<T>(
    view: View,
    open val adapter: BaseAdapter<T, out BaseViewHolder<T>>
) :
    RecyclerView.ViewHolder(view), View.OnLongClickListener {

    val context: Context = view.context

    abstract fun bind(position: Int, payloads: List<Any>)

    init {
        itemView.setOnClickListener {
            adapter.getClickListener()?.onItemClick(it, adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        itemView.setOnLongClickListener(this)
    }

    @CallSuper
    override fun onLongClick(v: View): Boolean {
        // Returns false when no listener is set, so the long press is not consumed.
        return adapter.getLongClickListener()?.onItemLongClick(v, adapterPosition) ?: false
    }

    fun bindChildClick(
        view: View,
        position: Int? = null
    ): BaseViewHolder<T> {
        view.setOnClickListener {
            // A position given at bind time takes precedence over the holder's current adapter
            // position.
            adapter.getChildClickListener()?.onItemChildClick(it, position ?: adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Returns the holder so several bind calls can be chained.
        return this
    }

    fun bindChildLongClick(
        view: View
    ): BaseViewHolder<T> {
        view.setOnLongClickListener {
            adapter.getChildLongClickListener()?.onItemChildLongClick(it, adapterPosition) ?: false
        }
        return this
    }

}
