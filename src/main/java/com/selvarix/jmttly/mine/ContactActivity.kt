/*
 * Shows the contact screen under a toolbar, making the status bar transparent with dark mode on
 * and setting the title, with no data loading.
 */
package com.selvarix.jmttly.mine

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineToolbarActivity
import com.selvarix.jmttly.databinding.ActivityContactBinding

class ContactActivity :
    EngineToolbarActivity<ActivityContactBinding>(R.layout.activity_contact) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are put on the intent, so any caller only needs a context.
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }

    override fun initView() {
        // The transparent status bar and dark mode match the about screen's setup.
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        setTitle(getString(R.string.mine_message))
    }

    override fun initData() {

    }

}
