/*
 * Lists the unlocked favorites from CollectionDb in a vertical RecyclerView and opens a detail
 * route for a tapped item. The fragment owns videoList and gives that same list object to
 * MyCollectionAdapter. So every change is made by mutating the list and then calling
 * notifyDataSetChanged. updateData reloads the list from initData, from every onResume, and when
 * key_is_add_default_drama is posted with true.
 */
package com.elnotra.variant_playlet.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.ThreadUtils2
import com.elnotra.variant_playlet.adapter.MyCollectionAdapter
import com.elnotra.variant_playlet.data.VideoInfo
import com.elnotra.variant_playlet.databinding.FragmentPlayletCollectionBinding
import com.elnotra.variant_playlet.db.CollectionDb
import com.elnotra.variant_playlet.vm.CustomViewModel

@Route(path = "/playlet/collection")
class PlayLetCollectFragment: AbstractFragment<FragmentPlayletCollectionBinding>() {

    /**
     * Shared by reference with the adapter, so it must be mutated in place and never reassigned.
     */
    private val videoList: MutableList<VideoInfo> = ArrayList()
    private var adapter: MyCollectionAdapter =
        MyCollectionAdapter(videoList)
    private val viewModel: CustomViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlayletCollectionBinding = FragmentPlayletCollectionBinding.inflate(inflater)

    override fun initData() {
        updateData()
        // Bound to this fragment as lifecycle owner. A posted false is ignored.
        EventBus2.observe("key_is_add_default_drama", this, Boolean::class.java) {
            if (it) {
                updateData()
            }
        }
    }

    override fun initView() {
        // 设置 RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@PlayLetCollectFragment.adapter
        }
        // position indexes videoList directly, which only works while the adapter reads the same
        // list. The whole VideoInfo is sent as a parcelable, and its path is also sent separately.
        adapter.setOnItemClickListener { _, _, position ->

            ARouter.getInstance()
                .build("/playlet/videoInfoActivity")
                .withParcelable("mVideoInfo", videoList[position])
                .withString("mVideoPath", videoList[position].path)
                .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    private fun updateData() {
        videoList.clear()
        // The adapter shares this list, so it must learn about the clear even when no data comes back
        adapter.notifyDataSetChanged()

        // The query result is applied only through ThreadUtils2.runOnUiThread, so the list the
        // adapter reads is changed on the UI thread.
        CollectionDb.runAsync {
            val unlockedFavorites = it.getUnlockedFavorites()
            unlockedFavorites?.let {
                // A null or empty result leaves the list empty, as cleared above.
                if (it.size > 0) {
                    ThreadUtils2.runOnUiThread {
                        // Clears again because reloads can overlap, for example from initData and
                        // onResume. Without this, two results arriving one after the other would
                        // leave both sets in the list instead of the latest one.
                        videoList.clear()
                        videoList.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
