/*
 * Robolectric tests of the shelf tab. openShelf commits favourites JSON to the fav_books
 * preferences and reading history to reading_history before MainActivity is built, then clicks the
 * shelf tab and waits for a resumed ClassFragment. One test checks that a favourite with a
 * matching history entry shows its last-read chapter and opens the detail screen when clicked. The
 * other checks that missing, empty or unparsable favourites show the empty view, and that its
 * button opens the category screen.
 */
package com.selvarix.jmttly.performance

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selvarix.jmttly.MainActivity
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.homepage.ComicCategoryActivity
import com.selvarix.jmttly.startedIntent
import com.selvarix.jmttly.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClassFragmentTest {
    private fun openShelf(favorites: String?, history: String? = null): Pair<MainActivity, ClassFragment> {
        val context = RuntimeEnvironment.getApplication()
        // putString with null is the same as removing the key, so a null argument clears anything
        // an earlier test stored.
        context.getSharedPreferences("fav_books", Context.MODE_PRIVATE).edit().putString("fav_list", favorites).commit()
        context.getSharedPreferences("reading_history", Context.MODE_PRIVATE).edit().putString("history_list", history).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabShelf.performClick()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ClassFragment)?.isResumed == true }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ClassFragment
    }

    @Test
    fun favouritesShowWithTheirLastReadChapter() {
        // Worked case: s2 has a history entry with lastReadChapter 第2话, so its row shows that
        // chapter. s1 has no entry, so its row falls back to its viewCount, 12.3万.
        val (activity, shelf) = openShelf(
            """[{"id":"s1","name":"星海旅人","viewCount":"12.3万"},{"id":"s2","name":"樱花学园","viewCount":"19.4万"}]""",
            """[{"bookId":"s2","bookName":"樱花学园","lastReadChapter":"第2话","lastReadTime":5}]""")
        val list = shelf.binding.rvFavorite
        // The rows are read only after both exist as child views of the list.
        waitFor { list.childCount == 2 }
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id).text.toString()
        // Each row's title and chapter text are paired, in list order, against the stored
        // favourites.
        assertEquals(listOf("星海旅人" to "12.3万", "樱花学园" to "第2话"), (0 until 2).map { row(it, R.id.tv_title) to row(it, R.id.tv_chapter) })
        assertEquals(View.GONE, shelf.binding.llEmptyFav.visibility)
        // Clicking the second row, s2, must start ComicDetailActivity. Only the target class is
        // checked, not the extras.
        list.getChildAt(1).performClick()
        assertEquals(ComicDetailActivity::class.java.name, startedIntent(activity).component!!.className)
    }

    @Test
    fun noOrMalformedFavouritesShowTheEmptyViewWhichOpensTheCategory() {
        // The three inputs are: null, which removes the key; [], which is valid but empty; and
        // text that fails to parse. All three must end in the empty view rather than a crash.
        for (stored in listOf(null, "[]", "{not json")) {
            val (activity, shelf) = openShelf(stored)
            assertEquals(View.VISIBLE, shelf.binding.llEmptyFav.visibility)
            assertEquals(View.GONE, shelf.binding.rvFavorite.visibility)
            // btnEmptyFav is nullable in this binding, hence the !!.
            shelf.binding.btnEmptyFav!!.performClick()
            assertEquals(ComicCategoryActivity::class.java.name, startedIntent(activity).component!!.className)
        }
    }
}
