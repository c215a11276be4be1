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
 * Pairs the report page's root ConstraintLayout with its back icon and five report text views. It
 * is built only through bind, which requires each of the six children to exist.
 */
public final class IconicReportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconicIvBack;

  @NonNull
  public final TextView iconicTvReportDownloadSpeed;

  @NonNull
  public final TextView iconicTvReportIp;

  @NonNull
  public final TextView iconicTvReportLocation;

  @NonNull
  public final TextView iconicTvReportTime;

  @NonNull
  public final TextView iconicTvReportUploadSpeed;

  /**
   * Private, so every instance comes from bind after its lookups succeed.
   */
  private IconicReportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconicIvBack,
      @NonNull TextView iconicTvReportDownloadSpeed,
      @NonNull TextView iconicTvReportIp,
      @NonNull TextView iconicTvReportLocation,
      @NonNull TextView iconicTvReportTime,
      @NonNull TextView iconicTvReportUploadSpeed) {
    this.rootView = rootView;
    this.iconicIvBack = iconicIvBack;
    this.iconicTvReportDownloadSpeed = iconicTvReportDownloadSpeed;
    this.iconicTvReportIp = iconicTvReportIp;
    this.iconicTvReportLocation = iconicTvReportLocation;
    this.iconicTvReportTime = iconicTvReportTime;
    this.iconicTvReportUploadSpeed = iconicTvReportUploadSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconicReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconicReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand when asked. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.iconic_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconicReportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that
    // view. When all six succeed, the method returns inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.iconic_iv_back;
      ImageView iconicIvBack = ViewBindings.findChildViewById(rootView, id);
      if (iconicIvBack == null) {
        break missingId;
      }

      id = R.id.iconic_tv_report_download_speed;
      TextView iconicTvReportDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvReportDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.iconic_tv_report_ip;
      TextView iconicTvReportIp = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvReportIp == null) {
        break missingId;
      }

      id = R.id.iconic_tv_report_location;
      TextView iconicTvReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvReportLocation == null) {
        break missingId;
      }

      id = R.id.iconic_tv_report_time;
      TextView iconicTvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvReportTime == null) {
        break missingId;
      }

      id = R.id.iconic_tv_report_upload_speed;
      TextView iconicTvReportUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconicTvReportUploadSpeed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new IconicReportFragmentBinding((ConstraintLayout) rootView, iconicIvBack, iconicTvReportDownloadSpeed, iconicTvReportIp, iconicTvReportLocation, iconicTvReportTime, iconicTvReportUploadSpeed);
    }
    // This local variable may share the label's name because Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name. For example, a missing
    // iconic_tv_report_ip is reported as the app package followed by ":id/iconic_tv_report_ip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
