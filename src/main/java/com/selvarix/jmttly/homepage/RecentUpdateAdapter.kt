/*
 * Binds recent book updates to RecyclerView rows, showing each book's title, cover, latest chapter
 * title, update text and view text. It follows the same flow as the ranking list. submitList
 * rewrites the constructor's list in place and rebinds everything. onBindViewHolder calls
 * RecentViewHolder.bind and attaches a click that reports the book. All texts arrive ready-made in
 * RecentUpdateItem, and the adapter does no formatting.
 */
package com.selvarix.jmttly.homepage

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
 * Adapter for recent updates
 */
class RecentUpdateAdapter(
    private val items: MutableList<RecentUpdateItem>,
    private val onItemClick: (BookItemBean) -> Unit
) : RecyclerView.Adapter<RecentUpdateAdapter.RecentViewHolder>() {

    /**
     * Clears and then copies, so the argument must not be the adapter's own list.
     * notifyDataSetChanged then redraws every row.
     */
    fun submitList(newItems: List<RecentUpdateItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_update, parent, false)
        return RecentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClick(item.book) }
    }

    override fun getItemCount(): Int = items.size

    class RecentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvChapter: TextView = itemView.findViewById(R.id.tvChapter)
        private val tvUpdateTime: TextView = itemView.findViewById(R.id.tvUpdateTime)
        private val tvViewCount: TextView = itemView.findViewById(R.id.tvViewCount)

        fun bind(item: RecentUpdateItem) {
            // Shows name unless it is blank, otherwise falls back to title. Further down, an empty
            // cover URL falls back to the app icon.
            tvTitle.text = if (item.book.name.isNotBlank()) item.book.name else item.book.title
            tvChapter.text = item.chapterTitle
            tvUpdateTime.text = item.updateDesc
            tvViewCount.text = item.viewDesc

            if (item.book.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivCover, item.book.coverUrl)
            } else {
                ivCover.setImageResource(R.mipmap.ic_app)
            }
        }
    }
}
