// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the connect-failure popup's root with its close icon and its change-server and relink
 * texts. Callers inflate the layout, find each view and pass them to the public constructor, which
 * stores them as given.
 */
public final class IconicConnectFailPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvClose;

  @NonNull
  public final TextView iconicTvChangeServer;

  @NonNull
  public final TextView iconicTvRelink;

  public IconicConnectFailPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvClose,
      @NonNull TextView iconicTvChangeServer,
      @NonNull TextView iconicTvRelink) {
    this.rootView = rootView;
    this.iconicIvClose = iconicIvClose;
    this.iconicTvChangeServer = iconicTvChangeServer;
    this.iconicTvRelink = iconicTvRelink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's root unchanged, which the ViewBinding contract needs as the
    // outermost view of the layout.
    return rootView;
  }
}
