// Hand-written in the form AndroidX view binding generates; built by code that inflates the layout itself.
package com.free.proxy.iconicvpn.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs the privacy page's root layout with its back icon and web view. It has no inflate or bind
 * method, so the caller must find both children and pass them in.
 */
public final class IconicPrivacyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final WebView webView;

  public IconicPrivacyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same layout given to the constructor, with no lookup.
    return rootView;
  }
}
