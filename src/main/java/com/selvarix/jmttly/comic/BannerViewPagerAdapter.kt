/*
 * Adapter for a banner pager that repeats its books. With a non-empty list it reports
 * Int.MAX_VALUE items and maps each position back with a modulo, so paging never reaches an end.
 * An empty list gives zero items, which keeps the modulo from ever dividing by zero.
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
 * Endless banner: position p shows books[p % size]. A tap hands the page's ImageView and book to
 * onItemClick.
 */
class BannerViewPagerAdapter(
    private val books: List<BookItemBean>,
    private val onItemClick: (ImageView, BookItemBean) -> Unit
) : RecyclerView.Adapter<BannerViewPagerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Example: with 3 books, position 7 shows books[1].
        val book = books[position % books.size]
        holder.tvTitle.text = book.name
        // Without a cover URL the app icon is shown in its place.
        if (book.coverUrl.isNotEmpty()) {
            ImageLoadUtil.showImgWithDefault(holder.ivBanner, book.coverUrl)
        } else {
            holder.ivBanner.setImageResource(R.mipmap.ic_app)
        }
        // Set on every bind so a recycled holder reports the book it now shows.
        holder.itemView.setOnClickListener { onItemClick(holder.ivBanner, book) }
    }

    override fun getItemCount(): Int = if (books.isEmpty()) 0 else Int.MAX_VALUE

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(R.id.iv_banner)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_banner_title)
    }
}
