package dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.free.proxy.iconicvpn.databinding.IconicFirstLaunchDialogBinding;

import app.base.BaseBindingDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Shown on the first launch; accepting it closes it and runs startTask, which starts the load.
 */
public final class FirstLaunchDialog extends BaseBindingDialogFragment<IconicFirstLaunchDialogBinding> {
    public Function0<?> startTask;

    /** The dialog can only be left by accepting it. */
    public void prepare() {
        setCancelable(false);
    }

    public void showDialog(FragmentManager fragmentManager) {
        showSafely(fragmentManager);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IconicFirstLaunchDialogBinding> bindingInflater() {
        return IconicFirstLaunchDialogBinding::inflate;
    }

    @Override
    public void initViews() {
        binding.iconicTvFirstAgree.setOnClickListener(view -> {
            dismiss();
            if (startTask != null) {
                startTask.invoke();
            }
        });
    }
}
