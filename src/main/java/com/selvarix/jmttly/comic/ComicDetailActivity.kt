/*
 * Shows one series and its chapters. initView takes the book from the intent, wires the back,
 * favourite and read buttons, sets up a chapter list over chapters and shows what the book already
 * holds. initData then loads the series and its books on the IO dispatcher, updates book and
 * chapters, and redraws. Favourites and the last-read chapter come from ReadingStore, and chapters
 * open in ReaderActivity. A feed ad is requested only when SerialConfig.adFlag is 1.
 */
package com.selvarix.jmttly.comic

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selvarix.jmttly.R
import com.selvarix.jmttly.ad.AdUtil
import com.selvarix.jmttly.base.EngineActivity
import com.selvarix.jmttly.base.throttleClick
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.bean.ChapterBean
import com.selvarix.jmttly.comic.utils.ImageLoadUtil
import com.selvarix.jmttly.databinding.ActivityComicDetailBinding
import com.selvarix.jmttly.splash.SerialConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A series' details and chapters from the server, with favourite and read buttons.
 */
class ComicDetailActivity : EngineActivity<ActivityComicDetailBinding>(R.layout.activity_comic_detail) {
    private lateinit var book: BookItemBean
    /**
     * Backs the chapter list; initData clears and refills it.
     */
    private val chapters = mutableListOf<ChapterBean>()

    override fun initView() {
        book = intent.getSerializableExtra(EXTRA_BOOK) as BookItemBean
        binding.ivBack.throttleClick { finish() }
        binding.btnFav.throttleClick { toggleFavorite() }
        binding.btnStartRead.throttleClick { startRead() }
        binding.rvChapterList.layoutManager = LinearLayoutManager(this)
        binding.rvChapterList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = chapters[position].name
                holder.itemView.setOnClickListener { ReaderActivity.start(this@ComicDetailActivity, book, chapters[position]) }
            }

            override fun getItemCount() = chapters.size
        }
        // Shows the fields the passed book carries before the server answers.
        showBook()
        showFavorite()
        if (SerialConfig.adFlag == 1) {
            AdUtil.requestFeedsAd(this, binding.feedContainer)
        }
    }

    override fun initData() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The two requests run one after the other off the main thread; the pair returns
                // to the main thread for the view updates.
                val (detail, books) = withContext(Dispatchers.IO) {
                    ComicApi.get("/api/v1/series/${book.id}") to ComicApi.get("/api/v1/series/${book.id}/books")
                }
                // applyDetail sets missing or null server keys to empty text.
                book.applyDetail(detail)
                book.coverUrl = ComicApi.thumbnailUrl(book.id)
                chapters.clear()
                val gson = Gson()
                // Each content element becomes a ChapterBean through Gson, matched by field name,
                // in server order.
                books.getAsJsonArray("content").mapTo(chapters) { gson.fromJson(it, ChapterBean::class.java) }
                showBook()
                binding.rvChapterList.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                Log.e("ComicDetailActivity", "详情加载失败: ${book.id}", e)
            }
        }
    }

    private fun showBook() {
        binding.tvTitle.text = book.name.ifBlank { book.title }
        binding.tvDesc.text = book.description
        binding.tvStatusTag.text = book.status
        binding.tvScore.text = book.score
        binding.tvReadCount.text = book.viewCount
        // Shows zero until the chapters load.
        binding.tvChapterCount.text = getString(R.string.chapter_count, chapters.size)
        if (book.coverUrl.isNotEmpty()) {
            ImageLoadUtil.showImgWithDefault(binding.ivCover, book.coverUrl)
        }
    }

    private fun showFavorite() {
        // Matches by id, so a stored copy with older fields still counts.
        val isFav = ReadingStore.favorites(this).any { it.id == book.id }
        binding.ivFav.setImageResource(if (isFav) R.mipmap.ic_fav_on else R.mipmap.ic_fav_off)
        binding.tvFav.setText(if (isFav) R.string.fav_added else R.string.fav_add)
    }

    private fun toggleFavorite() {
        val favorites = ReadingStore.favorites(this)
        // removeAll returns false when no entry matched, so a book that was not a favourite is
        // added, and one that was is removed.
        if (!favorites.removeAll { it.id == book.id }) {
            favorites.add(book)
        }
        ReadingStore.saveFavorites(this, favorites)
        showFavorite()
    }

    /** Opens the chapter last read of this book, or the first one. */
    private fun startRead() {
        val lastRead = ReadingStore.history(this).firstOrNull { it.bookId == book.id }
        // Example: if the history names chapter c2 and c2 is loaded, c2 opens; otherwise the first
        // chapter opens; with no chapters loaded nothing opens.
        val chapter = chapters.firstOrNull { it.id == lastRead?.chapterId } ?: chapters.firstOrNull() ?: return
        ReaderActivity.start(this, book, chapter)
    }

    companion object {
        private const val EXTRA_BOOK = "extra_book"

        @JvmStatic
        fun start(context: Context, book: BookItemBean) {
            context.startActivity(Intent(context, ComicDetailActivity::class.java).putExtra(EXTRA_BOOK, book))
        }
    }
}
