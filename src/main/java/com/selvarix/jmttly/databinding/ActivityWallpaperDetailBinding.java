/*
 * Exposes the detail screen's wallpaper ImageView as a final typed field; the generated subclass
 * locates that view in the inflated tree and passes it in through the constructor.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_wallpaper_detail: the full-screen wallpaper image.
 */
public abstract class ActivityWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWallpaper;

  protected ActivityWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallpaper = ivWallpaper;
  }
}
