// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconicSetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  public IconicSetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
