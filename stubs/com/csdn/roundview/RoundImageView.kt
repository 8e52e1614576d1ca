// Stand-in for com.csdn.roundview, which no registry here serves: an ImageView clipped to rounded
// corners.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    init {
        clipToRoundedOutline(this)
    }
}
