/*
 * Binds a fixed list of wallpapers to grid cells. Each cell gets its data-binding item, its image
 * resource and two click listeners, which pass the item back to the owning screen through the
 * constructor callbacks.
 */
package com.selvarix.jmttly.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.databinding.ItemWallpaperBinding

class WallpaperAdapter(
    private val items: List<WallpaperItem>,
    private val onDownloadClick: (WallpaperItem) -> Unit,
    private val onItemClick: (WallpaperItem) -> Unit, // 条目点击回调
) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        val binding = ItemWallpaperBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WallpaperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class WallpaperViewHolder(private val binding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WallpaperItem) {
            binding.item = item

            // 加载图片资源
            binding.ivWallpaper.setImageResource(item.imageRes)

            // Applies the pending binding immediately instead of on the next frame, so a recycled
            // view does not briefly show the previous item's values.
            binding.executePendingBindings()

            // 设置点击事件
            binding.root.setOnClickListener {
                onItemClick(item)
            }

            // 设置下载按钮点击事件
            binding.ivDownload.setOnClickListener {
                onDownloadClick(item)
            }
        }
    }
}
