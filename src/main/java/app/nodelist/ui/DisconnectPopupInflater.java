/*
 * Inflates the disconnect popup layout into an IconicDisconnectPopBinding, which DisconnectPopup
 * uses through the shared INSTANCE. inflate walks the required child views in nested checks and
 * updates id before each lookup, so a missing view is named in the thrown exception.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicDisconnectPopBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectPopupInflater extends BindingInflater {

    public static final DisconnectPopupInflater INSTANCE = new DisconnectPopupInflater();

    public DisconnectPopupInflater() {
        super(3, IconicDisconnectPopBinding.class,
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicDisconnectPopBinding;");
    }

    @Override
    public final Object inflate(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the root is returned without being added to the parent.
        View root = layoutInflater.inflate(R.layout.iconic_disconnect_pop, parent, false);

        // The checks run in this order: close icon, disconnect image, confirm text, disconnect
        // content, pop parent. Only the close icon and confirm text are handed to the binding.
        int id = R.id.iconic_iv_close;
        ImageView iconicIvClose = (ImageView) ViewBindings.findChildViewById(root, R.id.iconic_iv_close);
        if (iconicIvClose != null) {
            id = R.id.iconic_iv_disconnect;
            ImageView iconicIvDisconnect = (ImageView) ViewBindings.findChildViewById(root, R.id.iconic_iv_disconnect);
            if (iconicIvDisconnect != null) {
                id = R.id.iconic_tv_confirm;
                TextView iconicTvConfirm = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_confirm);
                if (iconicTvConfirm != null) {
                    id = R.id.iconic_tv_disconnect_content;
                    TextView iconicTvDisconnectContent = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_disconnect_content);
                    if (iconicTvDisconnectContent != null) {
                        id = R.id.iconic_v_pop_parent;
                        if (ViewBindings.findChildViewById(root, R.id.iconic_v_pop_parent) != null) {
                            // Casting root assumes the layout's top view is a ConstraintLayout,
                            // and any other type throws ClassCastException.
                            return new IconicDisconnectPopBinding((ConstraintLayout) root, iconicIvClose, iconicTvConfirm);
                        }
                    }
                }
            }
        }

        // For example, with the close icon and disconnect image present but no confirm text, id
        // holds iconic_tv_confirm and the message reports that resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
