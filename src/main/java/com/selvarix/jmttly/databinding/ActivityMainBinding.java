/*
 * Holds the main screen's fragment container and its four tab views, each assigned once in the
 * constructor and read by MainActivity.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_main: the fragment container above the four bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final TextView tabShelf;

  @NonNull
  public final TextView tabWallpaper;

  /**
   * Parameters run home, mine, shelf, wallpaper, not the tabs' on-screen order, so callers must
   * match views by name, not by position.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, TextView tabHome, TextView tabMine, TextView tabShelf, TextView tabWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabShelf = tabShelf;
    this.tabWallpaper = tabWallpaper;
  }
}
