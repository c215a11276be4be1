/*
 * Inflates the welcome layout and builds its binding. It checks that four named children exist and
 * keeps only the root and the Lottie view. A missing child ends inflation with an exception that
 * names the first ID not found.
 */
package com.free.proxy.iconicvpn.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicWelcomActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IconicWelcomeActivityInflater extends FunctionReferenceImpl implements Function1 {
    public static final IconicWelcomeActivityInflater INSTANCE = new IconicWelcomeActivityInflater();

    public IconicWelcomeActivityInflater() {
        // Describes the referenced function: arity 1, owner class, name "inflate" and its JVM
        // signature, with flags 0.
        super(1, IconicWelcomActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/free/proxy/iconicvpn/databinding/IconicWelcomActivityBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the caller is responsible for placing the
        // root view.
        View view = inflater.inflate(R.layout.iconic_welcom_activity, null, false);
        // i always holds the ID being checked, so the exception names the first missing view. For
        // example, if the logo exists but the top background does not, i is the top background ID
        // when the throw is reached.
        int i = R.id.iconic_iv_welcome_logo;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_welcome_logo)) != null) {
            i = R.id.iconic_iv_welcome_top_bg;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconic_iv_welcome_top_bg)) != null) {
                i = R.id.iconic_tv_welcome_name;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.iconic_tv_welcome_name)) != null) {
                    i = R.id.iconic_welcome_lottie;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iconic_welcome_lottie);
                    if (lottieAnimationView != null) {
                        // The logo, background and name views are only checked for existence; the
                        // binding holds just the root ConstraintLayout and the Lottie view.
                        return new IconicWelcomActivityBinding((ConstraintLayout) view, lottieAnimationView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
