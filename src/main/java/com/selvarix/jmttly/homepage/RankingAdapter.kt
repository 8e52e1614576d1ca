/*
 * Binds a list of ranked books to RecyclerView rows, showing each book's title, cover, like count,
 * view count and a rank badge. The adapter keeps the mutable list the caller passes in and
 * rewrites it in submitList. onCreateViewHolder inflates item_ranking. onBindViewHolder hands the
 * item at a position to RankingViewHolder.bind and attaches a click that reports that row's book.
 * Holders are reused across positions, so each branch of bind must set again every view property
 * it touches.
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
 * Adapter for ranking books
 */
class RankingAdapter(
    private val items: MutableList<RankingItem>,
    private val onItemClick: (BookItemBean) -> Unit
) : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    /**
     * Refills the list in place, so the list given to the constructor changes too. Passing that
     * same list here would clear it before the copy and leave the adapter empty.
     * notifyDataSetChanged then rebinds every visible row, with no per-item animation.
     */
    fun submitList(newItems: List<RankingItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ranking, parent, false)
        return RankingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is replaced on each bind and captures this binding's item, so a reused
        // holder reports the book now at its position.
        holder.itemView.setOnClickListener { onItemClick(item.book) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up its views once when it is created, so bind only writes text, images, sizes and
     * visibility.
     */
    class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvLikes: TextView = itemView.findViewById(R.id.tv_likes)
        private val tvViews: TextView = itemView.findViewById(R.id.tv_views)
        private val ivRankBg: ImageView = itemView.findViewById(R.id.iv_rank_bg)
        private val tvRankNumber: TextView = itemView.findViewById(R.id.tv_rank_number)
        private val flRank: View = itemView.findViewById(R.id.fl_rank)

        fun bind(item: RankingItem) {
            // Uses name unless it is empty or whitespace, otherwise falls back to title.
            tvTitle.text = if (item.book.name.isNotBlank()) item.book.name else item.book.title
            
            // 点赞数（使用真实数据，如果为空或为"0"则生成随机数字）
            tvLikes.text = if (item.book.favCount.isNotEmpty() && item.book.favCount != "0") {
                // Any non-empty value other than "0" is shown exactly as stored, without
                // reformatting.
                item.book.favCount
            } else {
                // Picks a value from 100000 to 990000 and shows it in units of 万 with one decimal.
                // For example, 123456 / 10000.0 = 12.3456 gives "12.3万". The decimal mark follows
                // String.format's default locale.
                val randomLikes = (100000..990000).random()
                if (randomLikes >= 100000) {
                    String.format("%.1f万", randomLikes / 10000.0)
                } else {
                    randomLikes.toString()
                }
            }
            
            // 浏览数（使用真实数据，如果为空、为"0"或不含"万"则生成随机数字）
            tvViews.text = if (item.book.viewCount.isNotEmpty() && item.book.viewCount != "0" && item.book.viewCount.contains("万")) {
                // A stored value is kept only when it already contains 万, so a plain count such as
                // "5000" is replaced.
                item.book.viewCount
            } else {
                // Same scheme as the likes, so 990000 at the top of the range gives "99.0万".
                val randomViews = (100000..990000).random()
                String.format("%.1f万", randomViews / 10000.0)
            }
            
            // 根据排名设置背景图和显示内容
            val layoutParams = ivRankBg.layoutParams
            
            // Ranks 1 to 3 get a taller badge with no digit. Ranks 4 and 5 get a square badge with
            // the number over it. Any other rank hides the badge container.
            when (item.rank) {
                1 -> {
                    // 第一名：图片更高，不显示数字
                    val widthPx = (32 * itemView.context.resources.displayMetrics.density).toInt()
                    // Converts dp to pixels by screen density and truncates. At density 2.75 the
                    // badge is 32 × 2.75 = 88 px wide and 40 × 2.75 = 110 px high.
                    val heightPx = (40 * itemView.context.resources.displayMetrics.density).toInt()
                    
                    // 设置图片尺寸
                    layoutParams.width = widthPx
                    layoutParams.height = heightPx
                    ivRankBg.layoutParams = layoutParams
                    
                    // Frame容器宽度为32dp，高度与图片一致
                    flRank.layoutParams?.let {
                        it.width = widthPx
                    }
                    flRank.layoutParams?.height = heightPx
                    
                    // Made visible here because a reused holder may have had the container hidden
                    // by the branch for other ranks.
                    flRank.visibility = View.VISIBLE
                    ivRankBg.setImageResource(R.mipmap.ic_home_number_1)
                    // Hides any digit left over from a rank 4 or 5 binding of this holder.
                    tvRankNumber.visibility = View.GONE
                }
                2 -> {
                    // 第二名：图片更高，不显示数字
                    val widthPx = (32 * itemView.context.resources.displayMetrics.density).toInt()
                    val heightPx = (40 * itemView.context.resources.displayMetrics.density).toInt()
                    
                    // 设置图片尺寸
                    layoutParams.width = widthPx
                    layoutParams.height = heightPx
                    ivRankBg.layoutParams = layoutParams
                    
                    // Frame容器宽度为32dp，高度与图片一致（和第一名一样）
                    flRank.layoutParams?.let {
                        it.width = widthPx
                    }
                    flRank.layoutParams?.height = heightPx
                    
                    flRank.visibility = View.VISIBLE
                    ivRankBg.setImageResource(R.mipmap.ic_home_number_2)
                    tvRankNumber.visibility = View.GONE
                }
                3 -> {
                    // 第三名：图片更高，不显示数字
                    val widthPx = (32 * itemView.context.resources.displayMetrics.density).toInt()
                    val heightPx = (40 * itemView.context.resources.displayMetrics.density).toInt()
                    
                    // 设置图片尺寸
                    layoutParams.width = widthPx
                    layoutParams.height = heightPx
                    ivRankBg.layoutParams = layoutParams
                    
                    // Frame容器宽度为32dp，高度与图片一致（和第一名一样）
                    flRank.layoutParams?.let {
                        it.width = widthPx
                    }
                    flRank.layoutParams?.height = heightPx
                    
                    flRank.visibility = View.VISIBLE
                    ivRankBg.setImageResource(R.mipmap.ic_home_number_3)
                    tvRankNumber.visibility = View.GONE
                }
                4 -> {
                    // 第四名：正常大小（32dp），显示数字
                    val sizePx = (32 * itemView.context.resources.displayMetrics.density).toInt()
                    // A square 32 dp badge, which is 64 px per side at density 2.0. This also
                    // resets a taller size left over from ranks 1 to 3.
                    layoutParams.width = sizePx
                    layoutParams.height = sizePx
                    ivRankBg.layoutParams = layoutParams
                    flRank.layoutParams?.let {
                        it.width = sizePx
                        it.height = sizePx
                    }
                    flRank.visibility = View.VISIBLE
                    ivRankBg.setImageResource(R.drawable.ic_rank_4)
                    tvRankNumber.text = "4"
                    tvRankNumber.visibility = View.VISIBLE
                }
                5 -> {
                    // 第五名：正常大小（32dp），显示数字
                    val sizePx = (32 * itemView.context.resources.displayMetrics.density).toInt()
                    layoutParams.width = sizePx
                    layoutParams.height = sizePx
                    ivRankBg.layoutParams = layoutParams
                    flRank.layoutParams?.let {
                        it.width = sizePx
                        it.height = sizePx
                    }
                    flRank.visibility = View.VISIBLE
                    ivRankBg.setImageResource(R.drawable.ic_rank_5)
                    tvRankNumber.text = "5"
                    tvRankNumber.visibility = View.VISIBLE
                }
                else -> {
                    // 其他排名：隐藏背景图
                    flRank.visibility = View.GONE
                }
            }
            
            // 加载图片
            if (item.book.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivCover, item.book.coverUrl)
            } else {
                // An empty URL shows the app icon, replacing any cover left from an earlier
                // binding.
                ivCover.setImageResource(R.mipmap.ic_app)
            }
        }
    }
}
