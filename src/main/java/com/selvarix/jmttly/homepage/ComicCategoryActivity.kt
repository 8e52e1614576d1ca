/*
 * Lists the series of one channel at a time, with six tabs choosing the channel. Opening the
 * screen selects the first tab. Each tab switch restyles the tabs, fetches the channel's series
 * ids and then each series' details off the main thread. It then turns every detail into a row for
 * a RecentUpdateAdapter, and tapping a row opens the detail screen for that book.
 */
package com.selvarix.jmttly.homepage

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineActivity
import com.selvarix.jmttly.base.throttleClick
import com.selvarix.jmttly.comic.ComicApi
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.comic.applyDetail
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.databinding.ActivityComicCategoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The series of one channel at a time, chosen by six tabs; a tap opens the detail screen.
 */
class ComicCategoryActivity : EngineActivity<ActivityComicCategoryBinding>(R.layout.activity_comic_category) {
    /**
     * This list is index-aligned with tabs(): tapping tvTabCampus, index 3, loads yxttly-campus,
     * so both lists must keep the same order and a length of six.
     */
    private val channelNames = listOf(
        "yxttly-all", "yxttly-latest", "yxttly-popular", "yxttly-campus", "yxttly-adventure", "yxttly-ancient"
    )
    private val adapter = RecentUpdateAdapter(mutableListOf()) { book -> ComicDetailActivity.start(this, book) }

    override fun initView() {
        binding.ivBack.throttleClick { finish() }
        binding.rvCategory.layoutManager = LinearLayoutManager(this)
        binding.rvCategory.adapter = adapter
        tabs().forEachIndexed { index, tab -> tab.throttleClick { switchTab(index) } }
        // Selects and loads the first tab when the screen opens.
        switchTab(0)
    }

    override fun initData() {
    }

    private fun tabs() = listOf(
        binding.tvTabAll, binding.tvTabLatest, binding.tvTabPopular,
        binding.tvTabCampus, binding.tvTabAdventure, binding.tvTabAncient
    )

    private fun switchTab(index: Int) {
        tabs().forEachIndexed { i, tab ->
            tab.setBackgroundResource(if (i == index) R.drawable.bg_tab_selected else R.drawable.bg_tab_unselected)
            tab.setTypeface(null, if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
        val channelName = channelNames[index]
        // The network work runs on the IO dispatcher inside; the launch itself and the submitList
        // below stay on the main thread, as RecyclerView requires.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val details = withContext(Dispatchers.IO) {
                    // One request fetches the channel's ids, then one detail request is made per
                    // id in sequence, so n series cost n + 1 calls and one failure drops the whole
                    // batch.
                    ComicApi.channelSeriesIds(channelName).map { ComicApi.get("/api/v1/series/$it") }
                }
                adapter.submitList(details.map { detail ->
                    val id = detail.get("id").asString
                    val book = BookItemBean(id = id, coverUrl = ComicApi.thumbnailUrl(id)).apply { applyDetail(detail) }
                    RecentUpdateItem(book, getString(R.string.chapter_count, detail.get("booksCount").asInt), book.status, book.viewCount)
                })
            } catch (e: Exception) {
                Log.e("ComicCategoryActivity", "分类加载失败: $channelName", e)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ComicCategoryActivity::class.java))
        }
    }
}
