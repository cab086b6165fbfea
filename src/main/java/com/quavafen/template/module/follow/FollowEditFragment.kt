/*
 * Edit page for followed dramas in a three-column grid. The edit toggle flags every item, taps
 * then toggle selection, and delete sends one cancel request per selected drama.
 */
package com.quavafen.template.module.follow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.databinding.FragmentFollowTabV2Binding
import com.telravik.tool.base.fragment.AbstractFragment

/**
 * 追剧编辑：选择、全选，取消追剧
 */
class FollowEditFragment : AbstractFragment<FragmentFollowTabV2Binding>() {

    private val adapter = DramaFollowAdapterV2()
    private var editing = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFollowTabV2Binding.inflate(inflater, container, false)

    override fun initView() {
        binding.rvFollow.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvFollow.adapter = adapter
        adapter.setClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Taps outside edit mode are ignored.
                if (editing) adapter.toggleSelection(position)
            }
        })
        binding.tvEdit.setOnClickListener { setEditing(!editing) }
        binding.tvAll.setOnClickListener { adapter.selectAll() }
        binding.tvDelete.setOnClickListener {
            // Requests run independently; each success removes its own item and its selection, and
            // a failed one leaves the item in the list.
            adapter.getSelectedItems().forEach { drama ->
                FollowModel.cancelFollow(drama.sourceId, {
                    adapter.removeItem(drama)
                    adapter.deselect(drama.sourceId.toString())
                }, {})
            }
        }
    }

    override fun initData() {
        FollowModel.fetchConfig({ config ->
            adapter.submitList(config.followDramaList.orEmpty())
            // The empty view is set only here, after the load.
            binding.llEmpty.visibility = if (adapter.dataCount() == 0) View.VISIBLE else View.GONE
        }, {})
    }

    private fun setEditing(edit: Boolean) {
        editing = edit
        // The flag is set on each item before refresh redraws; leaving edit mode also clears the
        // selection.
        adapter.currentList.forEach { it.isEditStatus = edit }
        if (!edit) adapter.resetSelection()
        adapter.refresh()
        binding.llCancelFollow.visibility = if (edit) View.VISIBLE else View.GONE
    }
}
