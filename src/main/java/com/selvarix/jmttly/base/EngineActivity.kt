/*
 * onCreate sets binding through setContent, then calls initView and initData in that order, so
 * both may read binding.
 */
package com.selvarix.jmttly.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

/**
 * Inflates layoutId into binding, then calls initView() and initData().
 */
abstract class EngineActivity<B : ViewDataBinding>(val layoutId: Int) : FragmentActivity() {
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent()
        initView()
        initData()
    }

    /**
     * Open so a subclass can place the layout inside another one; the override must still assign
     * binding.
     */
    protected open fun setContent() {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    abstract fun initView()

    abstract fun initData()
}
