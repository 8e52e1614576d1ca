/*
 * Holds one book with ready-made chapter, update and view texts for a row.
 */
package com.selvarix.jmttly.homepage

import com.selvarix.jmttly.comic.bean.BookItemBean

data class RecentUpdateItem(
    val book: BookItemBean,
    val chapterTitle: String,
    val updateDesc: String,
    val viewDesc: String
)
