/*
 * Gives typed access to the profile screen's four tappable rows and its container. Each final
 * field is assigned once from views that the generated subclass has already found in the inflated
 * layout.
 */
package com.selvarix.jmttly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_mine: the four menu rows and the feed ad container.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @Nullable
  public final FrameLayout feedContainer;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlClean;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlPrivacy;

  /**
   * The four rows arrive alphabetically (about, clean, message, privacy), which differs from their
   * layout order in the subclass.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout feedContainer, RelativeLayout rlAbout, RelativeLayout rlClean, RelativeLayout rlMessage, RelativeLayout rlPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.rlAbout = rlAbout;
    this.rlClean = rlClean;
    this.rlMessage = rlMessage;
    this.rlPrivacy = rlPrivacy;
  }
}
