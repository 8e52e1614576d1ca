/*
 * Shows one chapter. initView takes the book and chapter passed by start, sets the bar title to
 * the chapter name, and lists pagesCount full-width images, each loaded from its server page URL.
 * Opening the screen also stores a history entry for the book, so the detail screen's read button
 * resumes this chapter.
 */
package com.selvarix.jmttly.comic

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineToolbarActivity
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.bean.ChapterBean
import com.selvarix.jmttly.comic.bean.ReadingHistoryItem
import com.selvarix.jmttly.comic.utils.ImageLoadUtil
import com.selvarix.jmttly.databinding.ActivityReaderBinding

/**
 * Shows a chapter's pages one below the other and records it as the book's last-read chapter.
 */
class ReaderActivity : EngineToolbarActivity<ActivityReaderBinding>(R.layout.activity_reader) {

    override fun initView() {
        val book = intent.getSerializableExtra(EXTRA_BOOK) as BookItemBean
        val chapter = intent.getSerializableExtra(EXTRA_CHAPTER) as ChapterBean
        // Setting title calls onTitleChanged, which the toolbar base copies into the bar.
        title = chapter.name
        binding.rvPages.layoutManager = LinearLayoutManager(this)
        binding.rvPages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // With adjustViewBounds and wrap_content height, each page's height follows
                    // its image's aspect ratio at full width.
                    adjustViewBounds = true
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Server pages are numbered from 1, so adapter position 0 loads page 1.
                ImageLoadUtil.showImgWithDefault(holder.itemView as ImageView, ComicApi.pageUrl(chapter.id, position + 1))
            }

            override fun getItemCount() = chapter.pagesCount
        }
        // Written when the screen opens, not as pages are viewed; the name falls back to title
        // when blank.
        ReadingStore.addHistory(this, ReadingHistoryItem(book.id, book.name.ifBlank { book.title },
            ComicApi.thumbnailUrl(book.id), chapter.name, System.currentTimeMillis(), chapter.id))
    }

    override fun initData() {
    }

    companion object {
        private const val EXTRA_BOOK = "extra_book"
        private const val EXTRA_CHAPTER = "extra_chapter"

        @JvmStatic
        fun start(context: Context, book: BookItemBean, chapter: ChapterBean) {
            context.startActivity(Intent(context, ReaderActivity::class.java)
                .putExtra(EXTRA_BOOK, book).putExtra(EXTRA_CHAPTER, chapter))
        }
    }
}
