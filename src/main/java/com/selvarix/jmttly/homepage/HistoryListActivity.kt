/*
 * Shows the full reading history from ReadingStore in a three-column grid and refreshes it every
 * time the screen resumes. Tapping an entry opens the detail screen for that book.
 */
package com.selvarix.jmttly.homepage

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineToolbarActivity
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.comic.ReadingStore
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.databinding.ActivityHistoryListBinding

/**
 * All reading history, newest first; a tap opens the book's detail screen.
 */
class HistoryListActivity : EngineToolbarActivity<ActivityHistoryListBinding>(R.layout.activity_history_list) {
    /**
     * The detail screen gets a BookItemBean built only from the history entry's id, name and cover
     * URL.
     */
    private val adapter = HistoryAdapter(mutableListOf()) { item ->
        ComicDetailActivity.start(this, BookItemBean(item.bookId, item.bookName, item.bookName, "", item.coverUrl))
    }

    override fun initView() {
        setTitle(getString(R.string.reading_history))
        binding.rvHistory.layoutManager = GridLayoutManager(this, 3)
        binding.rvHistory.adapter = adapter
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume, not in initData, shows entries added while another screen was
        // in front.
        adapter.submitList(ReadingStore.history(this))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HistoryListActivity::class.java))
        }
    }
}
