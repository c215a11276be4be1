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
 * Binds the content page's layout: a back icon, a title text and a version text under a
 * ConstraintLayout root. The private constructor means instances come only from bind, reached
 * directly or through either inflate overload.
 */
public final class IconicContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvContentBack;

  @NonNull
  public final TextView iconicTvContentTitle;

  @NonNull
  public final TextView iconicTvContentVersion;

  private IconicContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvContentBack,
      @NonNull TextView iconicTvContentTitle,
      @NonNull TextView iconicTvContentVersion) {
    this.rootView = rootView;
    this.iconicIvContentBack = iconicIvContentBack;
    this.iconicTvContentTitle = iconicTvContentTitle;
    this.iconicTvContentVersion = iconicTvContentVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconicContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped; suited to a view the caller sizes or attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconicContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params. Attaching is done
    // below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.iconic_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconicContentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the first view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.iconic_iv_content_back;
      ImageView iconicIvContentBack = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvContentBack == null) {
        break missingId;
      }

      id = R.id.iconic_tv_content_title;
      TextView iconicTvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvContentTitle == null) {
        break missingId;
      }

      id = R.id.iconic_tv_content_version;
      TextView iconicTvContentVersion = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvContentVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new IconicContentFragmentBinding((ConstraintLayout) rootView, iconicIvContentBack, iconicTvContentTitle, iconicTvContentVersion);
    }
    // Turns the id into its resource name, in the form package:id/name. For example, a missing
    // back icon gives a name ending in iconic_iv_content_back, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
