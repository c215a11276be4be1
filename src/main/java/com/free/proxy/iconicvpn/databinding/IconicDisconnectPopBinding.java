// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the disconnect popup's root with its close icon and confirm text. The public constructor
 * takes views the caller has already found in an inflated layout and keeps them as given.
 */
public final class IconicDisconnectPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvClose;

  @NonNull
  public final TextView iconicTvConfirm;

  public IconicDisconnectPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvClose,
      @NonNull TextView iconicTvConfirm) {
    this.rootView = rootView;
    this.iconicIvClose = iconicIvClose;
    this.iconicTvConfirm = iconicTvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor as the binding's outermost view.
    return rootView;
  }
}
