package com.selvarix.jmttly.comic.bean

import java.io.Serializable

/**
 * One chapter (the server's book) of a series.
 */
data class ChapterBean(
    val id: String = "",
    val name: String = "",
    val pagesCount: Int = 0
) : Serializable
