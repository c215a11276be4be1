// Hand-written in the form AndroidX view binding generates.
package com.free.proxy.iconicvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.free.proxy.iconicvpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the map page's layout: a back icon, a WebView and texts for IP and location under a
 * ConstraintLayout root. It is built only through bind or the inflate overloads.
 */
public final class IconicMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvMapBack;

  /**
   * The WebView loads nothing by itself; settings and the content to load are left to whoever
   * holds the binding.
   */
  @NonNull
  public final WebView iconicMapWeb;

  @NonNull
  public final TextView iconicTvMapIp;

  @NonNull
  public final TextView iconicTvMapLocation;

  private IconicMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvMapBack,
      @NonNull WebView iconicMapWeb,
      @NonNull TextView iconicTvMapIp,
      @NonNull TextView iconicTvMapLocation) {
    this.rootView = rootView;
    this.iconicIvMapBack = iconicIvMapBack;
    this.iconicMapWeb = iconicMapWeb;
    this.iconicTvMapIp = iconicTvMapIp;
    this.iconicTvMapLocation = iconicTvMapLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconicMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent and attachToParent false, so the root
    // is returned detached and without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with a parent given, it only derives layout params,
    // and addView below does any attaching.
    View root = inflater.inflate(R.layout.iconic_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconicMapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block tracks the current id in one variable, so a single exit path can report
    // whichever of the four views was missing first.
    missingId: {
      id = R.id.iconic_iv_map_back;
      ImageView iconicIvMapBack = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvMapBack == null) {
        break missingId;
      }

      id = R.id.iconic_map_web;
      WebView iconicMapWeb = ViewBindings.findChildViewById(rootView, id);
      if (iconicMapWeb == null) {
        break missingId;
      }

      id = R.id.iconic_tv_map_ip;
      TextView iconicTvMapIp = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvMapIp == null) {
        break missingId;
      }

      id = R.id.iconic_tv_map_location;
      TextView iconicTvMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvMapLocation == null) {
        break missingId;
      }

      // All four lookups succeeded by now; the root is cast to ConstraintLayout, which throws if
      // the layout's root is another type.
      return new IconicMapFragmentBinding((ConstraintLayout) rootView, iconicIvMapBack, iconicMapWeb, iconicTvMapIp, iconicTvMapLocation);
    }
    // getResourceName turns the id into package:id/name, such as one ending in iconic_map_web when
    // the WebView is absent, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
