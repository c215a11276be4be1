// Hand-written in the form AndroidX view binding generates.
package com.free.proxy.iconicvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds the text page's layout: a back icon plus content and title texts under a ConstraintLayout
 * root. The private constructor leaves bind, directly or through inflate, as the only way in.
 */
public final class IconicPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvPageBack;

  @NonNull
  public final TextView iconicTvPageContent;

  @NonNull
  public final TextView iconicTvPageTitle;

  private IconicPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvPageBack,
      @NonNull TextView iconicTvPageContent,
      @NonNull TextView iconicTvPageTitle) {
    this.rootView = rootView;
    this.iconicIvPageBack = iconicIvPageBack;
    this.iconicTvPageContent = iconicTvPageContent;
    this.iconicTvPageTitle = iconicTvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconicPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconicPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only provides layout params; attaching
    // happens through addView and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.iconic_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconicPageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the three lookups records its id before searching, so on a break id names the first
    // missing view and later views are not searched.
    missingId: {
      id = R.id.iconic_iv_page_back;
      ImageView iconicIvPageBack = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvPageBack == null) {
        break missingId;
      }

      id = R.id.iconic_tv_page_content;
      TextView iconicTvPageContent = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvPageContent == null) {
        break missingId;
      }

      id = R.id.iconic_tv_page_title;
      TextView iconicTvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvPageTitle == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or this cast throws.
      return new IconicPageFragmentBinding((ConstraintLayout) rootView, iconicIvPageBack, iconicTvPageContent, iconicTvPageTitle);
    }
    // Converts the recorded id to package:id/name. For example, a missing title gives a name
    // ending in iconic_tv_page_title in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
