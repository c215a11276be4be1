// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the more page's root and ten views: four icons (about, back, privacy, setting), three
 * labels and three parent views. The caller finds them and passes them to the public constructor.
 */
public final class IconicMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView aboutLabel;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final TextView settingLabel;

  /**
   * The three parent fields are typed as plain View, so any widget with the matching id fits.
   */
  @NonNull
  public final View aboutParent;

  @NonNull
  public final View privacyParent;

  @NonNull
  public final View settingParent;

  /**
   * Ten arguments with several of the same type: four ImageViews, three TextViews and three Views.
   * Passing them in another order compiles but binds the wrong widgets.
   */
  public IconicMoreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutIcon,
      @NonNull ImageView backIcon,
      @NonNull ImageView privacyIcon,
      @NonNull ImageView settingIcon,
      @NonNull TextView aboutLabel,
      @NonNull TextView privacyLabel,
      @NonNull TextView settingLabel,
      @NonNull View aboutParent,
      @NonNull View privacyParent,
      @NonNull View settingParent) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.backIcon = backIcon;
    this.privacyIcon = privacyIcon;
    this.settingIcon = settingIcon;
    this.aboutLabel = aboutLabel;
    this.privacyLabel = privacyLabel;
    this.settingLabel = settingLabel;
    this.aboutParent = aboutParent;
    this.privacyParent = privacyParent;
    this.settingParent = settingParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's root as the binding's outermost view.
    return rootView;
  }
}
