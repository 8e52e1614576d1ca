// Stand-in for the status-bar helpers of com.drake.statusbar, which no registry here serves:
// the two calls the screens make, done on the activity's window.
package com.drake.statusbar

import android.app.Activity
import android.view.View

fun Activity.statusBarColor(color: Int) {
    window.statusBarColor = color
}

/** true asks for dark status-bar icons (for a light bar), false for light ones. */
fun Activity.darkMode(darkMode: Boolean) {
    val decor = window.decorView
    decor.systemUiVisibility = if (darkMode) {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
