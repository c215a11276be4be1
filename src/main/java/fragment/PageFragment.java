package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.free.proxy.iconicvpn.databinding.IconicPageFragmentBinding;

import app.base.BaseBindingFragment;
import iconic.fragment.AboutBackClickListener;
import kotlin.jvm.functions.Function3;

/**
 * The help page opened from the home screen: a title, the help text and back.
 */
public final class PageFragment extends BaseBindingFragment<IconicPageFragmentBinding> {
    @Override
    public final void initViews() {
        binding.iconicIvPageBack.setOnClickListener(new AboutBackClickListener(this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicPageFragmentBinding> bindingInflater() {
        return IconicPageFragmentBinding::inflate;
    }
}
