// Stand-in for the ad service's feed ads, which are not rebuilt here: it fills the container
// with a plain labelled placeholder where the service would put its ad view.
package com.selvarix.jmttly.ad

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

object AdUtil {
    @JvmStatic
    fun requestFeedsAd(activity: Activity, container: ViewGroup?) {
        container ?: return
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = "广告"
            gravity = Gravity.CENTER
            minHeight = (60 * resources.displayMetrics.density).toInt()
        })
    }
}
