/*
 * Shows a notice dialog that cannot be cancelled. Its OK text is the only view given a listener,
 * an OkClickListener holding this popup.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.base.BaseBindingDialogFragment;

import com.free.proxy.iconicvpn.databinding.IconicNoSupportPopBinding;
import kotlin.jvm.functions.Function3;

public final class NoSupportPopup extends BaseBindingDialogFragment<IconicNoSupportPopBinding> {
    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicNoSupportPopBinding> bindingInflater() {
        return NoSupportPopupInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        View viewIconicTvOk;
        IconicNoSupportPopBinding iconicNoSupportPopBinding = this.binding;
        // If the binding or the OK view is null, no listener is attached and the OK view does
        // nothing.
        if (iconicNoSupportPopBinding != null && (viewIconicTvOk = iconicNoSupportPopBinding.iconicTvOk) != null) {
            viewIconicTvOk.setOnClickListener(new OkClickListener(this));
        }
    }

    /**
     * Once cancelable is false, back presses and taps outside do not dismiss this dialog.
     */
    @Override
    public final void showSafely(FragmentManager fragmentManager) {
        // As in NetworkFailPopup, setCancelable runs before the base showSafely.
        setCancelable(false);
        super.showSafely(fragmentManager);
    }
}
