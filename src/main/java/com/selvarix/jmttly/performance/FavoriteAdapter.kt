/*
 * Shows a list of books in a RecyclerView, each row with its cover, a title and the book's
 * viewCount text, and opens the detail screen for the tapped book. The adapter reads the list
 * passed to it on every bind, so callers change rows through submit, which swaps the contents and
 * redraws every row.
 */
package com.selvarix.jmttly.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.utils.ImageLoadUtil

/**
 * Favourite books with cover, title and viewCount, where ClassFragment puts the last-read
 * chapter; a tap opens the book's detail screen.
 */
class FavoriteAdapter(private val items: MutableList<BookItemBean>) :
    RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>() {

    /** Replaces the contents; newItems may be the adapter's own list, so it is copied first. */
    fun submit(newItems: List<BookItemBean>) {
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
        // Redraws all rows, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false)
        return FavoriteViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val book = items[position]
        // A blank name falls back to title, so a book with name "  " and title "X" shows "X".
        holder.tvTitle.text = if (book.name.isNotBlank()) book.name else book.title
        holder.tvChapter.text = book.viewCount
        if (book.coverUrl.isNotEmpty()) {
            ImageLoadUtil.showImgWithDefault(holder.ivCover, book.coverUrl)
        } else {
            // Setting the icon explicitly also replaces any cover left in a recycled holder by an
            // earlier book.
            holder.ivCover.setImageResource(R.mipmap.ic_app)
        }
        // Each bind sets a new listener that captures this row's book, so a recycled view never
        // opens the book it showed before.
        holder.itemView.setOnClickListener { ComicDetailActivity.start(it.context, book) }
    }

    override fun getItemCount(): Int = items.size

    class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvChapter: TextView = itemView.findViewById(R.id.tv_chapter)
    }
}
