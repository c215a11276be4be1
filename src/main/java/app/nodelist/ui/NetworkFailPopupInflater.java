/*
 * Inflates the network-fail popup layout into an IconicNetworkFailPopBinding, exposed to
 * NetworkFailPopup as the shared INSTANCE. inflate checks each required child in nested ifs and
 * records the ID under test in id. If any view is absent, the exception names it.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicNetworkFailPopBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkFailPopupInflater extends BindingInflater {

    public static final NetworkFailPopupInflater INSTANCE = new NetworkFailPopupInflater();

    public NetworkFailPopupInflater() {
        super(3, IconicNetworkFailPopBinding.class,
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicNetworkFailPopBinding;");
    }

    @Override
    public final Object inflate(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the root is returned without being added to the parent.
        View root = layoutInflater.inflate(R.layout.iconic_network_fail_pop, viewGroup, false);

        // The checks run in this order: network-fail image, cancel text, content text, retry text,
        // iconic_v_point_1, pop parent. Only cancel and retry are stored in the binding, and the
        // rest are checked for presence only.
        int id = R.id.iconic_iv_network_fail;
        ImageView iconicIvNetworkFail = (ImageView) ViewBindings.findChildViewById(root, R.id.iconic_iv_network_fail);
        if (iconicIvNetworkFail != null) {
            id = R.id.iconic_tv_cancel;
            TextView iconicTvCancel = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_cancel);
            if (iconicTvCancel != null) {
                id = R.id.iconic_tv_network_fail_content;
                TextView iconicTvNetworkFailContent = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_network_fail_content);
                if (iconicTvNetworkFailContent != null) {
                    id = R.id.iconic_tv_retry;
                    TextView iconicTvRetry = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_retry);
                    if (iconicTvRetry != null) {
                        id = R.id.iconic_v_point_1;
                        if (ViewBindings.findChildViewById(root, R.id.iconic_v_point_1) != null) {
                            id = R.id.iconic_v_pop_parent;
                            if (ViewBindings.findChildViewById(root, R.id.iconic_v_pop_parent) != null) {
                                // The cast requires the layout's top view to be a
                                // ConstraintLayout, or a ClassCastException is thrown.
                                return new IconicNetworkFailPopBinding((ConstraintLayout) root, iconicTvCancel, iconicTvRetry);
                            }
                        }
                    }
                }
            }
        }

        // For example, with every view found up to the retry text but no iconic_v_point_1, id
        // holds that ID and the message gives its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
