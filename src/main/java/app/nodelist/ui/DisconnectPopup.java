/*
 * Shows the disconnect confirmation dialog, built from DisconnectPopupInflater's binding. The
 * confirm text gets DisconnectConfirmClickListener and the close icon gets
 * DisconnectCancelClickListener. The caller passes in the work to do on confirm through
 * dismissCallback, which only the confirm listener invokes and which onDestroyView clears.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseBindingDialogFragment;

import com.free.proxy.iconicvpn.databinding.IconicDisconnectPopBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class DisconnectPopup extends BaseBindingDialogFragment<IconicDisconnectPopBinding> {

    /**
     * This callback is optional, and the confirm listener null-checks it. Because onDestroyView
     * sets it to null, it has to be assigned again if this instance is shown after its view was
     * destroyed.
     */
    public Function0<Unit> dismissCallback;

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicDisconnectPopBinding> bindingInflater() {
        return DisconnectPopupInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        View view;
        IconicDisconnectPopBinding iconicDisconnectPopBinding = this.binding;
        // Each listener is attached only when the binding and that view are non-null. Otherwise
        // the view gets no handler.
        if (iconicDisconnectPopBinding != null && (view = iconicDisconnectPopBinding.iconicTvConfirm) != null) {
            view.setOnClickListener(new DisconnectConfirmClickListener(this));
        }
        IconicDisconnectPopBinding iconicDisconnectPopBinding2 = this.binding;
        if (iconicDisconnectPopBinding2 != null) {
            final View view2 = iconicDisconnectPopBinding2.iconicIvClose;
            if (view2 != null) {
                view2.setOnClickListener(new DisconnectCancelClickListener(this));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the popup keeps no reference to the callback from then on.
        this.dismissCallback = null;
    }
}
