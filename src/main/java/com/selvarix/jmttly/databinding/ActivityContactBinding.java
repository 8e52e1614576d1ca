package com.selvarix.jmttly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_contact. It binds no views and declares no variables.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
