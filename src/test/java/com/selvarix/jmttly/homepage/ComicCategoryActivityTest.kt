/*
 * Opens ComicCategoryActivity through the home screen's view-more link, against a local
 * ComicServer. The test checks that the All tab starts selected, then switches to the ancient
 * channel and reads its three rows. Finally it checks that a row tap requests ComicDetailActivity
 * and that the back arrow finishes the screen.
 */
package com.selvarix.jmttly.homepage

import android.widget.TextView
import com.selvarix.jmttly.R
import com.selvarix.jmttly.comic.ComicDetailActivity
import com.selvarix.jmttly.startHome
import com.selvarix.jmttly.startedIntent
import com.selvarix.jmttly.waitFor
import comicserver.ComicServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ComicCategoryActivityTest {
    @Test
    @Config(qualifiers = "w400dp-h1000dp")
    fun opensFromHomeAndAChannelTabShowsThatChannelsSeries() {
        val server = ComicServer(0)
        val (main, _) = startHome(server.url())
        main.findViewById<TextView>(R.id.tv_view_more).performClick()
        // Robolectric does not start the requested screen, so the test builds it from the intent
        // that main sent.
        val category = Robolectric.buildActivity(ComicCategoryActivity::class.java, startedIntent(main)).setup().get()
        val list = category.binding.rvCategory
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id).text.toString()
        waitFor { list.childCount > 0 }
        assertEquals(R.drawable.bg_tab_selected, shadowOf(category.binding.tvTabAll.background).createdFromResId)
        category.binding.tvTabAncient.performClick()
        // The wait checks the first title as well as the count, so leftover rows from the All tab
        // cannot pass it.
        waitFor { list.childCount == 3 && row(0, R.id.tvTitle) == "长安夜话" }
        assertEquals(listOf("长安夜话", "剑影江湖", "龙骨传说"), (0 until 3).map { row(it, R.id.tvTitle) })
        // The first row shows the chapter count, the status tag and the view count formatted in 万.
        assertEquals(listOf("共2话", "已完结", "54.9万"), listOf(R.id.tvChapter, R.id.tvUpdateTime, R.id.tvViewCount).map { row(0, it) })
        // Selecting a channel tab switches the All tab back to the unselected background.
        assertEquals(R.drawable.bg_tab_unselected, shadowOf(category.binding.tvTabAll.background).createdFromResId)
        list.getChildAt(1).performClick()
        assertEquals(ComicDetailActivity::class.java.name, startedIntent(category).component!!.className)
        category.binding.ivBack.performClick()
        assertEquals(true, category.isFinishing)
        server.stop()
    }
}
