/*
 * Exposes the wallpaper screen's container and wallpaper grid as final typed fields; the generated
 * subclass locates both views once and hands them to the constructor in name order.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_image: the feed ad container above the wallpaper grid.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final RecyclerView rvWallpaper;

  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout feedContainer, RecyclerView rvWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.rvWallpaper = rvWallpaper;
  }
}
