/*
 * Kotlin function reference to IconicFragmentActivityBinding.inflate, shared through INSTANCE,
 * whose invoke inflates the layout, requires both child views and wraps them in the binding.
 */
package com.free.proxy.iconicvpn.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.proxy.iconicvpn.R;

import com.free.proxy.iconicvpn.databinding.IconicFragmentActivityBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflater passed to IconicFragmentActivity.bindingInflater. It builds IconicFragmentActivityBinding from
 * iconic_fragment_activity.
 */
public final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    public ViewBindingFactory() {
        // Arity 1 plus the owner class, name and JVM signature describe the referenced inflate
        // method; the work itself happens in invoke.
        super(1, IconicFragmentActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/free/proxy/iconicvpn/databinding/IconicFragmentActivityBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the returned view is the layout's own root,
        // later cast to ConstraintLayout.
        View inflate = inflater.inflate(R.layout.iconic_fragment_activity, null, false);
        // missingId is moved ahead of each lookup, so the exception names the first view not
        // found: if the root frame exists but the navigation view does not, it reports
        // iconic_v_navigation.
        int missingId = R.id.iconic_fragment_root;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.iconic_fragment_root);
        if (frameLayout != null) {
            missingId = R.id.iconic_v_navigation;
            View iconicVNavigation = ViewBindings.findChildViewById(inflate, R.id.iconic_v_navigation);
            if (iconicVNavigation != null) {
                return new IconicFragmentActivityBinding((ConstraintLayout) inflate, iconicVNavigation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
