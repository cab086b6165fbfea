/*
 * Shows one tab's grid of drama records, fetched page by page through DramaHomeInnerViewModel and
 * drawn by DramaHomeListAdapter inside a pull-to-refresh and load-more layout. The first page is
 * requested from initData when listType is 0, and from onFirstVisible for any other value. Every
 * result then arrives through the view model's recordsLiveData, whose observer turns records into
 * AdapterData items and either replaces or appends them. The refreshing and loadingMore flags are
 * set before a request and cleared in finishLoading, so the matching header or footer is closed.
 * Bus events can reload the list or open the first record in DramaDetailActivity.
 */
package com.quavafen.template.module.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.bean.NewDramaTabDramaBean
import com.quavafen.template.databinding.FragmentDramaHomeInnerBinding
import com.quavafen.template.module.drama.adapter.DramaHomeListAdapter
import com.quavafen.template.module.drama.data.AdapterData
import com.quavafen.template.module.drama.viewmodel.DramaHomeInnerViewModel
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.tools.base.fragment.LazyAbstractFragment
import com.tools.base.utils.ImageLoader
import com.tools.base.utils.LiveDataBus
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.view.CusLoadMoreLayout
import com.tools.base.view.CusRefreshLayout
import com.xm.ark.adcore.core.AdWorker
import com.youth.banner.util.LogUtils
import unnamed.RefreshLayout

class DramaHomeInnerFragment : LazyAbstractFragment<FragmentDramaHomeInnerBinding>() {

    /**
     * True from reload() until the next result is handled; it decides whether results replace the
     * adapter items and the records cache or are appended to them.
     */
    private var refreshing = false
    private var adWorker: AdWorker? = null
    /**
     * Set by the load-more listener and cleared in finishLoading, which then either closes the
     * footer normally or marks it as having no more data.
     */
    private var loadingMore = false
    private var adapter: DramaHomeListAdapter? = null
    /**
     * 0 means the first page loads eagerly in initData; any other value defers loading until the
     * fragment is first visible.
     */
    private var listType = 0
    /**
     * Held in a field so the observer can pass itself to LiveDataBus.removeObserver2 and
     * unregister after handling one event.
     */
    private var stringObserver: Observer<String>? = null
    /**
     * Holds only the dy of the most recent onScrolled call, so a positive value means the last
     * movement before the list stopped was toward later items.
     */
    private var scrollOffset = 0

    private var adapterData: ArrayList<AdapterData<*>>? = null
    private val viewModel by viewModels<DramaHomeInnerViewModel>()
    private var tabId: String = CipherHelper.decrypt("")
    /**
     * Accumulates the records received across pages; the bus handlers read records[0] from it.
     */
    private var records: MutableList<NewDramaTabDramaBean.RecordsBean> = mutableListOf()
    private var tag: String = CipherHelper.decrypt("")

