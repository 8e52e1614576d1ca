package com.selvarix.jmttly.comic.bean

/**
 * The last chapter read of one book, stored as a JSON list in reading_history/history_list.
 */
data class ReadingHistoryItem(
    val bookId: String = "",
    val bookName: String = "",
    val coverUrl: String = "",
    val lastReadChapter: String = "",
    val lastReadTime: Long = 0,
    val chapterId: String = ""
)
