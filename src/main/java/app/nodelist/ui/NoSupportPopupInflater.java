/*
 * Inflates the no-support popup layout into an IconicNoSupportPopBinding, used by NoSupportPopup
 * through the shared INSTANCE. inflate checks the required child views one by one in nested ifs
 * and sets id before each lookup. The first view that is missing is the one named in the thrown
 * exception.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicNoSupportPopBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;
import kotlin.jvm.internal.Intrinsics;

public final class NoSupportPopupInflater extends BindingInflater {

    public static final NoSupportPopupInflater INSTANCE = new NoSupportPopupInflater();

    public NoSupportPopupInflater() {
        super(3, IconicNoSupportPopBinding.class,
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicNoSupportPopBinding;");
    }

    @Override
    public final Object inflate(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the parent only provides layout parameters.
        View root = layoutInflater.inflate(R.layout.iconic_no_support_pop, viewGroup, false);

        // The checks run in this order: no-support image, attention content, attention title, OK
        // text, iconic_v_no_support_point_1, pop parent. Only the OK text is passed to the
        // binding.
        int id = R.id.iconic_iv_no_support;
        ImageView iconicIvNoSupport = (ImageView) ViewBindings.findChildViewById(root, R.id.iconic_iv_no_support);
        if (iconicIvNoSupport != null) {
            id = R.id.iconic_tv_attention_content;
            TextView iconicTvAttentionContent = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_attention_content);
            if (iconicTvAttentionContent != null) {
                id = R.id.iconic_tv_attention_title;
                TextView iconicTvAttentionTitle = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_attention_title);
                if (iconicTvAttentionTitle != null) {
                    id = R.id.iconic_tv_ok;
                    TextView iconicTvOk = (TextView) ViewBindings.findChildViewById(root, R.id.iconic_tv_ok);
                    if (iconicTvOk != null) {
                        id = R.id.iconic_v_no_support_point_1;
                        if (ViewBindings.findChildViewById(root, R.id.iconic_v_no_support_point_1) != null) {
                            id = R.id.iconic_v_pop_parent;
                            if (ViewBindings.findChildViewById(root, R.id.iconic_v_pop_parent) != null) {
                                // The root is cast to ConstraintLayout, so any other top view type
                                // throws ClassCastException.
                                return new IconicNoSupportPopBinding((ConstraintLayout) root, iconicTvOk);
                            }
                        }
                    }
                }
            }
        }

        // For example, if the attention title is absent, id was last set to
        // iconic_tv_attention_title and the message names that resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
