/*
 * Loads home page content through ComicApi on the IO dispatcher and hands it to HomePageFragment
 * on the main thread. The banner, recommendation and ranking loaders each fill a fragment list,
 * refresh its adapter and then call per-series follow-ups for every id. The matching detail
 * functions patch entries found by id in a fragment list and refresh again. Failures are logged
 * under one tag and end the call quietly, leaving earlier data on screen. All of these are suspend
 * functions, so they must run in a coroutine.
 */
package com.selvarix.jmttly.homepage

import android.util.Log
import com.google.gson.JsonObject
import com.selvarix.jmttly.comic.ComicApi
import com.selvarix.jmttly.comic.applyDetail
import com.selvarix.jmttly.comic.bean.BookItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "HomePageFragment"

/** The first size series of the server, or null (logged) when it cannot be had. */
private suspend fun loadSeries(size: Int): List<BookItemBean>? = try {
    withContext(Dispatchers.IO) {
        // Each element of content becomes a BookItemBean keyed by its id and is then filled from
        // the same JSON object by applyDetail; the server decides how many come back.
        ComicApi.get("/api/v1/series?size=$size").getAsJsonArray("content").map {
            BookItemBean(id = it.asJsonObject.get("id").asString).apply { applyDetail(it.asJsonObject) }
        }
    }
} catch (e: Exception) {
    Log.e(TAG, "系列列表加载失败", e)
    null
}

/** One series' details, or null (logged) when they cannot be had. */
private suspend fun loadDetail(seriesId: String): JsonObject? = try {
    withContext(Dispatchers.IO) { ComicApi.get("/api/v1/series/$seriesId") }
} catch (e: Exception) {
    Log.e(TAG, "系列详情加载失败: $seriesId", e)
    null
}

/** Fills bannerBooks with three series, then fetches each one's cover and details. */
suspend fun HomePageFragment.fetchBannerBooks() {
    val books = loadSeries(3) ?: return
    // List changes and adapter notifications run on the main thread, since the adapters read these
    // lists while laying out.
    withContext(Dispatchers.Main) {
        bannerBooks.clear()
        bannerBooks.addAll(books)
        bannerAdapter.notifyDataSetChanged()
        // Resets the dots to the first page once the banner contents are replaced.
        updateIndicator(0)
        books.forEach {
            getSeriesThumbnail(it.id)
            getSeriesDetail(it.id)
        }
        startBannerAutoScroll()
    }
}

suspend fun HomePageFragment.fetchSeriesDetail(seriesId: String) {
    val detail = loadDetail(seriesId) ?: return
    withContext(Dispatchers.Main) {
        // filter updates every entry with that id, so duplicates are all filled, and a series
        // already gone from the list is skipped.
        bannerBooks.filter { it.id == seriesId }.forEach { it.applyDetail(detail) }
        bannerAdapter.notifyDataSetChanged()
    }
}

/** Fills recommendBooks with the server's series and shows the first six of them. */
suspend fun HomePageFragment.fetchRecommendBooks() {
    val books = loadSeries(20) ?: return
    withContext(Dispatchers.Main) {
        recommendBooks.clear()
        recommendBooks.addAll(books)
        // Twenty series are kept but only six are shown; take builds a new list holding the same
        // objects, so details filled in later reach those six too.
        recommendBookAdapter.updateData(recommendBooks.take(6))
        books.forEach {
            getRecommendSeriesThumbnail(it.id)
            getRecommendSeriesDetail(it.id)
        }
    }
}

suspend fun HomePageFragment.fetchRecommendSeriesDetail(seriesId: String) {
    val detail = loadDetail(seriesId) ?: return
    withContext(Dispatchers.Main) {
        recommendBooks.filter { it.id == seriesId }.forEach { it.applyDetail(detail) }
        recommendBookAdapter.notifyDataSetChanged()
    }
}

/** Shows the channel's series in rank order, then fetches each one's cover and details. */
suspend fun HomePageFragment.fetchRankingDataByChannel(channelName: String) {
    val seriesIds = try {
        withContext(Dispatchers.IO) { ComicApi.channelSeriesIds(channelName) }
    } catch (e: Exception) {
        Log.e(TAG, "排行数据加载失败: $channelName", e)
        // A failed id request leaves the previous ranking on screen.
        return
    }
    withContext(Dispatchers.Main) {
        // Ranks are 1-based, so the ids [a, b, c] become ranks 1, 2 and 3.
        rankingAdapter.submitList(seriesIds.mapIndexed { index, id ->
            RankingItem(BookItemBean(id = id), index + 1, "", "")
        })
        seriesIds.forEach {
            getRankingSeriesThumbnail(it)
            getRankingSeriesDetail(it)
        }
    }
}

suspend fun HomePageFragment.fetchRankingSeriesDetail(seriesId: String) {
    val detail = loadDetail(seriesId) ?: return
    withContext(Dispatchers.Main) {
        rankingItems.filter { it.book.id == seriesId }.forEach { it.book.applyDetail(detail) }
        rankingAdapter.notifyDataSetChanged()
    }
}
