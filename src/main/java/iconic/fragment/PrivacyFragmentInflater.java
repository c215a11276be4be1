/*
 * Inflates the privacy-screen layout unattached and builds its binding from the root, back icon
 * and WebView, throwing if any of the three required views, a top container among them, is
 * missing.
 */
package iconic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicPrivacyFragmentBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;

/**
 * ViewBinding inflate(LayoutInflater, ViewGroup, boolean) adapter for
 * {@link IconicPrivacyFragmentBinding}.
 */
public final class PrivacyFragmentInflater extends BindingInflater {

    /**
     * The single shared instance returned by PrivacyFragment.bindingInflater.
     */
    public static final PrivacyFragmentInflater INSTANCE = new PrivacyFragmentInflater();

    public PrivacyFragmentInflater() {
        super(3, IconicPrivacyFragmentBinding.class, "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicPrivacyFragmentBinding;");
    }

    @Override
    public final Object inflate(Object inflater, Object parent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        // attachToRoot is false, so parent only supplies layout parameters.
        View root = layoutInflater.inflate(R.layout.iconic_privacy_fragment, viewGroup, false);
        // id tracks the current lookup so the error names the first missing view; for example, a
        // missing WebView leaves id at iconic_web.
        int id = R.id.iconic_iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivBack != null) {
            id = R.id.iconic_v_top_parent;
            // The top container must exist, even though the binding is not given it.
            View vTopParent = ViewBindings.findChildViewById(root, id);
            if (vTopParent != null) {
                id = R.id.iconic_web;
                WebView web = (WebView) ViewBindings.findChildViewById(root, id);
                if (web != null) {
                    // root is cast to ConstraintLayout, so a different root type throws
                    // ClassCastException.
                    return new IconicPrivacyFragmentBinding((ConstraintLayout) root, ivBack, web);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
