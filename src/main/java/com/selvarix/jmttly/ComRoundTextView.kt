/*
 * A TextView clipped through roundCorners to corners of half its height, capped at 8dp.
 */
package com.selvarix.jmttly

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView clipped to rounded corners.
 */
class ComRoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    init {
        roundCorners(this)
    }
}
