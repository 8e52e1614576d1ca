/*
 * Holds the reader layout's page list as a typed field, so callers reach it without a view lookup;
 * the generated subclass finds the view in the inflated tree and passes it to this constructor.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_reader: the chapter's pages.
 */
public abstract class ActivityReaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPages;

  protected ActivityReaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPages = rvPages;
  }
}
