/*
 * Tests HomePageFragment's sections against a local ComicServer that is started before and stopped
 * after each test. The sections are the auto-paging banner, the recommendation grid that shows six
 * books at a time, the ranking tabs, and what each section keeps when the server fails. Each test
 * starts MainActivity on the home tab through startHome and waits on the fragment's public lists.
 * Where a row is tapped, assertOpensDetail checks that ComicDetailActivity was requested with that
 * book.
 */
package com.selvarix.jmttly.homepage

import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.startHome
import com.selvarix.jmttly.startedIntent
import com.selvarix.jmttly.waitFor
import comicserver.ComicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {
    private lateinit var server: ComicServer

    @Before
    fun startServer() {
        server = ComicServer(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun bannerFillsFromServerFollowsItsIndicatorAndPagesEveryThreeSeconds() {
        val (activity, home) = startHome(server.url())
        // The wait checks descriptions as well as the count, because the books can appear before
        // their details have filled in.
        waitFor { home.bannerBooks.size == 3 && home.bannerBooks.all { it.description.isNotEmpty() } }
        assertEquals(listOf("s1", "s2", "s3"), home.bannerBooks.map { it.id })
        assertEquals("${server.url()}/api/v1/series/s2/thumbnail", home.bannerBooks[1].coverUrl)
        val indicators = listOf(home.binding.indicator1, home.binding.indicator2, home.binding.indicator3)
        val before = home.binding.vpBanner.currentItem
        // The pager index can exceed the three books, so currentItem modulo 3 picks the indicator,
        // and that indicator is at full alpha.
        assertEquals(1f, indicators[before % 3].alpha)
        // Three seconds of looper clock must move the banner on by exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val now = home.binding.vpBanner.currentItem
        assertEquals(before + 1, now)
        // After the move, only the new page's indicator is opaque, and the other two sit at half
        // alpha.
        assertEquals(listOf(1f, 0.5f, 0.5f), (0 until 3).map { indicators[(now + it) % 3].alpha })
        val pages = home.binding.vpBanner.getChildAt(0) as RecyclerView
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The holder for a
        // page exists only once that page is laid out.
        waitFor { pages.findViewHolderForAdapterPosition(now) != null }
        assertOpensDetail(activity, home.bannerBooks[now % 3].id) { pages.findViewHolderForAdapterPosition(now)!!.itemView.performClick() }
    }

    @Test
    fun changeShowsSixOfAllRecommendationsAndKeepsThemWhole() {
        val (activity, home) = startHome(server.url())
        // Nine recommendations are loaded, and six of them are shown.
        waitFor { home.recommendBooks.size == 9 && home.binding.rvRemBookList.childCount == 6 }
        val all = home.recommendBooks.toList()
        val seen = mutableSetOf<String>()
        repeat(8) {
            // Each tap is preceded by a second of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            home.binding.tvRecommendMore.performClick()
            waitFor { home.binding.rvRemBookList.childCount == 6 }
            assertEquals(6, home.recommendBookAdapter.itemCount)
            seen += (0 until 6).map { titleAt(home.binding.rvRemBookList, it) }
        }
        // Changing the six on show never reorders or drops anything in recommendBooks itself.
        assertEquals(all, home.recommendBooks)
        assertTrue(all.map { it.name }.containsAll(seen))
        // Eight changes must show more than six distinct titles, so the picks come from all nine
        // books rather than a fixed six.
        assertTrue("drawn from all nine, saw $seen", seen.size > 6)
        assertOpensDetail(activity, home.recommendBooks.first { it.name == titleAt(home.binding.rvRemBookList, 0) }.id) {
            home.binding.rvRemBookList.getChildAt(0).performClick()
        }
    }

    @Test
    fun rankingTabShowsThatChannelInRankOrder() {
        val (activity, home) = startHome(server.url())
        waitFor { home.rankingItems.size == 9 }
        home.binding.tvTabCampus.performClick()
        // The campus channel ranks s2, s8 and s5. The wait also checks the names, because book
        // details can arrive after the ids.
        waitFor { home.rankingItems.map { it.book.id } == listOf("s2", "s8", "s5") && home.rankingItems.all { it.book.name.isNotEmpty() } }
        assertEquals(listOf(1, 2, 3), home.rankingItems.map { it.rank })
        assertEquals("樱花学园", home.rankingItems[0].book.name)
        assertEquals(R.drawable.bg_tab_selected, shadowOf(home.binding.tvTabCampus.background).createdFromResId)
        waitFor { home.binding.rvRankingList.childCount == 3 }
        // Row 1 is rank 2, which is s8.
        assertOpensDetail(activity, "s8") { home.binding.rvRankingList.getChildAt(1).performClick() }
    }

    @Test
    fun serverAnswering404OrUnreachableLeavesSectionsEmpty() {
        fun failures() = ShadowLog.getLogsForTag("HomePageFragment").count { it.type == Log.ERROR }
        // The first URL is a path the live server answers with 404; the second is a port with
        // nothing listening.
        for (url in listOf(server.url() + "/missing", "http://127.0.0.1:1")) {
            val before = failures()
            val (_, home) = startHome(url)
            // The count is taken from the previous total, so the first URL's errors are not
            // counted again for the second.
            waitFor { failures() == before + 3 } // the banner, the recommendations and the first ranking tab
            assertTrue(home.bannerBooks.isEmpty() && home.recommendBooks.isEmpty() && home.rankingItems.isEmpty())
            // No history is saved, so the empty placeholder shows.
            assertEquals(View.VISIBLE, home.binding.llHistoryEmptyHome.visibility)
        }
    }

    private fun titleAt(list: RecyclerView, index: Int) =
        list.getChildAt(index).findViewById<android.widget.TextView>(R.id.tv_title).text.toString()

    /**
     * Taps, then checks that the last requested start was ComicDetailActivity with a BookItemBean
     * of that id under extra_book.
     */
    private fun assertOpensDetail(activity: android.app.Activity, bookId: String, tap: () -> Unit) {
        tap()
        val intent = startedIntent(activity)
        assertEquals(ComicDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(bookId, (intent.getSerializableExtra("extra_book") as BookItemBean).id)
    }
}
