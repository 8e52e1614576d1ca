package com.selvarix.jmttly.comic

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.bean.ReadingHistoryItem

/**
 * The JSON lists kept in SharedPreferences: favourites in fav_books/fav_list and reading history
 * in reading_history/history_list. A missing or malformed list reads as empty.
 */
object ReadingStore {
    private val gson = Gson()

    private inline fun <reified T> read(context: Context, prefs: String, key: String): MutableList<T> = try {
        val json = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, null)
        gson.fromJson<MutableList<T>>(json, object : TypeToken<MutableList<T>>() {}.type) ?: mutableListOf()
    } catch (e: Exception) {
        mutableListOf()
    }

    private fun write(context: Context, prefs: String, key: String, list: List<*>) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(key, gson.toJson(list)).apply()
    }

    fun favorites(context: Context) = read<BookItemBean>(context, "fav_books", "fav_list")

    fun saveFavorites(context: Context, list: List<BookItemBean>) = write(context, "fav_books", "fav_list", list)

    /** All entries, newest first. */
    fun history(context: Context) =
        read<ReadingHistoryItem>(context, "reading_history", "history_list").sortedByDescending { it.lastReadTime }

    /** Replaces the book's entry with item, so each book keeps one entry, its latest. */
    fun addHistory(context: Context, item: ReadingHistoryItem) {
        val list = history(context).filter { it.bookId != item.bookId } + item
        write(context, "reading_history", "history_list", list)
    }
}
