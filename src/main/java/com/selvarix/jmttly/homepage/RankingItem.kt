/*
 * Pairs one book with its list rank and two display strings.
 */
package com.selvarix.jmttly.homepage

import com.selvarix.jmttly.comic.bean.BookItemBean

data class RankingItem(
    val book: BookItemBean,
    val rank: Int,
    val description: String,
    val popularity: String
)
