/*
 * Each row shows the book's name, or its title when the name is blank, and its cover, or the app
 * icon when there is no URL. A tap passes the book to onItemClick.
 */
package com.selvarix.jmttly.comic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.utils.ImageLoadUtil

/**
 * Shows books, at first the list it is given; updateData shows another list in its place and
 * leaves the first one as it is.
 */
class RecommendBookAdapter(
    private var books: List<BookItemBean>,
    private val onItemClick: (BookItemBean) -> Unit
) : RecyclerView.Adapter<RecommendBookAdapter.BookViewHolder>() {

    /**
     * Replaces the list reference and redraws every row, with no item-level diff.
     */
    fun updateData(newBooks: List<BookItemBean>) {
        books = newBooks
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_book, parent, false)
        return BookViewHolder(view)
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        // position indexes whichever list was set last, since getItemCount reads the same field.
        val book = books[position]
        holder.tvTitle.text = if (book.name.isNotBlank()) book.name else book.title
        if (book.coverUrl.isNotEmpty()) {
            ImageLoadUtil.showImgWithDefault(holder.ivCover, book.coverUrl)
        } else {
            holder.ivCover.setImageResource(R.mipmap.ic_app)
        }
        // Bound on every bind so a recycled row reports the book it now shows.
        holder.itemView.setOnClickListener { onItemClick(book) }
    }

    override fun getItemCount(): Int = books.size

    class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }
}
