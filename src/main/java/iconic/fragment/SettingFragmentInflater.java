/*
 * Inflates the settings layout unattached and requires ten child views, three of them CheckBoxes,
 * before building a binding from just the root and the back icon. Each lookup is nested inside the
 * previous one's success, and id tracks the view being sought so a failure reports the first one
 * missing. The shared INSTANCE is what SettingFragment.bindingInflater returns.
 */
package iconic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicSetFragmentBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;

/**
 * ViewBinding inflate(LayoutInflater, ViewGroup, boolean) adapter for
 * {@link IconicSetFragmentBinding}.
 */
public final class SettingFragmentInflater extends BindingInflater {

    /**
     * The class keeps no state, so one instance serves every inflation.
     */
    public static final SettingFragmentInflater INSTANCE = new SettingFragmentInflater();

    public SettingFragmentInflater() {
        // Hands the base class arity 3, the binding class and the JVM descriptor of the binding's
        // static three-argument inflate method.
        super(3, IconicSetFragmentBinding.class, "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicSetFragmentBinding;");
    }

    @Override
    public final Object inflate(Object inflater, Object parent) {
        // A non-null argument of the wrong type fails these casts with ClassCastException.
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        // attachToRoot is false, so the parent only lends layout parameters and root comes back
        // unattached.
        View root = layoutInflater.inflate(R.layout.iconic_set_fragment, viewGroup, false);
        int id = R.id.iconic_iv_setting_back;
        ImageView ivSettingBack = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivSettingBack != null) {
            id = R.id.iconic_switch_auto;
            // The switch views are cast to CheckBox, so a widget of another class under this id
            // throws ClassCastException, not the missing-view error.
            CheckBox switchAuto = (CheckBox) ViewBindings.findChildViewById(root, id);
            if (switchAuto != null) {
                id = R.id.iconic_switch_lan;
                CheckBox switchLan = (CheckBox) ViewBindings.findChildViewById(root, id);
                if (switchLan != null) {
                    id = R.id.iconic_switch_push;
                    CheckBox switchPush = (CheckBox) ViewBindings.findChildViewById(root, id);
                    if (switchPush != null) {
                        id = R.id.iconic_tv_setting_auto;
                        TextView tvSettingAuto = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvSettingAuto != null) {
                            id = R.id.iconic_tv_setting_lan;
                            TextView tvSettingLan = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvSettingLan != null) {
                                id = R.id.iconic_tv_setting_push;
                                TextView tvSettingPush = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvSettingPush != null) {
                                    id = R.id.iconic_v_setting_line_1;
                                    // The two line views and the parent container are looked up as
                                    // plain View, so only their presence is checked.
                                    View vSettingLine1 = ViewBindings.findChildViewById(root, id);
                                    if (vSettingLine1 != null) {
                                        id = R.id.iconic_v_setting_line_2;
                                        View vSettingLine2 = ViewBindings.findChildViewById(root, id);
                                        if (vSettingLine2 != null) {
                                            id = R.id.iconic_v_setting_parent;
                                            View vSettingParent = ViewBindings.findChildViewById(root, id);
                                            if (vSettingParent != null) {
                                                // All ten views must exist to reach here, yet only
                                                // root and the back icon go into the binding, and
                                                // root must be a ConstraintLayout or the cast
                                                // throws.
                                                return new IconicSetFragmentBinding((ConstraintLayout) root, ivSettingBack);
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
        // Example: without iconic_switch_lan, the chain stops at the third lookup and the message
        // gives that id's package-qualified resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
