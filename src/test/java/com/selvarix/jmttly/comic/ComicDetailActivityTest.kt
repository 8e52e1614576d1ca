/*
 * Drives ComicDetailActivity against a local ComicServer that is started before each test and
 * stopped after it. Each test opens a detail screen from a BookItemBean that carries only an id,
 * and waits for the chapters to load. When a tap asks for ReaderActivity, the test starts that
 * reader itself from the intent the tap sent. The tests then check what ReadingStore kept:
 * favourites toggled on and then off, one history entry per book, and the order and counts that
 * the history list and the home screen show.
 */
package com.selvarix.jmttly.comic

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.bean.BookItemBean
import com.selvarix.jmttly.comic.bean.ChapterBean
import com.selvarix.jmttly.homepage.HistoryListActivity
import com.selvarix.jmttly.startHome
import com.selvarix.jmttly.startedIntent
import com.selvarix.jmttly.waitFor
import comicserver.ComicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComicDetailActivityTest {
    private lateinit var server: ComicServer
    /**
     * The application context lets the tests read ReadingStore outside any activity.
     */
    private val context = RuntimeEnvironment.getApplication() as Context

    @Before
    fun startServer() {
        server = ComicServer(0)
        // From here on, every request the app makes goes to this server's address.
        ComicApi.baseUrl = server.url()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openDetail(id: String): ComicDetailActivity {
        // Only the id is given, so the title, description and chapters on screen must come from
        // the server.
        val intent = Intent(context, ComicDetailActivity::class.java).putExtra("extra_book", BookItemBean(id))
        val activity = Robolectric.buildActivity(ComicDetailActivity::class.java, intent).setup().get()
        // Waiting for chapter rows means the detail request has answered before the test taps
        // anything.
        waitFor { activity.binding.rvChapterList.childCount > 0 }
        return activity
    }

    /** Starts the reader that activity asked for, as the system would. */
    private fun read(activity: ComicDetailActivity, tap: () -> Unit): ReaderActivity {
        // Runs one second of the main looper's clock before each tap, so that work queued by the
        // previous step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap()
        // Robolectric does not launch the requested activity, so the reader is built from the
        // intent the detail screen sent.
        return Robolectric.buildActivity(ReaderActivity::class.java, startedIntent(activity)).setup().get()
    }

    private fun favoriteIds() = ReadingStore.favorites(context).map { it.id }

    @Test
    fun showsSeriesAndChaptersAndFavouritingTwiceAddsThenRemoves() {
        val detail = openDetail("s2")
        with(detail.binding) {
            assertEquals("樱花学园", tvTitle.text.toString())
            assertEquals("转学生在樱花盛开的学园里结识了一群奇怪的朋友。", tvDesc.text.toString())
            assertEquals("已完结", tvStatusTag.text.toString())
            assertEquals("共3话", tvChapterCount.text.toString())
            assertEquals(3, rvChapterList.childCount)
            // One click adds s2 to the favourites and relabels the button. The second click, after
            // a second of looper time, removes s2 again.
            btnFav.performClick()
            assertEquals(listOf("s2"), favoriteIds())
            assertEquals("已收藏", tvFav.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            btnFav.performClick()
            assertEquals(emptyList<String>(), favoriteIds())
            assertEquals("收藏", tvFav.text.toString())
            ivBack.performClick()
        }
        // The back arrow finishes the activity.
        assertEquals(true, detail.isFinishing)
    }

    @Test
    fun readingKeepsOneEntryPerBookWhichHomeAndStartReadShow() {
        val detail = openDetail("s2")
        val reader = read(detail) { detail.binding.rvChapterList.getChildAt(1).performClick() }
        assertEquals("第2话", reader.actionTitle.text.toString())
        waitFor { reader.binding.rvPages.childCount > 0 && (reader.binding.rvPages.getChildAt(0) as ImageView).drawable != null }
        // Counting starts only after the first page has a drawable; chapter 2 of s2 has five
        // pages.
        assertEquals(5, reader.binding.rvPages.adapter!!.itemCount)
        read(detail) { detail.binding.rvChapterList.getChildAt(2).performClick() }
        val other = openDetail("s1")
        read(other) { other.binding.rvChapterList.getChildAt(0).performClick() }
        val history = ReadingStore.history(context)
        // Reading chapter 2 and then chapter 3 of s2 leaves a single s2 entry, holding the later
        // chapter.
        assertEquals(listOf("s2" to "第3话"), history.filter { it.bookId == "s2" }.map { it.bookId to it.lastReadChapter })

        val again = openDetail("s2")
        // Start read resumes s2 at its last-read chapter, while s3, which has never been read,
        // starts at chapter 1.
        val resumed = read(again) { again.binding.btnStartRead.performClick() }
        assertEquals("第3话", resumed.actionTitle.text.toString())
        val fresh = openDetail("s3")
        assertEquals("第1话", read(fresh) { fresh.binding.btnStartRead.performClick() }.actionTitle.text.toString())

        val (_, home) = startHome(server.url())
        // With entries saved, home hides its empty-history placeholder.
        assertEquals(View.GONE, home.binding.llHistoryEmptyHome.visibility)
        waitFor { home.binding.rvHistoryList.childCount == 3 }
        // The list is newest first: s3 was read last, s2 before it, and s1 before that; s2's title
        // is 樱花学园.
        assertEquals(listOf("剑影江湖", "樱花学园", "星海旅人"), (0 until 3).map {
            home.binding.rvHistoryList.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
        })
    }

    /**
     * The tall screen lets all twelve rows lay out at once, which matters because childCount
     * counts only attached views.
     */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun historyListShowsAllEntriesNewestFirstAndHomeTheLatestTen() {
        // The timestamps are 1000 × ((i·5) mod 12 + 1), so i=1 gives 6000 and i=12 gives 1000.
        // Because 5 and 12 share no factor, all twelve timestamps differ.
        for (i in 1..12) {
            ReadingStore.addHistory(context, com.selvarix.jmttly.comic.bean.ReadingHistoryItem(
                "b$i", "书$i", "", "第${i}话", 1000L * ((i * 5) % 12 + 1), "b${i}c"))
        }
        // Sorting descending by the same key gives newest first: i=7 has key 11, so 书7 leads,
        // followed by 书2 with key 10.
        val expected = (1..12).sortedByDescending { (it * 5) % 12 }.map { "书$it" }
        val list = Robolectric.buildActivity(HistoryListActivity::class.java).setup().get()
        waitFor { list.binding.rvHistory.childCount == 12 }
        val shown = (0 until 12).map {
            list.binding.rvHistory.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
        }
        assertEquals(expected, shown)
        list.binding.rvHistory.getChildAt(0).performClick()
        // A history row opens the detail screen.
        assertEquals(ComicDetailActivity::class.java.name, startedIntent(list).component!!.className)

        val (_, home) = startHome(server.url())
        // Home keeps only the ten newest of the twelve entries.
        waitFor { home.binding.rvHistoryList.adapter!!.itemCount == 10 }
    }
}
