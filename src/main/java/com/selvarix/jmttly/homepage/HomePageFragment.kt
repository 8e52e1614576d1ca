/*
 * Builds a comic reader's home screen with four parts: a paged banner with dot indicators, a
 * horizontal reading-history strip read from SharedPreferences, a three-column recommendation
 * grid, and a two-column ranking grid switched by six channel tabs. initView binds each adapter to
 * a mutable list that the fragment owns, then starts coroutines that fill those lists through the
 * fetch helpers. The thumbnail methods rewrite coverUrl on matching books in place and refresh the
 * adapter for that list. The adapters are lateinit, so initView must run before onResume, before
 * any thumbnail method, and before a refresh. History is reloaded on every resume, and the banner
 * auto-scroll job is cancelled when the view is destroyed.
 */
package com.selvarix.jmttly.homepage

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvarix.jmttly.R
import com.selvarix.jmttly.ad.AdUtil
import com.selvarix.jmttly.base.EngineFragment
import com.selvarix.jmttly.base.throttleClick
import com.selvarix.jmttly.comic.BannerViewPagerAdapter
import com.selvarix.jmttly.comic.ComicApi
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.comic.RecommendBookAdapter
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.bean.ReadingHistoryItem
import com.selvarix.jmttly.databinding.FragmentHomepageBinding
import com.selvarix.jmttly.splash.SerialConfig
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {

    lateinit var bannerAdapter: BannerViewPagerAdapter
    private var bannerJob: Job? = null
    /**
     * Always set as position modulo bannerBooks.size in the page callback, so it stays within the
     * book range even when the pager position grows past it.
     */
    private var currentBannerIndex = 0

    lateinit var recommendBookAdapter: RecommendBookAdapter
    /**
     * The same list instance is handed to bannerAdapter, so in-place edits made by
     * getSeriesThumbnail show up after a notify.
     */
    val bannerBooks = mutableListOf<BookItemBean>()
    
    /**
     * The full recommendation pool; refreshRecommendBooks never changes it and only passes the
     * adapter a shuffled subset.
     */
    val recommendBooks = mutableListOf<BookItemBean>()


    private lateinit var historyAdapter: HistoryAdapter
    /**
     * After loadReadingHistory this holds at most 10 entries, newest first.
     */
    private val historyItems = mutableListOf<ReadingHistoryItem>()


    // 随机数生成器
    val randomGenerator = Random(System.currentTimeMillis())

    /**
     * Index shared by the tab list in switchTab and channelNames in loadRankingData; both lists
     * must keep the same order.
     */
    private var currentTab = 0
    lateinit var rankingAdapter: RankingAdapter
    val rankingItems = mutableListOf<RankingItem>()
    
    /**
     * Redraws the grids and rereads history so that changes made on other screens appear here; it
     * touches lateinit adapters created in initView.
     */
    override fun onResume() {
        super.onResume()
        recommendBookAdapter.notifyDataSetChanged()
        rankingAdapter.notifyDataSetChanged()
        loadReadingHistory()
    }
    
    override fun initView() {
        initBanner()

        // The detail screen takes a BookItemBean, so a click builds a minimal one from the history
        // entry, passing bookName twice and an empty string.
        historyAdapter = HistoryAdapter(
            items = historyItems,
            onReadClick = { item ->
                val historyBook = BookItemBean(item.bookId, item.bookName, item.bookName, "", item.coverUrl)
                ComicDetailActivity.start(requireContext(), historyBook)
            }
        )
        binding.rvHistoryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = historyAdapter
        }
        // First load; onResume loads history again each time the fragment returns.
        loadReadingHistory()
        binding.tvHistoryMore.setOnClickListener {
            HistoryListActivity.start(requireContext())
        }
        binding.tvViewMore.setOnClickListener {
            ComicCategoryActivity.start(requireContext())
        }
        recommendBookAdapter = RecommendBookAdapter(recommendBooks) { book ->
            Log.d("HomePageFragment", "点击了推荐书籍: ${book.name}")
            // 跳转到详情页
            ComicDetailActivity.start(requireContext(), book)
        }
        rankingAdapter = RankingAdapter(rankingItems) { book ->
            ComicDetailActivity.start(requireContext(), book)
        }

        binding.rvRemBookList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = recommendBookAdapter
            // The 4dp gap is converted to pixels and truncated, for example density 2.75 gives
            // 11px on every side, so neighbouring items end up 22px apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 列表项四周留出间距
                    val spacing = (4 * context.resources.displayMetrics.density).toInt()
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            })
        }
        binding.rvRankingList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = rankingAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 列表项四周留出间距
                    val spacing = (4 * context.resources.displayMetrics.density).toInt()
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            })
        }

        // Reshuffles the local pool instead of fetching new books.
        binding.tvRecommendMore.throttleClick {
            refreshRecommendBooks()

        }

        initTabs()
        getRecommendData()
        
        // The feed ad is requested only when adFlag equals exactly 1.
        if (SerialConfig.adFlag == 1){
            AdUtil.requestFeedsAd(requireActivity(),binding.feedContainer)
        }
    }

    private fun loadReadingHistory() {
        try {
            val sharedPreferences = requireContext().getSharedPreferences("reading_history", Context.MODE_PRIVATE)
            val historyJson = sharedPreferences.getString("history_list", null)
            // A missing key or an empty string clears the list and shows the empty placeholder.
            if (historyJson.isNullOrEmpty()) {
                historyItems.clear()
                historyAdapter.submitList(emptyList())
                toggleHistoryEmpty(true)
                return
            }

            val listType = object : TypeToken<List<ReadingHistoryItem>>() {}.type
            // Saved entries are sorted by lastReadTime, newest first, and cut to 10; for example,
            // 15 saved entries keep only the 10 most recent.
            val savedItems: List<ReadingHistoryItem> = Gson().fromJson(historyJson, listType)
            
            // 按时间倒序排列，取最近的10条
            val recentItems = savedItems
                .sortedByDescending { it.lastReadTime }
                .take(10)

            historyItems.clear()
            historyItems.addAll(recentItems)
            historyAdapter.submitList(historyItems.toList())
            toggleHistoryEmpty(historyItems.isEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            toggleHistoryEmpty(true)
        }

    }

    /**
     * The placeholder and the list are never visible at the same time.
     */
    private fun toggleHistoryEmpty(isEmpty: Boolean) {
        binding.llHistoryEmptyHome.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvHistoryList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun initData() {
    }

    private fun initBanner() {
        bannerAdapter = BannerViewPagerAdapter(bannerBooks) { imageView, book ->
            ComicDetailActivity.start(requireActivity(),book)
        }
        binding.vpBanner.adapter = bannerAdapter

        // 设置页面切换监听
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (bannerBooks.isNotEmpty()) {
                    // For example, pager position 7 with 3 banner books gives index 1.
                    currentBannerIndex = position % bannerBooks.size
                    updateIndicator(currentBannerIndex)
                }
            }
        })
        getBannerData()

    }

    /**
     * 获取轮播图数据（漫画图片）
     */
    private fun getBannerData(){
        // The fetch runs on the IO dispatcher inside a main-dispatcher coroutine; this job is not
        // stored, so stopBannerAutoScroll does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO){
                fetchBannerBooks()
            }
        }
    }

    /**
     * 获取系列封面URL
     */
    fun getSeriesThumbnail(seriesId: String) {
        // Only the address is built here; no request is made, and the image is loaded later from
        // coverUrl.
        val thumbnailUrl = "${ComicApi.baseUrl}/api/v1/series/${seriesId}/thumbnail"
        Log.d("HomePageFragment", "设置封面URL: $thumbnailUrl for seriesId: $seriesId")
        
        // 找到对应的书籍并更新封面URL
        bannerBooks.forEach { book ->
            if (book.id == seriesId) {
                book.coverUrl = thumbnailUrl
                Log.d("HomePageFragment", "已更新书籍 ${book.name} 的封面URL: $thumbnailUrl")
                bannerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取系列详情（书籍详细信息）
     */
    fun getSeriesDetail(seriesId: String) {
        // Launched on the main dispatcher, and unlike getBannerData this method does not switch to
        // IO itself.
        CoroutineScope(Dispatchers.Main).launch {
            fetchSeriesDetail(seriesId)
        }
    }

    /**
     * 更新指示器
     */
    fun updateIndicator(index: Int) {
        // There are only three dots, so books past index 2 get no dot, and dots beyond the book
        // count are hidden; for example, with 2 books the third dot is GONE.
        val indicators = listOf(
            binding.indicator1,
            binding.indicator2,
            binding.indicator3
        )

        indicators.forEachIndexed { i, indicator ->
            if (i < bannerBooks.size) {
                indicator.visibility = View.VISIBLE
                if (i == index) {
                    indicator.setBackgroundResource(R.drawable.circle_orange_r7)
                    indicator.alpha = 1f
                } else {
                    indicator.setBackgroundResource(R.drawable.circle_white_r7)
                    indicator.alpha = 0.5f
                }
            } else {
                indicator.visibility = View.GONE
            }
        }
    }

    /**
     * 开始轮播自动滚动
     */
    fun startBannerAutoScroll() {
        // The previous loop is cancelled first, so at most one auto-scroll job is tracked at a
        // time.
        bannerJob?.cancel()
        bannerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(3000) // 每3秒切换一次
                if (bannerBooks.isNotEmpty()) {
                    // Advances one page every 3 seconds; how the index maps back to a book is
                    // handled by the modulo in the page callback.
                    val nextItem = binding.vpBanner.currentItem + 1
                    binding.vpBanner.setCurrentItem(nextItem, true)
                }
            }
        }
    }

    /**
     * 停止轮播自动滚动
     */
    private fun stopBannerAutoScroll() {
        bannerJob?.cancel()
        bannerJob = null
    }

    /**
     * The scroll loop reads binding, so it is stopped together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopBannerAutoScroll()
    }

    /**
     * 获取推荐漫画数据（漫画图片）
     */
    private fun getRecommendData(){
        // Same pattern as getBannerData: an untracked main-dispatcher coroutine that moves the
        // fetch onto IO.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO){
                fetchRecommendBooks()
            }
        }
    }

    /**
     * 获取推荐系列封面URL
     */
    fun getRecommendSeriesThumbnail(seriesId: String) {
        val thumbnailUrl = "${ComicApi.baseUrl}/api/v1/series/${seriesId}/thumbnail"
        Log.d("HomePageFragment", "设置推荐封面URL: $thumbnailUrl for seriesId: $seriesId")
        
        // 找到对应的书籍并更新封面URL
        recommendBooks.forEach { book ->
            if (book.id == seriesId) {
                book.coverUrl = thumbnailUrl
                Log.d("HomePageFragment", "已更新推荐书籍 ${book.name} 的封面URL: $thumbnailUrl")
                recommendBookAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取推荐系列详情（书籍详细信息）
     */
    fun getRecommendSeriesDetail(seriesId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchRecommendSeriesDetail(seriesId)
        }
    }



    /**
     * The tabs are listed in the same order as channelNames, so tab index 3 (campus) loads
     * "yxttly-campus"; ending with switchTab(0) also triggers the first ranking load.
     */
    private fun initTabs() {
        val tabs = listOf(
            binding.tvTabAll,      // 全部 - yxttly-all
            binding.tvTabLatest,   // 最新 - yxttly-latest
            binding.tvTabPopular,  // 热门 - yxttly-popular
            binding.tvTabCampus,   // 校园 - yxttly-campus
            binding.tvTabAdventure, // 冒险 - yxttly-adventure
            binding.tvTabAncient   // 古代 - yxttly-ancient
        )

        tabs.forEachIndexed { index, tab ->
            tab.throttleClick {
                switchTab(index)
            }
        }

        // 默认选中第一个
        switchTab(0)
    }

    private fun switchTab(index: Int) {
        // Must be set before loadRankingData runs, because that method reads currentTab to pick
        // the channel.
        currentTab = index

        val tabs = listOf(
            binding.tvTabAll,
            binding.tvTabLatest,
            binding.tvTabPopular,
            binding.tvTabCampus,
            binding.tvTabAdventure,
            binding.tvTabAncient
        )

        tabs.forEachIndexed { i, tab ->
            if (i == index) {
                // 选中状态
                tab.setBackgroundResource(R.drawable.bg_tab_selected)
                // Both states use white text, so the selected tab differs only by its background
                // and bold typeface.
                tab.setTextColor(requireContext().getColor(R.color.white))
                tab.setTypeface(null, android.graphics.Typeface.BOLD)
            } else {
                // 未选中状态
                tab.setBackgroundResource(R.drawable.bg_tab_unselected)
                tab.setTextColor(requireContext().getColor(R.color.white))
                tab.setTypeface(null, android.graphics.Typeface.NORMAL)
            }
        }
        
        // 根据当前Tab调用相应的接口并更新数据源
        loadRankingData()
    }
    
    /**
     * 根据当前选中的Tab加载对应的排名数据
     */
    fun loadRankingData() {
        val channelNames = listOf(
            "yxttly-all",        // 全部
            "yxttly-latest",     // 最新
            "yxttly-popular",    // 热门
            "yxttly-campus",     // 校园
            "yxttly-adventure",  // 冒险
            "yxttly-ancient"     // 古代
        )
        
        // Guards against an index beyond the six channels; an out-of-range tab loads nothing.
        if (currentTab < channelNames.size) {
            val channelName = channelNames[currentTab]
            getRankingDataByChannel(channelName)
        }
    }
    
    /**
     * 根据频道名称获取排名数据
     */
    private fun getRankingDataByChannel(channelName: String) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchRankingDataByChannel(channelName)
        }
    }


    /**
     * 获取排名系列封面URL
     */
    fun getRankingSeriesThumbnail(seriesId: String) {
        val thumbnailUrl = "${ComicApi.baseUrl}/api/v1/series/${seriesId}/thumbnail"
        Log.d("HomePageFragment", "设置排名封面URL: $thumbnailUrl for seriesId: $seriesId")

        // 找到对应的书籍并更新封面URL
        rankingItems.forEach { rankingItem ->
            if (rankingItem.book.id == seriesId) {
                rankingItem.book.coverUrl = thumbnailUrl
                Log.d("HomePageFragment", "已更新排名书籍 ${rankingItem.book.name} 的封面URL: $thumbnailUrl")
                rankingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取排名系列详情（书籍详细信息）
     */
    fun getRankingSeriesDetail(seriesId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchRankingSeriesDetail(seriesId)
        }
    }

    private fun refreshRecommendBooks(){
        // With an empty pool there is nothing to shuffle, so the adapter is left unchanged.
        if (recommendBooks.isEmpty()) return
        // 使用随机数生成器打乱后取前6本
        val newBooks = recommendBooks.shuffled(randomGenerator).take(6)
        // For example, a pool of 20 gives 6 random books and a pool of 4 gives all 4 in shuffled
        // order; recommendBooks itself stays unchanged, so each refresh draws from the full pool.
        recommendBookAdapter.updateData(newBooks)
    }
}
