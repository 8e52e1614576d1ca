package com.selvarix.jmttly

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

/**
 * A LinearLayout clipped to rounded corners.
 */
class ComRoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        roundCorners(this)
    }
}

/** Clips the view to its bounds with corners of half its height, at most 8dp. */
internal fun roundCorners(view: View) {
    val maxRadius = 8 * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, minOf(maxRadius, v.height / 2f))
        }
    }
    view.clipToOutline = true
}
