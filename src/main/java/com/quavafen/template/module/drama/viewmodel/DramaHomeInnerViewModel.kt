/*
 * Loads one page of a category's drama list. page and totalPage track the last successful
 * response, and each result replaces recordsLiveData rather than adding to it.
 */
package com.quavafen.template.module.drama.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.NewDramaTabDramaBean
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 首页分类短剧列表：按页向服务端请求
 */
class DramaHomeInnerViewModel : ViewModel() {

    var page = 1
    var totalPage = 1
    val recordsLiveData = MutableLiveData<MutableList<NewDramaTabDramaBean.RecordsBean>>()

    fun loadRecords(page: Int, type: Int, tabId: String) {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), page)
            .param(CipherHelper.decrypt(""), type)
            .param(CipherHelper.decrypt(""), tabId)
            .enqueue(object : IResponse<NewDramaTabDramaBean> {
                override fun onSuccess(data: NewDramaTabDramaBean?) {
                    // The counters move only on success; for example, loadRecords(2, …) answered
                    // with pages = 5 leaves page 2 and totalPage 5.
                    this@DramaHomeInnerViewModel.page = page
                    // With no body, totalPage falls back to the requested page, so it equals page.
                    totalPage = data?.pages ?: page
                    recordsLiveData.value = data?.records ?: mutableListOf()
                }

                override fun onFailure(code: String?, msg: String?) {
                    // A failure posts an empty list and leaves page and totalPage as they were.
                    recordsLiveData.value = mutableListOf()
                }
            })
    }

    /** 通知首页列表重新加载 */
    fun refreshData() {
        EventBus2.post(CipherHelper.decrypt(""), 0)
    }
}
