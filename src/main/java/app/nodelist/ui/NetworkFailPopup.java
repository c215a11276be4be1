package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.z_2;

import app.base.BaseBindingDialogFragment;

import databinding.NetworkFailPopupBinding;
import h8.q_2;
import listener.ClickAdapter;
import s1.b_2;

public final class NetworkFailPopup extends BaseBindingDialogFragment<NetworkFailPopupBinding> {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final q_2<LayoutInflater, ViewGroup, Boolean, NetworkFailPopupBinding> bindingInflater() {
        return NetworkFailPopupInflater.INSTANCE;
    }

    @Override
    public final void showSafely(z_2 fragmentManager) {
        // k0 runs before the base showSafely, so its effect is in place before the dialog is
        // shown.
        k0();
        super.showSafely(fragmentManager);
    }

    @Override
    public final void initViews() {
        NetworkFailPopupBinding iconicNetworkFailPopBinding = this.binding;
        // With a null binding neither retry nor cancel is wired.
        if (iconicNetworkFailPopBinding != null) {
            TextView iconicTvRetry = iconicNetworkFailPopBinding.iconicTvRetry;
            b_2.g(iconicTvRetry, "iconicTvRetry");
            iconicTvRetry.setOnClickListener(new RetryClickListener(this));
            // Cancel uses the shared ClickAdapter with argument 1, not a dedicated listener like
            // retry.
            iconicNetworkFailPopBinding.iconicTvCancel.setOnClickListener(new ClickAdapter(this, 1));
        }
    }
}
