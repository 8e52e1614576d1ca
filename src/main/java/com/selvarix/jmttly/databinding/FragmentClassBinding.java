/*
 * Gives typed access to the favourites screen's views: the list, the empty-state layout with its
 * button, and the container above them. Each field is set once by the constructor from views the
 * generated subclass has already found.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_class: the favourites list, its empty view and the feed ad container.
 */
public abstract class FragmentClassBinding extends ViewDataBinding {
  @Nullable
  public final TextView btnEmptyFav;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final LinearLayout llEmptyFav;

  @NonNull
  public final RecyclerView rvFavorite;

  /**
   * Arguments arrive in field-name order, not layout order, and each is stored once; the subclass
   * must cast its array slots to match this order.
   */
  protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEmptyFav, FrameLayout feedContainer, LinearLayout llEmptyFav, RecyclerView rvFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyFav = btnEmptyFav;
    this.feedContainer = feedContainer;
    this.llEmptyFav = llEmptyFav;
    this.rvFavorite = rvFavorite;
  }
}
