// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the network-failure popup's root with its cancel and retry texts. The caller supplies the
 * views, and the constructor keeps them without any lookup or check.
 */
public final class IconicNetworkFailPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconicTvCancel;

  @NonNull
  public final TextView iconicTvRetry;

  public IconicNetworkFailPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconicTvCancel,
      @NonNull TextView iconicTvRetry) {
    this.rootView = rootView;
    this.iconicTvCancel = iconicTvCancel;
    this.iconicTvRetry = iconicTvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root given to the constructor.
    return rootView;
  }
}
