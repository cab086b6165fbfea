/*
 * Home tab with a horizontal category strip above a ViewPager2 holding one inner fragment per
 * category. initData loads the categories, builds the pager adapter and selects the first one.
 * Strip taps and swipes both go through the pager, whose page callback marks the selected
 * category, and a user-info LiveData drives the top balance bar.
 */
package com.quavafen.template.module.drama

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.bean.DramaPagerCategoryBean
import com.quavafen.template.databinding.FragmentDramaHomeBinding
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 首页 tab：分类横条，每个分类一页短剧列表
 */
class DramaHomeFragment : AbstractFragment<FragmentDramaHomeBinding>() {

    /**
     * Replaced wholesale on each successful load; the strip adapter and the pager adapter both
     * read it directly.
     */
    private var categories: List<DramaPagerCategoryBean> = emptyList()
    private val categoryAdapter = CategoryAdapter()
    private val withDrawViewModel by viewModels<WithDrawViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDramaHomeBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.rvHorizontalList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHorizontalList.adapter = categoryAdapter
        binding.customViewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = categoryAdapter.select(position)
        })
        // 顶部余额条：用户信息来了就绑定
        withDrawViewModel.dramaUserInfo.observe(viewLifecycleOwner) {
            binding.topWithDrawView1.bindInfo(it, CipherHelper.decrypt(""))
        }
    }

    override fun initData() {
        withDrawViewModel.fetchDramaUserInfo()
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .get(object : IResponse<ArrayList<DramaPagerCategoryBean>> {
                override fun onSuccess(response: ArrayList<DramaPagerCategoryBean>?) {
                    // The loading view is hidden on both success and failure.
                    binding.loading.root.visibility = View.GONE
                    // A null list becomes empty, which gives a pager with zero pages and an empty
                    // strip.
                    categories = response.orEmpty()
                    // Built only after the data arrives; each page receives its position, the
                    // total count and the category id as text.
                    binding.customViewpage.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                        override fun getItemCount() = categories.size

                        override fun createFragment(position: Int): Fragment = DramaHomeInnerFragment.newInstance(
                            position, position, categories.size, categories[position].id.toString()
                        )
                    }
                    // This is also what first tells the strip about the new list: select ends in
                    // notifyDataSetChanged, so without it the strip would stay empty.
                    categoryAdapter.select(0)
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    binding.loading.root.visibility = View.GONE
                }
            })
    }

    private inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Marks exactly one category and redraws every item; for example, position 2 of 4 sets
         * isSelect to false, false, true, false.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun select(position: Int) {
            categories.forEachIndexed { index, category -> category.isSelect = index == position }
            notifyDataSetChanged()
        }

        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_category, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item layout's root must be a TextView for this cast.
            val text = holder.itemView as TextView
            text.text = categories[position].name
            text.isSelected = categories[position].isSelect
            // A tap only moves the pager, and the page callback then calls select, so selection
            // always follows one path.
            text.setOnClickListener { binding.customViewpage.currentItem = position }
        }
    }
}
