package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import f.g_2;

import h2.j_2;

import h8.l_2;

import l0.g0_2;
import l0.h0_2;
import l0.j0_2;
import l0.k0_2;
import l0.l0_2;
import l0.m0_2;

/**
 * Subclasses supply the binding through getBindingInflater and set up views in initViews, because
 * onCreate is final and cannot be overridden.
 */
public abstract class BaseBindingActivity<VB extends i1.a_2> extends g_2 {

    public VB binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // let the content draw behind the system bars
        Window window = getWindow();
        // Lets the content draw behind the system bars. R and later go through h0_2, and older
        // releases go through g0_2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h0_2.a(window, false);
        } else {
            g0_2.a(window, false);
        }

        Window currentWindow = getWindow();
        View view = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        j_2 insetsController;
        // Picks one insets controller per API level, checking the highest level first so each
        // device gets the newest one it supports.
        if (sdkInt >= Build.VERSION_CODES.R) {
            insetsController = new m0_2(currentWindow);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            insetsController = new l0_2(currentWindow, view);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            insetsController = new k0_2(currentWindow, view);
        } else {
            insetsController = new j0_2(currentWindow);
        }
        insetsController.o(true);
        insetsController.n(true);
        // Both bars are transparent, so anything drawn behind them shows through.
        getWindow().setStatusBarColor(c0.a_2.b(this, android.R.color.transparent));
        getWindow().setNavigationBarColor(c0.a_2.b(this, android.R.color.transparent));

        l_2<LayoutInflater, VB> bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        i1.a_2 created = bindingInflater.o(layoutInflater);
        // binding has to be set before the next line, because getIconicBind throws while it is
        // still null.
        binding = (VB) created;
        setContentView(getIconicBind().a());
        // Runs after setContentView, so the inflated views are already attached to the window.
        initViews();
    }

    /**
     * Throws IllegalStateException instead of returning null when called before onCreate has
     * inflated the binding.
     */
    public final VB getIconicBind() {
        VB current = binding;
        if (current == null) {
            throw new IllegalStateException("lateinit property iconicBind has not been initialized");
        }
        return current;
    }

    public abstract l_2<LayoutInflater, VB> getBindingInflater();

    public abstract void initViews();
}
