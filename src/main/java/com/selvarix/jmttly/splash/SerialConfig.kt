package com.selvarix.jmttly.splash

object SerialConfig {
    /** 1 shows the feed ads; any other value shows none. Nothing in the app grants it. */
    @JvmField
    var adFlag = 0
}
