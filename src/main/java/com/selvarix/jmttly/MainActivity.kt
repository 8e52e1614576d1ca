/*
 * Runs the bottom-tab screen. Each tab's click turns all four tabs grey and the tapped one orange.
 * It then replaces fragment_container with a new instance of the matching fragment. initView
 * clicks the home tab so the first screen appears at once.
 */
package com.selvarix.jmttly

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selvarix.jmttly.base.EngineActivity
import com.selvarix.jmttly.databinding.ActivityMainBinding
import com.selvarix.jmttly.homepage.HomePageFragment
import com.selvarix.jmttly.image.ImageFragment
import com.selvarix.jmttly.mine.MineFragment
import com.selvarix.jmttly.performance.ClassFragment

/**
 * The launcher: four bottom tabs, each showing its fragment; it opens on the home tab.
 */
class MainActivity : EngineActivity<ActivityMainBinding>(R.layout.activity_main) {

    override fun initView() {
        val tabs = listOf(binding.tabHome, binding.tabShelf, binding.tabWallpaper, binding.tabMine)
        // Constructor references in the same order as tabs, so index i builds the fragment for tab
        // i; each click builds a fresh fragment rather than reusing one.
        val fragments = listOf(::HomePageFragment, ::ClassFragment, ::ImageFragment, ::MineFragment)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                tabs.forEach { it.setTextColor(ContextCompat.getColor(this, R.color.color_9CA3AF)) }
                tab.setTextColor(ContextCompat.getColor(this, R.color.color_FF7D3C))
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragments[index]() as Fragment)
                    .commit()
            }
        }
        tabs[0].performClick()
    }

    override fun initData() {
    }
}
