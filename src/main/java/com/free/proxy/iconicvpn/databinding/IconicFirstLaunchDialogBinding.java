// Hand-written in the form AndroidX view binding generates.
package com.free.proxy.iconicvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds the first-launch dialog's layout: agree, content and title texts plus a parent view under
 * a ConstraintLayout root. Only bind builds it, directly or through the inflate overloads.
 */
public final class IconicFirstLaunchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconicTvFirstAgree;

  @NonNull
  public final TextView iconicTvFirstContent;

  @NonNull
  public final TextView iconicTvFirstTitle;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup, but callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View iconicVPopParent;

  private IconicFirstLaunchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconicTvFirstAgree,
      @NonNull TextView iconicTvFirstContent,
      @NonNull TextView iconicTvFirstTitle,
      @NonNull View iconicVPopParent) {
    this.rootView = rootView;
    this.iconicTvFirstAgree = iconicTvFirstAgree;
    this.iconicTvFirstContent = iconicTvFirstContent;
    this.iconicTvFirstTitle = iconicTvFirstTitle;
    this.iconicVPopParent = iconicVPopParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconicFirstLaunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so no layout params are generated for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconicFirstLaunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the root is attached by addView
    // afterwards, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.iconic_first_launch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconicFirstLaunchDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in a fixed order: agree, content, title, then the parent view. On the
    // first miss, id still holds that view's id when control leaves the block.
    missingId: {
      id = R.id.iconic_tv_first_agree;
      TextView iconicTvFirstAgree = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvFirstAgree == null) {
        break missingId;
      }

      id = R.id.iconic_tv_first_content;
      TextView iconicTvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvFirstContent == null) {
        break missingId;
      }

      id = R.id.iconic_tv_first_title;
      TextView iconicTvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvFirstTitle == null) {
        break missingId;
      }

      id = R.id.iconic_v_pop_parent;
      View iconicVPopParent = ViewBindings.findChildViewById(rootView, id);
      if (iconicVPopParent == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new IconicFirstLaunchDialogBinding((ConstraintLayout) rootView, iconicTvFirstAgree, iconicTvFirstContent, iconicTvFirstTitle, iconicVPopParent);
    }
    // For example, if only the title is missing, id is iconic_tv_first_title here and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
