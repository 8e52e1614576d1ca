/*
 * Shows a web page in a WebView inside the toolbar activity. start() puts the URL in the intent,
 * initView reads it back and loads it, and the chrome client copies each received page title into
 * the bar.
 */
package com.selvarix.jmttly.splash

import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvarix.jmttly.R
import com.selvarix.jmttly.base.EngineToolbarActivity
import com.selvarix.jmttly.databinding.ActivityWebViewBinding

/**
 * Loads the page at the URL it is started with; the bar shows the page's title.
 */
class WebViewActivity : EngineToolbarActivity<ActivityWebViewBinding>(R.layout.activity_web_view) {

    override fun initView() {
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                setTitle(title)
            }
        }
        // Without the extra, initView returns before loading and the WebView stays blank.
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: return)
    }

    override fun initData() {
    }

    companion object {
        private const val EXTRA_URL = "extra_url"

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
