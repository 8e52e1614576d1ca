/*
 * Shows reading-history entries in a RecyclerView from a list it owns and replaces wholesale in
 * submitList. Each row gets its views looked up once in the holder and then rebound per position
 * with the title, chapter and cover. A tap passes the row's current entry to onReadClick.
 */
package com.selvarix.jmttly.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.bean.ReadingHistoryItem
import com.selvarix.jmttly.comic.utils.ImageLoadUtil

/**
 * Reading-history entries with cover, book name and last-read chapter; a tap hands the entry to
 * onReadClick.
 */
class HistoryAdapter(
    private val items: MutableList<ReadingHistoryItem>,
    private val onReadClick: (ReadingHistoryItem) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /** Replaces the contents in place; newItems must not be the list given to the constructor. */
    fun submitList(newItems: List<ReadingHistoryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = item.bookName
        holder.tvChapter.text = item.lastReadChapter
        // An empty cover URL shows the app icon instead; setting it explicitly also replaces an
        // image left in a recycled holder.
        if (item.coverUrl.isNotEmpty()) {
            ImageLoadUtil.showImgWithDefault(holder.ivCover, item.coverUrl)
        } else {
            holder.ivCover.setImageResource(R.mipmap.ic_app)
        }
        // The listener is set on every bind so a recycled row calls back with its current entry,
        // not the one it first showed.
        holder.itemView.setOnClickListener { onReadClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvChapter: TextView = itemView.findViewById(R.id.tv_chapter)
    }
}
