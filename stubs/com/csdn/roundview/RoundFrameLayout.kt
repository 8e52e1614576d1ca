// Stand-in for com.csdn.roundview, which no registry here serves: a FrameLayout clipped to
// rounded corners.
package com.csdn.roundview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        clipToRoundedOutline(this)
    }
}

/** Clips the view to its bounds with 8dp corners. */
internal fun clipToRoundedOutline(view: View) {
    val radius = 8 * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
    }
    view.clipToOutline = true
}
