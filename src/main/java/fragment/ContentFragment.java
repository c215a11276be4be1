/*
 * Fills the about page's version text from the package info and gives its back icon a listener
 * that holds this fragment. bindingInflater supplies the view tree's factory.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.free.proxy.iconicvpn.databinding.IconicContentFragmentBinding;

import app.base.BaseBindingFragment;
import app.core.IconicUtils;
import iconic.fragment.AboutBackClickListener;
import kotlin.jvm.functions.Function3;

/**
 * The about page opened from the more page: the app's name, its version and back.
 */
public final class ContentFragment extends BaseBindingFragment<IconicContentFragmentBinding> {
    @Override
    public final void initViews() {
        binding.iconicTvContentVersion.setText(IconicUtils.INSTANCE.getPackageInfo().versionName);
        binding.iconicIvContentBack.setOnClickListener(new AboutBackClickListener(this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicContentFragmentBinding> bindingInflater() {
        // The method reference fits Function3 by matching the three-argument inflate overload:
        // inflater, parent and attach flag.
        return IconicContentFragmentBinding::inflate;
    }
}
