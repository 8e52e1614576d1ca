package com.selvarix.jmttly

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvarix.jmttly.comic.ComicApi
import com.selvarix.jmttly.homepage.HomePageFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run, 10 ms of its clock a step, until condition holds (at most timeoutMs of real time). */
fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not met in $timeoutMs ms")
}

/** The texts of the shown TextViews below view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** MainActivity started against the given server address, showing the home tab. */
fun startHome(baseUrl: String): Pair<MainActivity, HomePageFragment> {
    ComicApi.baseUrl = baseUrl
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.isResumed == true }
    return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomePageFragment
}

/** The activity that the last startActivity call asked for, with that intent. */
fun startedIntent(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
