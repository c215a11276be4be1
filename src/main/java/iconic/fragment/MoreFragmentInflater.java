/*
 * Inflates the more-screen layout and assembles its binding, failing fast if any of ten required
 * child views is absent. inflate casts its two Object arguments to LayoutInflater and ViewGroup,
 * inflates without attaching, and then looks each view up in a fixed order, with each step nested
 * inside the previous one's success. The shared INSTANCE is what MoreFragment.bindingInflater
 * hands out.
 */
package iconic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicMoreFragmentBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;

/**
 * ViewBinding inflate(LayoutInflater, ViewGroup, boolean) adapter for
 * {@link IconicMoreFragmentBinding}.
 */
public final class MoreFragmentInflater extends BindingInflater {

    /**
     * A single instance is enough, since inflate keeps no state between calls.
     */
    public static final MoreFragmentInflater INSTANCE = new MoreFragmentInflater();

    public MoreFragmentInflater() {
        // Passes the base class arity 3, the binding class, and the JVM descriptor of the
        // binding's static inflate(LayoutInflater, ViewGroup, boolean) method.
        super(3, IconicMoreFragmentBinding.class, "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicMoreFragmentBinding;");
    }

    @Override
    public final Object inflate(Object inflater, Object parent) {
        // These casts throw ClassCastException if the caller passes anything other than a
        // LayoutInflater and a ViewGroup, or null.
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        // attachToRoot is false, so parent only provides layout parameters and root is returned
        // unattached; this override gives no way to ask for attaching.
        View root = layoutInflater.inflate(R.layout.iconic_more_fragment, viewGroup, false);
        // id is set to each id just before it is looked up, so after a failed step it names the
        // first missing view.
        int id = R.id.iconic_iv_more_about;
        // findChildViewById searches root's subtree, and a view of the wrong class here fails with
        // ClassCastException rather than the missing-view error.
        ImageView ivMoreAbout = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivMoreAbout != null) {
            id = R.id.iconic_iv_more_back;
            ImageView ivMoreBack = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivMoreBack != null) {
                id = R.id.iconic_iv_more_privacy;
                ImageView ivMorePrivacy = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivMorePrivacy != null) {
                    id = R.id.iconic_iv_more_setting;
                    ImageView ivMoreSetting = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivMoreSetting != null) {
                        id = R.id.iconic_tv_more_about;
                        TextView tvMoreAbout = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvMoreAbout != null) {
                            id = R.id.iconic_tv_more_privacy;
                            TextView tvMorePrivacy = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvMorePrivacy != null) {
                                id = R.id.iconic_tv_more_setting;
                                TextView tvMoreSetting = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvMoreSetting != null) {
                                    id = R.id.iconic_v_about_us_parent;
                                    View vAboutUsParent = ViewBindings.findChildViewById(root, id);
                                    if (vAboutUsParent != null) {
                                        id = R.id.iconic_v_privacy_policy_parent;
                                        View vPrivacyPolicyParent = ViewBindings.findChildViewById(root, id);
                                        if (vPrivacyPolicyParent != null) {
                                            id = R.id.iconic_v_setting_parent;
                                            View vSettingParent = ViewBindings.findChildViewById(root, id);
                                            if (vSettingParent != null) {
                                                // Reached only when all ten lookups succeed; root is
                                                // cast to ConstraintLayout, so the layout's root
                                                // element must be one.
                                                return new IconicMoreFragmentBinding((ConstraintLayout) root, ivMoreAbout, ivMoreBack, ivMorePrivacy, ivMoreSetting, tvMoreAbout, tvMorePrivacy, tvMoreSetting, vAboutUsParent, vPrivacyPolicyParent, vSettingParent);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the privacy icon is absent, the chain stops at the third lookup, id still
        // holds iconic_iv_more_privacy, and the message ends with its package-qualified resource
        // name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
