package com.selvarix.jmttly.comic

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvarix.jmttly.comic.bean.BookItemBean
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The comic server's JSON API. Calls block, so they run off the main thread.
 */
object ComicApi {
    /** The server's address; tests and the start point it at their local server. */
    @JvmField
    var baseUrl = "https://comics.example"

    private val client = OkHttpClient()

    /** GETs baseUrl + path with the same headers as ImageLoadUtil; a non-2xx answer throws. */
    fun get(path: String): JsonObject {
        val request = Request.Builder()
            .url(baseUrl + path)
            .addHeader("Accept", "*/*")
            .addHeader("X-API-Key", "YOUR_API_KEY")
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $path")
            return JsonParser.parseString(response.body!!.string()).asJsonObject
        }
    }

    /** The series ids of the channel (a collection) named channelName, in rank order. */
    fun channelSeriesIds(channelName: String): List<String> =
        get("/api/v1/collections?search=$channelName").getAsJsonArray("content").map { it.asJsonObject }
            .first { it.get("name").asString == channelName }
            .getAsJsonArray("seriesIds").map { it.asString }

    fun thumbnailUrl(seriesId: String) = "$baseUrl/api/v1/series/$seriesId/thumbnail"

    fun pageUrl(bookId: String, page: Int) = "$baseUrl/api/v1/books/$bookId/pages/$page"
}

/** Copies a series' fields from the server's JSON into this book. */
fun BookItemBean.applyDetail(json: JsonObject) {
    fun text(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
    name = text("name")
    title = name
    description = text("summary")
    status = text("status")
    score = text("score")
    favCount = text("favorites")
    viewCount = text("views")
}
