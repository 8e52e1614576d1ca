package com.selvarix.jmttly.comic.bean

import java.io.Serializable

/**
 * One comic series. id is the server's series id; favCount and viewCount are display text, and
 * ClassFragment puts the last-read chapter in viewCount. Every field has a default, so Gson
 * builds it through the no-argument constructor.
 */
data class BookItemBean(
    val id: String = "",
    var name: String = "",
    var title: String = "",
    var description: String = "",
    var coverUrl: String = "",
    var favCount: String = "",
    var viewCount: String = "",
    var status: String = "",
    var score: String = ""
) : Serializable
