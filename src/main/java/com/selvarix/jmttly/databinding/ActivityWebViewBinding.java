/*
 * Exposes the web page layout's WebView as a final typed field; the generated subclass finds the
 * view and supplies it through the constructor.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_web_view: the page's WebView.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
