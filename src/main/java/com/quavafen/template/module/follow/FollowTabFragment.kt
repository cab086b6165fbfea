/*
 * Follow tab with a three-column grid of followed dramas and a horizontal recommend strip, both
 * filled from one config fetch. A tap in either list opens the drama's detail page. A tap on a
 * child view in the follow list pushes the edit page on top.
 */
package com.quavafen.template.module.follow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.databinding.FragmentFollowTabBinding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.telravik.tool.base.fragment.AbstractFragment

/**
 * 追剧 tab：已追的剧与推荐条；点已追剧的“更多”进入编辑页
 */
class FollowTabFragment : AbstractFragment<FragmentFollowTabBinding>() {

    private val followAdapter = DramaFollowAdapter()
    private val recommendAdapter = DramaRecommendAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFollowTabBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.rvFollow.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvFollow.adapter = followAdapter
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommend.adapter = recommendAdapter
        followAdapter.setChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            // The position is not used, so any child tap opens the same edit page.
            override fun onItemChildClick(view: View, position: Int) {
                // the edit page belongs to this tab: it hides and shows with it, back returns to the list
                childFragmentManager.beginTransaction()
                    .add(R.id.follow_tab_root, FollowEditFragment())
                    .addToBackStack(null)
                    .commit()
            }
        })
        opensDetail(followAdapter)
        opensDetail(recommendAdapter)
    }

    /**
     * Shared by both lists, so a tap opens the detail page the same way, with sourceId widened to
     * Long.
     */
    private fun opensDetail(adapter: BaseAdapter<Drama, *>) = adapter.setClickListener(object : BaseAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val drama = adapter.getItem(position) ?: return
            DramaDetailActivity.start(requireContext(), drama.sourceId.toLong(), tag = CipherHelper.decrypt(""))
        }
    })

    override fun initData() {
        FollowModel.fetchConfig({ config ->
            val follows = config.followDramaList.orEmpty()
            followAdapter.submitList(follows)
            // The empty view depends only on the followed dramas; the recommend strip fills either
            // way.
            binding.llEmpty.visibility = if (follows.isEmpty()) View.VISIBLE else View.GONE
            recommendAdapter.submitList(config.recommendDramaList.orEmpty())
        }, {
            // On failure the empty view shows, and both lists keep what they had.
            binding.llEmpty.visibility = View.VISIBLE
        })
    }
}
