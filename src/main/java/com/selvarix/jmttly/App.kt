/*
 * Stores the Application in App.instance once onCreate runs; earlier reads throw.
 */
package com.selvarix.jmttly

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
    }
}
