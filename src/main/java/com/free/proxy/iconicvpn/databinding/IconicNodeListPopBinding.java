// Hand-written in the form AndroidX view binding generates.
package com.free.proxy.iconicvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.free.proxy.iconicvpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the node list popup's layout: back, refresh and sort icons plus a RecyclerView under a
 * ConstraintLayout root. Instances come only from bind, directly or through inflate.
 */
public final class IconicNodeListPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvNodeListBack;

  @NonNull
  public final ImageView iconicIvNodeListRefresh;

  @NonNull
  public final ImageView iconicIvNodeListSort;

  /**
   * The RecyclerView draws no rows until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView iconicRclNodeList;

  private IconicNodeListPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvNodeListBack,
      @NonNull ImageView iconicIvNodeListRefresh,
      @NonNull ImageView iconicIvNodeListSort,
      @NonNull RecyclerView iconicRclNodeList) {
    this.rootView = rootView;
    this.iconicIvNodeListBack = iconicIvNodeListBack;
    this.iconicIvNodeListRefresh = iconicIvNodeListRefresh;
    this.iconicIvNodeListSort = iconicIvNodeListSort;
    this.iconicRclNodeList = iconicRclNodeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconicNodeListPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params for the root; the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconicNodeListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches. The parent only shapes layout params, and
    // the root is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.iconic_node_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconicNodeListPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go back, refresh, sort, then the list. Each sets id first, so a break leaves id at
    // the view that was not found and skips the rest.
    missingId: {
      id = R.id.iconic_iv_node_list_back;
      ImageView iconicIvNodeListBack = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvNodeListBack == null) {
        break missingId;
      }

      id = R.id.iconic_iv_node_list_refresh;
      ImageView iconicIvNodeListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvNodeListRefresh == null) {
        break missingId;
      }

      id = R.id.iconic_iv_node_list_sort;
      ImageView iconicIvNodeListSort = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvNodeListSort == null) {
        break missingId;
      }

      id = R.id.iconic_rcl_node_list;
      RecyclerView iconicRclNodeList = ViewBindings.findChildViewById(rootView, id);
      if (iconicRclNodeList == null) {
        break missingId;
      }

      // Reached once all four views are found; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new IconicNodeListPopBinding((ConstraintLayout) rootView, iconicIvNodeListBack, iconicIvNodeListRefresh, iconicIvNodeListSort, iconicRclNodeList);
    }
    // The id becomes a name of the form package:id/name. For example, a missing sort icon yields a
    // message ending in iconic_iv_node_list_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
