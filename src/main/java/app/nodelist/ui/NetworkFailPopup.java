/*
 * Shows a network failure dialog that cannot be cancelled, built from NetworkFailPopupInflater's
 * binding. showSafely turns off cancelling before handing off to the base class. initViews gives
 * the retry text a RetryClickListener and the cancel text a ClickAdapter created with this popup
 * and 1.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.base.BaseBindingDialogFragment;

import com.free.proxy.iconicvpn.databinding.IconicNetworkFailPopBinding;
import kotlin.jvm.functions.Function3;
import listener.ClickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkFailPopup extends BaseBindingDialogFragment<IconicNetworkFailPopBinding> {

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicNetworkFailPopBinding> bindingInflater() {
        return NetworkFailPopupInflater.INSTANCE;
    }

    /**
     * With cancelable false, back presses and taps outside do not close the dialog. It leaves only
     * through its wired buttons or a dismiss call.
     */
    @Override
    public final void showSafely(FragmentManager fragmentManager) {
        // setCancelable runs before the base showSafely, so its effect is in place before the dialog is
        // shown.
        setCancelable(false);
        super.showSafely(fragmentManager);
    }

    @Override
    public final void initViews() {
        // A null binding leaves both buttons without listeners.
        IconicNetworkFailPopBinding iconicNetworkFailPopBinding = this.binding;
        if (iconicNetworkFailPopBinding != null) {
            TextView iconicTvRetry = iconicNetworkFailPopBinding.iconicTvRetry;
            Intrinsics.checkNotNullExpressionValue(iconicTvRetry, "iconicTvRetry");
            iconicTvRetry.setOnClickListener(new RetryClickListener(this));
            // Unlike the retry view, the cancel view is used without a null assertion.
            iconicNetworkFailPopBinding.iconicTvCancel.setOnClickListener(new ClickAdapter(this, 1));
        }
    }
}
