/*
 * Inflates the loading popup layout and wraps it in an IconicLoadPopBinding holding the root and
 * its Lottie view. LoadPopup returns INSTANCE as its binding inflater.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicLoadPopBinding;
import androidx.viewbinding.ViewBindings;
import app.base.BindingInflater;
import kotlin.jvm.internal.Intrinsics;

public final class LoadPopupInflater extends BindingInflater {
    public static final LoadPopupInflater INSTANCE = new LoadPopupInflater();

    public LoadPopupInflater() {
        super(3, IconicLoadPopBinding.class, "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/free/proxy/iconicvpn/databinding/IconicLoadPopBinding;");
    }

    @Override
    public final Object inflate(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the parent only supplies layout parameters and the view comes
        // back detached.
        View root = layoutInflater.inflate(R.layout.iconic_load_pop, viewGroup, false);
        // The Lottie view is the one required child. Without it, the method throws a
        // NullPointerException naming iconic_loading_lottie instead of returning a binding.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.iconic_loading_lottie);
        if (lottieAnimationView != null) {
            // The root is cast to ConstraintLayout, so the layout's top view must be one.
            return new IconicLoadPopBinding((ConstraintLayout) root, lottieAnimationView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iconic_loading_lottie)));
    }
}
