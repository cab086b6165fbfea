/*
 * Lists episodes start through end in a four-column grid. It marks the current episode, and marks
 * those past the unlocked count as locked. A tap passes the episode number to the listener whether
 * or not the episode is locked.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.bean.DramaEpisode
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.databinding.FragmentDramaEpisodesPageBinding
import com.quavafen.template.member.MemberManager
import com.quavafen.template.pangrowth.DramaApiHelper

/**
 * 选集面板的一页：第 start 到 end 集，点击一集回调其集数
 */
class DramaEpisodesPageFragment : Fragment() {
    private var start = 1
    private var end = 1
    private var listener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(page: Int, start: Int, end: Int, listener: ((Int) -> Unit)?): Fragment =
            DramaEpisodesPageFragment().apply {
                this.start = start
                this.end = end
                this.listener = listener
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDramaEpisodesPageBinding.inflate(inflater, container, false)
        // The live index wins, then the drama's saved index, then episode 1.
        val current = DramaApiHelper.indexLive.value ?: DramaApiHelper.currentDrama?.index ?: 1
        // Members see every episode unlocked. Others are limited by the user's count, or by end
        // when the count is unknown. With start 31, end 60 and a count of 35, episodes 36 to 60
        // are locked.
        val unlocked = if (MemberManager.getMemberInfo().member) end else DramaApiHelper.userMsgLive.value?.count ?: end
        val adapter = DramaEpisodeAdapter()
        adapter.submitList((start..end).map { DramaEpisode(it, it == current, it > unlocked) })
        adapter.setClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                adapter.getItem(position)?.let { listener?.invoke(it.number) }
            }
        })
        binding.rvEpisodes.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvEpisodes.adapter = adapter
        return binding.root
    }
}
