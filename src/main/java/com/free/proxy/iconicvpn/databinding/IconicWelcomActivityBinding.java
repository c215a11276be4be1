// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;


import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

public final class IconicWelcomActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView iconicWelcomeLottie;

  public IconicWelcomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView iconicWelcomeLottie) {
    this.rootView = rootView;
    this.iconicWelcomeLottie = iconicWelcomeLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
