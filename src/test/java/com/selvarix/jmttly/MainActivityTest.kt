/*
 * Checks MainActivity's bottom tabs under Robolectric. The activity must open on the home
 * fragment, and each tab click in turn must leave the matching fragment in fragment_container,
 * resumed.
 */
package com.selvarix.jmttly

import com.selvarix.jmttly.homepage.HomePageFragment
import com.selvarix.jmttly.image.ImageFragment
import com.selvarix.jmttly.mine.MineFragment
import com.selvarix.jmttly.performance.ClassFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnHomeAndEachTabShowsItsFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reads the container afresh on each call, because a tab click replaces the fragment
        // there.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        waitFor { shown() != null }
        assertTrue(shown() is HomePageFragment)
        // Home comes last, so the loop also checks that going back to an already-visited tab shows
        // its fragment again.
        val tabs = listOf(
            activity.binding.tabShelf to ClassFragment::class.java,
            activity.binding.tabWallpaper to ImageFragment::class.java,
            activity.binding.tabMine to MineFragment::class.java,
            activity.binding.tabHome to HomePageFragment::class.java
        )
        for ((tab, fragment) in tabs) {
            tab.performClick()
            // waitFor idles the main looper until the swap has landed and the new fragment is
            // resumed.
            waitFor { fragment.isInstance(shown()) && shown()!!.isResumed }
        }
    }
}
