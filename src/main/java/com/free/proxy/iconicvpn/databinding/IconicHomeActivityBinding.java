// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the home screen's root and eleven child views: three icons, the node flag, a Lottie state
 * animation, five texts and a node area view. They are supplied by the caller through the public
 * constructor.
 */
public final class IconicHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvHomeHelp;

  @NonNull
  public final ImageView iconicIvHomeMap;

  @NonNull
  public final ImageView iconicIvHomeSet;

  /**
   * ImageFilterView is a ConstraintLayout widget extending ImageView; it adds rounding and colour
   * adjustments.
   */
  @NonNull
  public final ImageFilterView iconicIvNodeFlag;

  /**
   * Kept as LottieAnimationView rather than View, so callers can set and play animations without
   * casting.
   */
  @NonNull
  public final LottieAnimationView iconicLottieHomeState;

  @NonNull
  public final TextView iconicTvConnectedTime;

  @NonNull
  public final TextView iconicTvHomeConnect;

  @NonNull
  public final TextView iconicTvHomeDownSpeed;

  @NonNull
  public final TextView iconicTvHomeUpSpeed;

  @NonNull
  public final TextView iconicTvNodeName;

  @NonNull
  public final View iconicVVpnNode;

  /**
   * Twelve arguments in field order. Several share a type, so swapping two TextViews or ImageViews
   * compiles silently and wires the wrong widget to a field.
   */
  public IconicHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvHomeHelp,
      @NonNull ImageView iconicIvHomeMap,
      @NonNull ImageView iconicIvHomeSet,
      @NonNull ImageFilterView iconicIvNodeFlag,
      @NonNull LottieAnimationView iconicLottieHomeState,
      @NonNull TextView iconicTvConnectedTime,
      @NonNull TextView iconicTvHomeConnect,
      @NonNull TextView iconicTvHomeDownSpeed,
      @NonNull TextView iconicTvHomeUpSpeed,
      @NonNull TextView iconicTvNodeName,
      @NonNull View iconicVVpnNode) {
    this.rootView = rootView;
    this.iconicIvHomeHelp = iconicIvHomeHelp;
    this.iconicIvHomeMap = iconicIvHomeMap;
    this.iconicIvHomeSet = iconicIvHomeSet;
    this.iconicIvNodeFlag = iconicIvNodeFlag;
    this.iconicLottieHomeState = iconicLottieHomeState;
    this.iconicTvConnectedTime = iconicTvConnectedTime;
    this.iconicTvHomeConnect = iconicTvHomeConnect;
    this.iconicTvHomeDownSpeed = iconicTvHomeDownSpeed;
    this.iconicTvHomeUpSpeed = iconicTvHomeUpSpeed;
    this.iconicTvNodeName = iconicTvNodeName;
    this.iconicVVpnNode = iconicVVpnNode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root from the constructor; the other fields are its descendants as the caller
    // found them.
    return rootView;
  }
}
