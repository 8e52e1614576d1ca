/*
 * Shows the about screen under a toolbar: at view setup it makes the status bar transparent with
 * dark mode on, fills the version label and sets the title, and it loads no data.
 */
package com.selvarix.jmttly.mine

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineToolbarActivity
import com.selvarix.jmttly.databinding.ActivityAboutUsBinding
import com.selvarix.jmttly.utils.StringUtils

class AboutUsActivity :
    EngineToolbarActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches with a bare intent, so the screen needs no extras from its caller.
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        // The version string resource acts as a format pattern whose one placeholder receives the
        // app's version name.
        binding.versionName.text = String.format(getString(R.string.version),StringUtils.getAppVersionName())
        setTitle(getString(R.string.about_version))
    }

    override fun initData() {

    }

}
