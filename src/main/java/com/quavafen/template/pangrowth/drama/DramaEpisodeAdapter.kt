/*
 * Supplies episode cells for a list built on MultiItemAdapter. Every position uses the single
 * item_drama_episode layout, each new holder is a DramaEpisodeHolder tied back to this adapter,
 * and each item's key is its episode number as text.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.bean.DramaEpisode
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.common.rv.MultiItemAdapter

class DramaEpisodeAdapter : MultiItemAdapter<DramaEpisode>() {
    public override fun getLayoutId(position: Int): Int {
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return R.layout.item_drama_episode
    }

    public override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DramaEpisode> {
        // attachToRoot is false, so the list adds the view to parent itself. Parent is passed only
        // so that the root's layout attributes are resolved against it.
        val view: View = inflater.inflate(R.layout.item_drama_episode, parent, false)
        val holder: DramaEpisodeHolder = DramaEpisodeHolder(view, this)
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return holder
    }

    public override fun getItemKey(position: Int): String {
        val item: DramaEpisode? = getItem(position)
        // Two episodes with the same number get the same key; for example, two episodes both
        // numbered 3 each yield "3".
        val number: Int? = item?.getNumber()
        // yields "null" when there is no item at this position
        val label: String = number.toString()
        val now: Long = System.currentTimeMillis()
        if (now < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return label
    }
}
