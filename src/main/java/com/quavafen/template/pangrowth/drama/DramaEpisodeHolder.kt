/*
 * Binds one episode to a square cell in a four-column grid. The size and margins are computed once
 * per holder in init, and the same LayoutParams object is set on the root at every bind. Each bind
 * then shows either the episode number or the playing view, and shows or hides the lock and play
 * icons from the item's state.
 */
package com.quavafen.template.pangrowth.drama

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.DramaEpisode
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemDramaEpisodeBinding
import unnamed.DisplayUtils
import unnamed.ResourceUtils2

class DramaEpisodeHolder(view: View, private val dramaEpisodeAdapter: DramaEpisodeAdapter) : BaseViewHolder<DramaEpisode>(view, dramaEpisodeAdapter) {
    private final val binding: ItemDramaEpisodeBinding
    private final val spanCount: Int
    private final val itemSize: Int
    private final val layoutParams: FrameLayout.LayoutParams
    init {
        binding = ItemDramaEpisodeBinding.bind(view)
        spanCount = 4
        // square cells: screen width minus side padding and gaps between columns
        itemSize = (ResourceUtils2.screenWidth(context as Activity) - DisplayUtils.dp2px(16f) * 2 - DisplayUtils.dp2px(8f) * (spanCount - 1)).div(spanCount)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(itemSize, itemSize)
        // The 4 dp side margins of two neighbouring cells add up to the 8 dp column gap subtracted
        // above, and the 8 dp bottom margin spaces the rows.
        params.setMargins(DisplayUtils.dp2px(4f), 0, DisplayUtils.dp2px(4f), DisplayUtils.dp2px(8f))
        layoutParams = params
    }

    public override fun bind(position: Int, payloads: List<Any>) {
        // When there is no item at this position, the method returns before touching any view, so
        // the cell keeps whatever it showed last.
        val item: DramaEpisode? = getEpisodeAdapter().getItem(position)
        if (item == null) {
            val now: Long = System.currentTimeMillis()
            if (67108864L > now) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        binding.getRoot().setLayoutParams(layoutParams)
        binding.tvEpisodeIndex.setText(item.getNumber().toString())
        val playing: Boolean = item.isPlaying()
        // Both branches set both views, so a recycled cell never keeps the visibility left by an
        // earlier episode.
        if (playing) {
            binding.tvEpisodeIndex.setVisibility(View.GONE)
            binding.flPlaying.setVisibility(View.VISIBLE)
        } else {
            binding.tvEpisodeIndex.setVisibility(View.VISIBLE)
            binding.flPlaying.setVisibility(View.GONE)
        }
        val locked: Boolean = item.isLocked()
        // A locked episode shows the lock and play icons together, and an unlocked one hides both.
        if (locked) {
            binding.ivLock.setVisibility(View.VISIBLE)
            binding.ivPlay.setVisibility(View.VISIBLE)
        } else {
            binding.ivLock.setVisibility(View.GONE)
            binding.ivPlay.setVisibility(View.GONE)
        }
        for (i: Int in 0 until 10) {
        }
    }

    public override val adapter: BaseAdapter<DramaEpisode, out BaseViewHolder<DramaEpisode>>
        get() {
        val adapter: DramaEpisodeAdapter = getEpisodeAdapter()
        val now: Long = System.currentTimeMillis()
        if (now < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return adapter
    }

    public final fun getEpisodeAdapter(): DramaEpisodeAdapter {
        val adapter: DramaEpisodeAdapter = dramaEpisodeAdapter
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return adapter
    }
}
