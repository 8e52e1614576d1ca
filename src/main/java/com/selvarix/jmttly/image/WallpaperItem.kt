package com.selvarix.jmttly.image

/**
 * resolution and viewCount are kept as display text, not numbers.
 */
data class WallpaperItem(
    val imageRes: Int,      // 图片资源ID
    val title: String,      // 标题
    val resolution: String, // 分辨率
    val viewCount: String   // 浏览量
)
