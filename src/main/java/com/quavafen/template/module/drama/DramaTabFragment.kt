/*
 * Hot-play tab showing a two-column grid filled once from a single request. Tapping a drama item
 * opens its detail page, while ad items do nothing on tap.
 */
package com.quavafen.template.module.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.databinding.FragmentDramaTabBinding
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 短剧 tab：热播列表（短剧与信息流广告）
 */
class DramaTabFragment : AbstractFragment<FragmentDramaTabBinding>() {

    private val adapter = DramaTabHotPlayAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDramaTabBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.rvDramaHotPlay.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvDramaHotPlay.adapter = adapter
        adapter.setClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A null item ends the tap with nothing opened.
                val item = adapter.getItem(position) ?: return
                // Only drama entries have a drama to open; ad entries fall through.
                if (item.type == DramaTabDramaBean.TYPE_DRAMA) {
                    DramaDetailActivity.start(requireContext(), item.drama.id, tag = CipherHelper.decrypt(""))
                }
            }
        })
    }

    override fun initData() {
        // The request sends one parameter with the fixed value 1.
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), 1)
            .enqueue(object : IResponse<ArrayList<DramaTabDramaBean>> {
                override fun onSuccess(response: ArrayList<DramaTabDramaBean>?) {
                    // A null body shows an empty grid; a failure leaves the grid holding whatever
                    // it had.
                    adapter.submitList(response ?: emptyList())
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {}
            })
    }
}
