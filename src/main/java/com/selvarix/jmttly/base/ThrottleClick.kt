package com.selvarix.jmttly.base

import android.os.SystemClock
import android.view.View

/**
 * Like setOnClickListener, but a tap within interval ms of the last handled one is ignored.
 */
fun View.throttleClick(interval: Long = 500, block: View.() -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            block()
        }
    }
}
