package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.z_2;

import app.base.BaseBindingDialogFragment;

import databinding.NoSupportPopupBinding;
import h8.q_2;

public final class NoSupportPopup extends BaseBindingDialogFragment<NoSupportPopupBinding> {
    @Override
    public final q_2<LayoutInflater, ViewGroup, Boolean, NoSupportPopupBinding> bindingInflater() {
        return NoSupportPopupInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        View viewIconicTvOk;
        NoSupportPopupBinding iconicNoSupportPopBinding = this.binding;
        // Only the OK button is wired; with a null binding or view the popup has no working
        // button.
        if (iconicNoSupportPopBinding != null && (viewIconicTvOk = iconicNoSupportPopBinding.iconicTvOk) != null) {
            viewIconicTvOk.setOnClickListener(new OkClickListener(this));
        }
    }

    @Override
    public final void showSafely(z_2 fragmentManager) {
        // As in NetworkFailPopup, k0 runs before the base showSafely.
        k0();
        super.showSafely(fragmentManager);
    }
}
