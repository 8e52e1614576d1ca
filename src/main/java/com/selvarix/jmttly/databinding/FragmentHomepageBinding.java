/*
 * Gives typed access to every identified view on the home page: the banner pager with its dots,
 * the history strip and its empty state, the recommendations, the container, and the ranking list
 * with its header and tabs. The fields are final and set once from the constructor. The generated
 * subclass finds the views in the tree and passes them in the alphabetical order of their names.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for R.layout.fragment_homepage: the banner with its three indicator dots, the reading-history strip, the recommendations, the feed ad container and the ranking with its six channel tabs.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedContainer;

  /**
   * The three dots are plain Views; they pair with the three series that fetchBannerBooks asks the
   * server for.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final LinearLayout llHistoryEmptyHome;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final RecyclerView rvRemBookList;

  @NonNull
  public final TextView tvHistoryMore;

  @NonNull
  public final TextView tvRecommendMore;

  /**
   * The six tab fields are declared alphabetically here; their on-screen order comes from the
   * layout, as the slot numbers in the subclass show (All first, Ancient last).
   */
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
  public final TextView tvViewMore;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Twenty views arrive in the same alphabetical order as the fields; swapping two arguments of
   * the same type, such as two RecyclerViews, would still compile but bind the wrong view.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout feedContainer, View indicator1, View indicator2, View indicator3, LinearLayout llHistoryEmptyHome, RecyclerView rvHistoryList, RecyclerView rvRankingList, RecyclerView rvRemBookList, TextView tvHistoryMore, TextView tvRecommendMore, TextView tvTabAdventure, TextView tvTabAll, TextView tvTabAncient, TextView tvTabCampus, TextView tvTabLatest, TextView tvTabPopular, TextView tvViewMore, ViewPager2 vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.llHistoryEmptyHome = llHistoryEmptyHome;
    this.rvHistoryList = rvHistoryList;
    this.rvRankingList = rvRankingList;
    this.rvRemBookList = rvRemBookList;
    this.tvHistoryMore = tvHistoryMore;
    this.tvRecommendMore = tvRecommendMore;
    this.tvTabAdventure = tvTabAdventure;
    this.tvTabAll = tvTabAll;
    this.tvTabAncient = tvTabAncient;
    this.tvTabCampus = tvTabCampus;
    this.tvTabLatest = tvTabLatest;
    this.tvTabPopular = tvTabPopular;
    this.tvViewMore = tvViewMore;
    this.vpBanner = vpBanner;
  }
}
