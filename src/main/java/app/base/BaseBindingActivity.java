package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses supply the binding through bindingInflater and set up views in initViews, because
 * onCreate is final and cannot be overridden.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // let the content draw behind the system bars
        Window window = getWindow();
        // Lets the content draw behind the system bars on every release.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        Window currentWindow = getWindow();
        View view = getWindow().getDecorView();
        // The compat controller picks the newest implementation the device supports.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(currentWindow, view);
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);
        // Both bars are transparent, so anything drawn behind them shows through.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        Function1<LayoutInflater, VB> bindingInflater = bindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewBinding created = bindingInflater.invoke(layoutInflater);
        // binding has to be set before the next line, because getBinding throws while it is
        // still null.
        binding = (VB) created;
        setContentView(getBinding().getRoot());
        // Runs after setContentView, so the inflated views are already attached to the window.
        initViews();
    }

    /**
     * Throws IllegalStateException instead of returning null when called before onCreate has
     * inflated the binding.
     */
    public final VB getBinding() {
        VB current = binding;
        if (current == null) {
            throw new IllegalStateException("lateinit property iconicBind has not been initialized");
        }
        return current;
    }

    public abstract Function1<LayoutInflater, VB> bindingInflater();

    public abstract void initViews();
}
