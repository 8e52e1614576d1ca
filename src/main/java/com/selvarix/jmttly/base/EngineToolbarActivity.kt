/*
 * setContent inflates the shared bar layout, looks up its views, wires the back button to finish,
 * and inflates the subclass layout into the content frame. Title changes, such as those made by
 * setTitle, are mirrored into actionTitle.
 */
package com.selvarix.jmttly.base

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selvarix.jmttly.R

/**
 * An EngineActivity whose layout sits below a bar: actionLeft goes back, actionTitle shows the
 * activity's title (setTitle), actionRight is free for the screen.
 */
abstract class EngineToolbarActivity<B : ViewDataBinding>(layoutId: Int) : EngineActivity<B>(layoutId) {
    lateinit var actionbar: View
    lateinit var actionLeft: TextView
    lateinit var actionTitle: TextView
    lateinit var actionRight: TextView

    override fun setContent() {
        setContentView(R.layout.activity_engine_toolbar)
        actionbar = findViewById(R.id.actionbar)
        actionLeft = findViewById(R.id.action_left)
        actionTitle = findViewById(R.id.action_title)
        actionRight = findViewById(R.id.action_right)
        actionLeft.throttleClick { finish() }
        // attachToRoot true adds the screen's own layout to the content FrameLayout below the bar.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, findViewById<FrameLayout>(R.id.content), true)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // Reading actionTitle before setContent assigns it would throw, so a title change arriving
        // earlier only reaches super.
        if (::actionTitle.isInitialized) {
            actionTitle.text = title
        }
    }
}
