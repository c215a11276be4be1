/*
 * Shows the connection-failed dialog. bindingInflater gives the base dialog class the inflater
 * that produces its binding, and initViews attaches behaviour to the views of that binding. Each
 * of the three buttons gets its own debounced listener that holds this popup, so every listener
 * ends by dismissing the popup. The relink listener first calls onConnectClick on an
 * IconicHomeActivity host.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseBindingDialogFragment;

import com.free.proxy.iconicvpn.databinding.IconicConnectFailPopBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectFailPopup extends BaseBindingDialogFragment<IconicConnectFailPopBinding> {

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicConnectFailPopBinding> bindingInflater() {
        return ConnectFailPopupInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        // The binding is read once. If it is null, no listener is attached and every button stays
        // inert.
        final IconicConnectFailPopBinding iconicConnectFailPopBinding = this.binding;
        if (iconicConnectFailPopBinding != null) {
            ImageView iconicIvClose = iconicConnectFailPopBinding.iconicIvClose;
            Intrinsics.checkNotNullExpressionValue(iconicIvClose, "iconicIvClose");
            // Close and change-server both only dismiss the fragment; relink is the only button
            // that also reaches the host activity.
            iconicIvClose.setOnClickListener(new CloseClickListener(this));

            TextView iconicTvChangeServer = iconicConnectFailPopBinding.iconicTvChangeServer;
            Intrinsics.checkNotNullExpressionValue(iconicTvChangeServer, "iconicTvChangeServer");
            iconicTvChangeServer.setOnClickListener(new ChangeServerClickListener(this));

            TextView iconicTvRelink = iconicConnectFailPopBinding.iconicTvRelink;
            Intrinsics.checkNotNullExpressionValue(iconicTvRelink, "iconicTvRelink");
            iconicTvRelink.setOnClickListener(new RelinkClickListener(this));
        }
    }
}
