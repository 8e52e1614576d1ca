/*
 * Binds one wallpaper card: it holds the card's image, download icon and three text views, plus
 * the WallpaperItem variable whose texts the subclass writes into them. The item is kept in mItem
 * and read back through getItem, while setItem is left to the generated subclass, which also
 * schedules the refresh. The static inflate overloads create the card from R.layout.item_wallpaper
 * and return the binding.
 */
package com.selvarix.jmttly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarix.jmttly.R;
import com.selvarix.jmttly.image.WallpaperItem;

/**
 * Binding for R.layout.item_wallpaper: one wallpaper card, whose texts come from the variable item.
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  /**
   * Backs getItem; the subclass's setItem writes it and marks the binding dirty so the texts
   * refresh on the next bind.
   */
  @Bindable
  protected WallpaperItem mItem;

  protected ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDownload, ImageView ivWallpaper, TextView tvResolution, TextView tvTitle, TextView tvViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.ivWallpaper = ivWallpaper;
    this.tvResolution = tvResolution;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
  }

  public abstract void setItem(@Nullable WallpaperItem item);

  @Nullable
  public WallpaperItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers that need none can stay on this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: with false, root only supplies layout params and
    // the caller adds the view, as a RecyclerView adapter requires.
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, root, attachToRoot, component);
  }
}
