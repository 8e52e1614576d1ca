/*
 * Holds the history RecyclerView found in the layout. The field is final and set once by the
 * constructor, which subclasses call with the view they looked up.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_history_list: the list of all reading history.
 */
public abstract class ActivityHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  protected ActivityHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
  }
}
