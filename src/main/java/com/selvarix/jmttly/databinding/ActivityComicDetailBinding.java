/*
 * Gives typed, non-null access to eighteen views of the comic detail layout. Among them are two
 * ImageViews, six TextViews, a RecyclerView, a NestedScrollView and a RoundImageView, along with
 * plain and rounded layouts. Each reference is handed in once through the constructor and kept in
 * a public final field, so callers read the views directly instead of looking them up by id. The
 * class declares no bindable variable. The static inflate overloads build
 * R.layout.activity_comic_detail, the bind overloads attach to a view already inflated from it,
 * and both return the subclass that ViewDataBinding creates for that layout id.
 */
package com.selvarix.jmttly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;
import com.selvarix.jmttly.ComRoundLinearLayout;
import com.selvarix.jmttly.ComRoundTextView;
import com.selvarix.jmttly.R;

public abstract class ActivityComicDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ComRoundLinearLayout btnFav;

  @NonNull
  public final ComRoundLinearLayout btnStartRead;

  @NonNull
  public final RoundFrameLayout feedContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RecyclerView rvChapterList;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvScore;

  /**
   * Typed as NestedScrollView, not TextView, whatever its name suggests.
   */
  @NonNull
  public final NestedScrollView tvScroll;

  @NonNull
  public final ComRoundTextView tvStatusTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name. A subclass must pass each view in exactly
   * this position, since several parameters share a type and a swap would still compile.
   */
  protected ActivityComicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ComRoundLinearLayout btnFav, ComRoundLinearLayout btnStartRead,
      RoundFrameLayout feedContainer, ImageView ivBack, RoundImageView ivCover, ImageView ivFav,
      LinearLayout llRating, RecyclerView rvChapterList, LinearLayout topBar,
      TextView tvChapterCount, TextView tvDesc, TextView tvFav, TextView tvReadCount,
      TextView tvScore, NestedScrollView tvScroll, ComRoundTextView tvStatusTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnFav = btnFav;
    this.btnStartRead = btnStartRead;
    this.feedContainer = feedContainer;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFav = ivFav;
    this.llRating = llRating;
    this.rvChapterList = rvChapterList;
    this.topBar = topBar;
    this.tvChapterCount = tvChapterCount;
    this.tvDesc = tvDesc;
    this.tvFav = tvFav;
    this.tvReadCount = tvReadCount;
    this.tvScore = tvScore;
    this.tvScroll = tvScroll;
    this.tvStatusTag = tvStatusTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; when attachToRoot is false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout's id.
    return ViewDataBinding.<ActivityComicDetailBinding>inflateInternal(inflater, R.layout.activity_comic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityComicDetailBinding>inflateInternal(inflater, R.layout.activity_comic_detail, null, false, component);
  }

  public static ActivityComicDetailBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was inflated from activity_comic_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding creates the subclass for this layout, and the
    // result is cast to this type.
    return (ActivityComicDetailBinding)bind(component, view, R.layout.activity_comic_detail);
  }
}
