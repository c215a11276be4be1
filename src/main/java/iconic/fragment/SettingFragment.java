/*
 * Sets up the settings screen: initViews attaches a throttled listener that finishes the activity
 * to the back icon only, and the binding comes from SettingFragmentInflater.INSTANCE.
 */
package iconic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseBindingFragment;
import com.free.proxy.iconicvpn.databinding.IconicSetFragmentBinding;
import kotlin.jvm.functions.Function3;

public final class SettingFragment extends BaseBindingFragment<IconicSetFragmentBinding> {
    @Override
    public final void initViews() {
        // Nothing is wired if the binding or the back icon is null.
        IconicSetFragmentBinding binding = this.binding;
        if (binding != null) {
            View backIcon = binding.backIcon;
            if (backIcon != null) {
                backIcon.setOnClickListener(new SettingBackClickListener(this));
            }
        }
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicSetFragmentBinding> bindingInflater() {
        return SettingFragmentInflater.INSTANCE;
    }
}
