/*
 * Shows a privacy policy page in a WebView with JavaScript enabled, wires a throttled back button,
 * and destroys the WebView when the view is torn down. The binding comes from
 * PrivacyFragmentInflater.INSTANCE.
 */
package iconic.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import app.base.BaseBindingFragment;
import com.free.proxy.iconicvpn.databinding.IconicPrivacyFragmentBinding;
import kotlin.jvm.functions.Function3;

public final class PrivacyFragment extends BaseBindingFragment<IconicPrivacyFragmentBinding> {
    @Override
    public final void onDestroyView() {
        IconicPrivacyFragmentBinding binding = this.binding;
        if (binding != null && binding.webView != null) {
            // The WebView is destroyed before super.onDestroyView, while the binding still
            // references it.
            binding.webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void initViews() {
        IconicPrivacyFragmentBinding binding = this.binding;
        if (binding != null && binding.webView != null) {
            // Loads the privacy-policy page inside the app with JavaScript enabled.
            WebSettings settings = binding.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // The client is set before loadUrl below, so navigation from the first page onward
            // goes through PrivacyWebViewClient.
            binding.webView.setWebViewClient(new PrivacyWebViewClient());
        }
        IconicPrivacyFragmentBinding binding2 = this.binding;
        if (binding2 != null && binding2.backIcon != null) {
            binding2.backIcon.setOnClickListener(new PrivacyBackClickListener(this));
        }
        IconicPrivacyFragmentBinding binding3 = this.binding;
        if (binding3 != null && binding3.webView != null) {
            // The page is loaded last, after the settings and client are in place, and a null
            // binding or WebView skips loading.
            binding3.webView.loadUrl("https://app.vpn-provider.example/privacyPolicy.html");
        }
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicPrivacyFragmentBinding> bindingInflater() {
        return PrivacyFragmentInflater.INSTANCE;
    }
}
