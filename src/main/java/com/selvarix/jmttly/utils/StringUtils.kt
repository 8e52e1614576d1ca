package com.selvarix.jmttly.utils

import com.selvarix.jmttly.App

object StringUtils {
    /** The versionName of the installed package, as the manifest gives it. */
    @JvmStatic
    fun getAppVersionName(): String {
        return App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""
    }
}
