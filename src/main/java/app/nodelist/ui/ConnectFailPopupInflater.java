/*
 * Inflates the connect-fail popup layout into an IconicConnectFailPopBinding and refuses to build
 * one unless every required child view is present. ConnectFailPopup returns the shared INSTANCE
 * from bindingInflater. inflate checks the views one after another in nested ifs and keeps the ID
 * under test in id, so a failure reports exactly which view was missing.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicConnectFailPopBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectFailPopupInflater extends BindingInflater {

    public static final ConnectFailPopupInflater INSTANCE = new ConnectFailPopupInflater();

    public ConnectFailPopupInflater() {
        super(3, IconicConnectFailPopBinding.class,
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicConnectFailPopBinding;");
    }

    @Override
    public final Object inflate(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Throws before anything is inflated if no LayoutInflater is passed.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the parent only supplies layout parameters and the root is
        // returned unattached.
        View root = layoutInflater.inflate(R.layout.iconic_connect_fail_pop, viewGroup, false);

        // The checks run in this order: close icon, fail image, change-server text, fail content,
        // fail title, relink text, pop parent. Only close, change-server and relink go into the
        // binding. The others are only checked for presence.
        int id = R.id.iconic_iv_close;
        ImageView iconicIvClose = (ImageView) ViewBindings.findChildViewById(root, R.id.iconic_iv_close);
        if (iconicIvClose != null) {
            id = R.id.iconic_iv_connect_fail;
            ImageView iconicIvConnectFail = (ImageView) ViewBindings.findChildViewById(root, R.id.iconic_iv_connect_fail);
            if (iconicIvConnectFail != null) {
                id = R.id.iconic_tv_change_server;
                TextView iconicTvChangeServer = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_change_server);
                if (iconicTvChangeServer != null) {
                    id = R.id.iconic_tv_fail_content;
                    TextView iconicTvFailContent = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_fail_content);
                    if (iconicTvFailContent != null) {
                        id = R.id.iconic_tv_fail_title;
                        TextView iconicTvFailTitle = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_fail_title);
                        if (iconicTvFailTitle != null) {
                            id = R.id.iconic_tv_relink;
                            TextView iconicTvRelink = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_relink);
                            if (iconicTvRelink != null) {
                                id = R.id.iconic_v_pop_parent;
                                if (ViewBindings.findChildViewById(root, R.id.iconic_v_pop_parent) != null) {
                                    // The cast assumes the layout's top view is a
                                    // ConstraintLayout. Any other root type throws
                                    // ClassCastException here.
                                    return new IconicConnectFailPopBinding((ConstraintLayout) root, iconicIvClose, iconicTvChangeServer, iconicTvRelink);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the close icon is found but the fail image is not, id was last set to
        // iconic_iv_connect_fail, and getResourceName turns that int into the name shown in the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
