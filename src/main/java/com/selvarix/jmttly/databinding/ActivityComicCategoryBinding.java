/*
 * Gives typed access to the views of the comic category layout: a LinearLayout, an ImageView, a
 * HorizontalScrollView, a RecyclerView and seven TextViews. It declares no bindable variable, so
 * apart from inflation the class only carries view references. The inflate overloads build
 * R.layout.activity_comic_category, and the bind overloads attach to a view already inflated from
 * it. Both go through the ViewDataBinding base, which creates the concrete subclass for that
 * layout id and returns it as this type.
 */
package com.selvarix.jmttly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarix.jmttly.R;

public abstract class ActivityComicCategoryBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvTabsCategory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvTabAdventure;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabAncient;

  @NonNull
  public final TextView tvTabCampus;

  @NonNull
  public final TextView tvTabLatest;

  @NonNull
  public final TextView tvTabPopular;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come in alphabetical order of field name, not in layout order, and a subclass must
   * supply them in exactly this order. Seven parameters share the TextView type, so a swapped pair
   * would still compile. _localFieldCount is the number of observed fields, which the subclass
   * passes as 0.
   */
  protected ActivityComicCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView hsvTabsCategory, ImageView ivBack,
      RecyclerView rvCategory, LinearLayout topBar, TextView tvTabAdventure, TextView tvTabAll,
      TextView tvTabAncient, TextView tvTabCampus, TextView tvTabLatest, TextView tvTabPopular,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvTabsCategory = hsvTabsCategory;
    this.ivBack = ivBack;
    this.rvCategory = rvCategory;
    this.topBar = topBar;
    this.tvTabAdventure = tvTabAdventure;
    this.tvTabAll = tvTabAll;
    this.tvTabAncient = tvTabAncient;
    this.tvTabCampus = tvTabCampus;
    this.tvTabLatest = tvTabLatest;
    this.tvTabPopular = tvTabPopular;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityComicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The parent supplies layout params, and the view is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout's id, and inflateInternal returns the binding
    // typed as this class.
    return ViewDataBinding.<ActivityComicCategoryBinding>inflateInternal(inflater, R.layout.activity_comic_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityComicCategoryBinding>inflateInternal(inflater, R.layout.activity_comic_category, null, false, component);
  }

  public static ActivityComicCategoryBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_comic_category, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComicCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching subclass before the cast.
    return (ActivityComicCategoryBinding)bind(component, view, R.layout.activity_comic_category);
  }
}
