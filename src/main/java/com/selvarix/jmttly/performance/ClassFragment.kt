/*
 * Shows the user's favorite books from shared preferences in a vertical list, or an empty state
 * that leads to the category screen. Favorites are read as a JSON list, and each book's viewCount
 * is replaced by its last read chapter from the reading history. Loading runs at view setup and
 * again on every resume, so changes made elsewhere show on return. A feed ad is requested only
 * when the splash config flag equals 1.
 */
package com.selvarix.jmttly.performance

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvarix.jmttly.ad.AdUtil
import com.selvarix.jmttly.base.EngineFragment
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.bean.ReadingHistoryItem
import com.selvarix.jmttly.comic.utils.DisplayUtils
import com.selvarix.jmttly.databinding.FragmentClassBinding
import com.selvarix.jmttly.homepage.ComicCategoryActivity
import com.selvarix.jmttly.R
import com.selvarix.jmttly.splash.SerialConfig

class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {

    /**
     * Backing list handed to the adapter; each load clears and refills it.
     */
    private val favList = mutableListOf<BookItemBean>()
    /**
     * Set in initView, so loadFavorites must not run before initView.
     */
    private lateinit var adapter: FavoriteAdapter

    override fun initView() {
        adapter = FavoriteAdapter(favList)
        binding.rvFavorite.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFavorite.adapter = adapter
        binding.rvFavorite.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds a 12 dp gap under every item, the last one included.
                outRect.bottom = DisplayUtils.dp2px(requireContext(), 12f).toInt()
            }
        })
        loadFavorites()

        if (SerialConfig.adFlag == 1) {
            // 加载信息流广告
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    override fun initData() {
    }

    /**
     * Reloading here picks up favorites or reading progress saved while this tab was hidden.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到界面时刷新收藏列表
        loadFavorites()
    }

    private fun loadFavorites() {
        try {
            val sp = requireContext().getSharedPreferences("fav_books", Context.MODE_PRIVATE)
            val json = sp.getString("fav_list", null)

            // A missing or empty key shows the empty state and clears the adapter, then stops
            // without parsing.
            if (json.isNullOrEmpty()) {
                android.util.Log.d("charlesNums", "ClassFragment.loadFavorites empty json")
                showEmpty(true)
                // 同步清空 adapter
                adapter.submit(emptyList())
                return
            }

            val type = object : TypeToken<List<BookItemBean>>() {}.type
            // An invalid JSON string throws here and is handled by the catch block below.
            val list: List<BookItemBean> = Gson().fromJson(json, type)
            android.util.Log.d("charlesNums", "ClassFragment.loadFavorites json=" + json)
            android.util.Log.d("charlesNums", "ClassFragment.loadFavorites parsed size=" + list.size)

            val isEmpty = list.isEmpty()
            android.util.Log.d("charlesNums", "ClassFragment.loadFavorites isEmptyList=" + isEmpty)

            // 读取最近阅读章节映射
            val lastReadMap = loadLastReadChapterMap()
            android.util.Log.d("charlesNums", "ClassFragment.loadFavorites lastReadMap size=" + lastReadMap.size)

            // Clearing before refilling prevents duplicates when loads repeat.
            favList.clear()
            if (!isEmpty) {
                list.forEach { item ->
                    // 用“最近阅读章节”映射覆盖 viewCount 字段
                    lastReadMap[item.id]?.let {
                        if (it.isNotEmpty()) {
                            item.viewCount = it
                        }
                    }
                    favList.add(item)
                }
            }
            android.util.Log.d("charlesNums", "ClassFragment.loadFavorites favList size after add=" + favList.size)

            adapter.submit(favList)
            showEmpty(isEmpty)
            android.util.Log.d(
                "charlesNums",
                "ClassFragment.loadFavorites done isEmpty=" + favList.isEmpty() +
                        " llEmptyVis=" + binding.llEmptyFav.visibility +
                        " rvVis=" + binding.rvFavorite.visibility
            )
        } catch (e: Exception) {
            e.printStackTrace()
            android.util.Log.e("charlesNums", "ClassFragment.loadFavorites error", e)
            // On failure, only the visibility changes; the list and adapter keep their earlier
            // contents.
            showEmpty(true)
        }
    }

    private fun showEmpty(isEmpty: Boolean) {
        binding.llEmptyFav.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvFavorite.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // Listeners are set again on every empty result, each replacing the one before.
        if (isEmpty) {
            android.util.Log.d("charlesNums", "ClassFragment.showEmpty true")
            // 点击空收藏界面或内部按钮都跳转到分类界面
            binding.llEmptyFav.setOnClickListener {
                ComicCategoryActivity.start(requireContext())
            }
            binding.btnEmptyFav?.setOnClickListener {
                ComicCategoryActivity.start(requireContext())
            }
        } else {
            android.util.Log.d("charlesNums", "ClassFragment.showEmpty false, list size=" + favList.size)
        }
    }

    /**
     * Builds a bookId to last read chapter map from the reading history list.
     */
    private fun loadLastReadChapterMap(): Map<String, String> {
        return try {
            val sp = requireContext().getSharedPreferences("reading_history", Context.MODE_PRIVATE)
            val json = sp.getString("history_list", null)
            if (json.isNullOrEmpty()) {
                android.util.Log.d("charlesNums", "ClassFragment.loadLastReadChapterMap empty")
                mapOf()
            } else {
                val type = object : TypeToken<List<ReadingHistoryItem>>() {}.type
                val list: List<ReadingHistoryItem> = Gson().fromJson(json, type)
                // With duplicate bookIds, associate keeps the last entry in the list.
                list.associate { it.bookId to it.lastReadChapter }
            }
        } catch (e: Exception) {
            android.util.Log.e("charlesNums", "ClassFragment.loadLastReadChapterMap error", e)
            emptyMap()
        }
    }
}