    companion object {
        fun newInstance(
            listType: Int,
            index: Int,
            tabSize: Int,
            tabId: String
        ): DramaHomeInnerFragment {
            val args = Bundle()
            val fragment = DramaHomeInnerFragment()
            // Of the four arguments packed here, only listType and tabId are read back in this
            // class.
            args.putInt(CipherHelper.decrypt(""), listType)
            args.putInt(CipherHelper.decrypt(""), index)
            args.putInt(CipherHelper.decrypt(""), tabSize)
            args.putString(CipherHelper.decrypt(""), tabId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDramaHomeInnerBinding {
        return FragmentDramaHomeInnerBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to 0 when arguments or the key are missing, which selects eager loading.
        listType = arguments?.getInt(CipherHelper.decrypt(""), 0) ?: 0
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onVisible() {
        super.onVisible()
        EventTracker.track(
            null,
            CipherHelper.decrypt("")
        )
    }

    override fun initView() {
        tabId = arguments?.getString(CipherHelper.decrypt("")) ?: ""
        initHomeRecyclerView()
        initRefreshLayout()
    }

    override fun loadData() {
    }

    /**
     * This and initData are mutually exclusive on listType, so exactly one of them requests page
     * 1.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        if (listType != 0) {
            showLoading()
            viewModel.loadRecords(
                1,
                0,
                tabId
            )
        }
    }

    override fun initData() {
        if (listType == 0) {
            showLoading()
            viewModel.loadRecords(
                1,
                0,
                tabId
            )
        }
    }

    private fun initHomeRecyclerView() {
        adapter = DramaHomeListAdapter(requireContext())
        // Six spans with every item taking 2 (from getSpanSize) gives three columns per row: 6 / 2
        // = 3.
        val layoutManager = GridLayoutManager(requireContext(), 6)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 2
            }
        }

        binding.rvGridPaperList.also {
            it.adapter = adapter
            it.layoutManager = layoutManager
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires only when scrolling comes to rest and the last recorded delta was
                    // positive.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollOffset > 0) {
                        EventTracker.track(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                        )
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollOffset = dy
                }
            })
        }
        // Each click sends two tracking events and then opens the detail screen for the record's
        // sourceId; the trailing lambda passed to start records a play event for the same record.
        adapter?.setOnItemListener { _, item ->
            val record = item as NewDramaTabDramaBean.RecordsBean
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                record.title
            )
            EventTracker.trackDramaShow(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                null,
                record.title
            )
            DramaDetailActivity.start(
                requireContext(),
                record.sourceId,
                0,
                CipherHelper.decrypt("")
            ) {
                EventTracker.trackPlay(record.sourceId, record.title)
            }
        }
    }

    private fun showLoading() {
        // The empty-state container doubles as the loading view; hideLoading hides it as soon as
        // any result arrives, empty or not.
        binding.llEmpty.show()
        ImageLoader.loadImageSimple(context, binding.ivEmpty, CipherHelper.decrypt(""))
    }

    private fun hideLoading() {
        binding.llEmpty.hide()
    }

    /**
     * 初始化：下拉刷新、上拉加载框架
     */
    private fun initRefreshLayout() {
        binding.smartFresh.setEnableRefresh(true)
        binding.smartFresh.setEnableLoadMore(true)
        binding.smartFresh.setEnableAutoLoadMore(true)
        binding.smartFresh.setRefreshHeader(CusRefreshLayout(context))
        binding.smartFresh.setLoadMoreFooter(CusLoadMoreLayout(context))
        // Stops without a request once the current page has reached totalPage; for example, page 3
        // with totalPage 3 shows no-more-data at once.
        binding.smartFresh.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (viewModel.page >= viewModel.totalPage) {
                binding.smartFresh.finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            loadingMore = true
            // Requests the next page; the view model's page is not advanced here.
            viewModel.loadRecords(
                viewModel.page + 1,
                0,
                tabId
            )
        }
        binding.smartFresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            reload()
        }
    }

    /**
     * Closes whichever gesture started the request. Both branches are checked, so a result that
     * arrives while both flags are set closes both the header and the footer.
     */
    private fun finishLoading(dataList: ArrayList<AdapterData<*>>) {
        if (refreshing) {
            refreshing = false
            binding.smartFresh.finishRefresh()
        }
        if (loadingMore) {
            loadingMore = false
            // An empty result, or a page that has caught up with totalPage, ends paging; for
            // example, page 2 with totalPage 2 shows no-more-data.
            if (dataList.size == 0 || viewModel.totalPage <= viewModel.page) {
                binding.smartFresh.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartFresh.finishLoadMore()
            }
        }
    }

    /**
     * isRefresh comes from the refreshing flag, so a pull-to-refresh replaces the list and every
     * other load appends to it.
     */
    private fun submitList(dataList: ArrayList<AdapterData<*>>, isRefresh: Boolean) {
        if (isRefresh) {
            adapter?.setItems(dataList)
        } else {
            adapter?.addItems(dataList)
        }
    }

    /**
     * Resets the view model's page to 1 before requesting, so later load-more checks and the page
     * == 1 branch in the observer start from the first page again.
     */
    private fun reload() {
        refreshing = true
        viewModel.page = 1
        viewModel.loadRecords(
            1,
            0,
            tabId
        )
    }

    override fun initLazyView() {
        viewModel.recordsLiveData.observe(
            this,
            Observer<MutableList<NewDramaTabDramaBean.RecordsBean>> { records ->
                hideLoading()
                // An empty or null result leaves the adapter unchanged but still closes the
                // refresh header; when loadingMore is set, finishLoading with an empty list marks
                // the footer as having no more data.
                if (records.isNullOrEmpty()) {
                    refreshing = false
                    binding.smartFresh.finishRefresh()
                    finishLoading(ArrayList())
                    return@Observer
                }
                if (records != null) {
                    // On refresh the cache is replaced by the received list; otherwise the new
                    // page is appended so that records[0] stays the first record of page 1.
                    if (refreshing) {
                        this.records.clear()
                        this.records = records
                    } else {
                        this.records.addAll(records)
                    }
                }
                Logger.i(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("") + tabId
                )
                val dataList = ArrayList<AdapterData<*>>()
                records.forEach { record ->
                    val adapterData = AdapterData<NewDramaTabDramaBean.RecordsBean>()
                    adapterData.data = record
                    adapterData.viewType = DramaHomeListAdapter.VIEW_TYPE_NORMAL
                    dataList.add(adapterData)
                }
                Logger.i(CipherHelper.decrypt(""), CipherHelper.decrypt("") + dataList.size)
                // The extra item is added only on page 1. For example, firstState 1 with
                // secondState 3 skips it, firstState 2 with secondState 3 inserts it, and
                // secondState 4 always skips it.
                if (viewModel.page == 1) {
                    val firstState = PrefsUtils.getInt(CipherHelper.decrypt(""))
                    val secondState = PrefsUtils.getInt(CipherHelper.decrypt(""))
                    // insert an ad item after the first record unless the stored states rule it out
                    if (!(secondState == 3 && firstState == 1) && secondState != 4) {
                        val adapterData = AdapterData<NewDramaTabDramaBean.RecordsBean>()
                        val adModel = NewDramaTabDramaBean.RecordsBean()
                        adModel.title = CipherHelper.decrypt("")
                        adapterData.data = adModel
                        adapterData.viewType = DramaHomeListAdapter.VIEW_TYPE_CLASSIFY
                        // Index 1 is always valid here because the empty-result case returned
                        // earlier, so dataList holds at least one record.
                        dataList.add(1, adapterData)
                    }
                }
                adapterData = dataList
                // The reference to dataList is stored before submitList runs; finishLoading uses
                // its size, which includes the inserted item.
                submitList(dataList, refreshing)
                finishLoading(dataList)
            })

        // Handles at most one event: it sets the stored flag, unregisters itself, tracks the
        // event, and opens the first cached record if one exists.
        stringObserver = Observer<String> {
            if (!PrefsUtils.getBoolean(CipherHelper.decrypt(""), false)) {
                PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
                Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
                LiveDataBus.removeObserver2(
                    CipherHelper.decrypt(""),
                    stringObserver
                )
                EventTracker.trackDramaShow(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("")
                )
                if (records.isNotEmpty()) {
                    // The elvis guard leaves the observer without navigating when the first entry
                    // is null.
                    val bean = records[0] ?: return@Observer
                    DramaDetailActivity.start(
                        requireContext(),
                        bean.sourceId,
                        0,
                        CipherHelper.decrypt("")
                    )
                }
            }
        }

        // Registers only while the stored flag is unset, and is tied to viewLifecycleOwner so it
        // is dropped when the view is destroyed.
        if (!PrefsUtils.getBoolean(CipherHelper.decrypt(""), false)) {
            LiveDataBus.observeRaw(
                CipherHelper.decrypt(""),
                String::class.java, viewLifecycleOwner, stringObserver
            )
        }

        // Any event on this key logs the tag and performs a full reload, exactly as a
        // pull-to-refresh would.
        EventBus2.observe(
            CipherHelper.decrypt(""),
            this
        ) {
            LogUtils.e(CipherHelper.decrypt("") + tag)
            reload()
        }

        // Only eagerly loaded tabs (listType 0) react to this event, which opens the first cached
        // record after the same tracking used for an item click.
        if (listType == 0) {
            EventBus2.observe(
                CipherHelper.decrypt(""),
                this
            ) {
                if (records.size > 0) {
                    // The safe cast with an elvis return skips navigation when the first entry is
                    // not a RecordsBean.
                    val bean = records[0] as? NewDramaTabDramaBean.RecordsBean ?: return@observe
                    EventTracker.track(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""),
                        bean.title
                    )
                    EventTracker.trackDramaShow(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""),
                        null,
                        bean.title
                    )
                    DramaDetailActivity.start(
                        requireContext(),
                        bean.sourceId,
                        0,
                        CipherHelper.decrypt("")
                    )
                }
            }
        }
    }
}
