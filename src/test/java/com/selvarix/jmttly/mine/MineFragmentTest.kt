/*
 * Robolectric tests of MainActivity's mine tab. openMine builds MainActivity through its full
 * lifecycle, clicks the mine tab and returns the activity with the MineFragment that fills the
 * fragment container. One test clicks each row and checks the screen started next: its title,
 * version text or the URL its web view loads. The other test sets SerialConfig.adFlag and counts
 * the feed-ad views on the mine and wallpaper tabs. That flag is set on SerialConfig itself, so it
 * outlives a test, and resetAdFlag puts it back to 0 after each one.
 */
package com.selvarix.jmttly.mine

import com.selvarix.jmttly.MainActivity
import com.selvarix.jmttly.R
import com.selvarix.jmttly.image.ImageFragment
import com.selvarix.jmttly.splash.SerialConfig
import com.selvarix.jmttly.splash.WebViewActivity
import com.selvarix.jmttly.startedIntent
import com.selvarix.jmttly.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private fun openMine(): Pair<MainActivity, MineFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabMine.performClick()
        // The binding is read only once the new fragment is resumed, and the as? cast gives null
        // rather than throwing while another fragment still fills the container.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? MineFragment)?.isResumed == true }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MineFragment
    }

    @After
    fun resetAdFlag() {
        SerialConfig.adFlag = 0
    }

    @Test
    fun rowsOpenAboutWithVersionContactAndTheTwoPages() {
        val (activity, mine) = openMine()
        mine.binding.rlAbout.performClick()
        // A click only records the intent, because Robolectric launches no activity, so the test
        // builds the target activity itself from the intent that startedIntent returns.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, startedIntent(activity)).setup().get()
        assertEquals("版本号：1.0.0", about.binding.versionName.text.toString())
        assertEquals("关于我们", about.actionTitle.text.toString())
        mine.binding.rlMessage.performClick()
        val contact = Robolectric.buildActivity(ContactActivity::class.java, startedIntent(activity)).setup().get()
        assertEquals("联系我们", contact.actionTitle.text.toString())
        contact.actionLeft.performClick()
        // The left title-bar button is expected to finish the contact screen.
        assertEquals(true, contact.isFinishing)
        // The privacy row and the rlClean row both open WebViewActivity, and each pair checks the
        // URL that the page's web view last loaded.
        for ((row, url) in listOf(mine.binding.rlPrivacy to "https://www.comic-site.example/docs/privacy.html",
                mine.binding.rlClean to "https://www.comic-site.example/docs/user.html")) {
            row.performClick()
            val page = Robolectric.buildActivity(WebViewActivity::class.java, startedIntent(activity)).setup().get()
            assertEquals(url, shadowOf(page.binding.webView).lastLoadedUrl)
        }
    }

    @Test
    fun feedAdsShowOnlyWhenAdFlagIsOne() {
        for (flag in listOf(0, 1)) {
            SerialConfig.adFlag = flag
            val (activity, mine) = openMine()
            // With the flag at 1 the container should hold exactly one child, the ad view, and
            // with 0 it should stay empty. feedContainer is nullable in this binding, hence the
            // !!.
            assertEquals(if (flag == 1) 1 else 0, mine.binding.feedContainer!!.childCount)
            // The same flag is then checked on the wallpaper tab's ImageFragment, reached by
            // switching tabs in the same activity.
            activity.binding.tabWallpaper.performClick()
            waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImageFragment)?.isResumed == true }
            val wallpapers = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ImageFragment
            assertEquals(if (flag == 1) 1 else 0, wallpapers.binding.feedContainer.childCount)
        }
    }
}
