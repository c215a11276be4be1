/*
 * Runs the welcome screen. It watches two WelcomeModel events, then either shows a first-launch
 * dialog or restores the saved start time into VpnState and asks the model to fetch its config. On
 * the dialog path nothing more happens here; WelcomeStartTask is handed to the dialog to continue
 * from there. The welcome Lottie animation is paused, resumed and cancelled alongside the activity
 * lifecycle.
 */
package com.free.proxy.iconicvpn.ui.activity;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import observer.NodeObserverAdapter;

import app.base.BaseBindingActivity;

import app.core.AppPreferences;
import app.core.VpnState;

import com.free.proxy.iconicvpn.databinding.IconicWelcomActivityBinding;

import dialog.FirstLaunchDialog;

import home.WelcomeStartTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listener.MapObserverAdapter;

import app.iconic.welcome.WelcomeModel;

public final class IconicWelcomeActivity extends BaseBindingActivity<IconicWelcomActivityBinding> {
    /**
     * Null until initViews assigns it; each read checks it and throws
     * UninitializedPropertyAccessException when missing.
     */
    public WelcomeModel welcomeModel;

    @Override
    public final Function1<LayoutInflater, IconicWelcomActivityBinding> bindingInflater() {
        return IconicWelcomeActivityInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        WelcomeModel model = new ViewModelProvider(this).get(WelcomeModel.class);
        this.welcomeModel = model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconicModel");
            throw null;
        }
        model.navigateEvent.observe(this, new MapObserverAdapter(this, 2));
        WelcomeModel model1 = this.welcomeModel;
        if (model1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconicModel");
            throw null;
        }
        model1.noSupportEvent.observe(this, new NodeObserverAdapter(this, 3));
        AppPreferences.AppPreferencesHolder companion = AppPreferences.holder;
        // On first launch show the dialog; otherwise restore the start time and go on
        if (companion.getInstance().preferences.getBoolean("first", true)) {
            WelcomeModel model3 = this.welcomeModel;
            if (model3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconicModel");
                throw null;
            }
            // The dialog is created lazily and kept on the ViewModel, so a recreated activity
            // reuses the same instance instead of building another.
            if (model3.firstLaunchDialog == null) {
                model3.firstLaunchDialog = new FirstLaunchDialog();
            }
            FirstLaunchDialog dialog = model3.firstLaunchDialog;
            Intrinsics.checkNotNull(dialog);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            WelcomeStartTask startTask = new WelcomeStartTask(this);
            // prepare runs and the start task is set before showDialog, so the dialog already has
            // its task when it appears.
            dialog.prepare();
            dialog.startTask = startTask;
            dialog.showDialog(fragmentManager);
            // Returning here skips restoring the start time and calling fetchConfig on this path.
            return;
        }
        // Reads 0 when no start time has been saved.
        VpnState.startTime = companion.getInstance().preferences.getLong("iconicStartTime", 0L);
        WelcomeModel model3 = this.welcomeModel;
        if (model3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconicModel");
            throw null;
        }
        model3.fetchConfig();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getBinding().iconicWelcomeLottie.cancelAnimation();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with resumeAnimation in onResume, so the animation stops while the screen is not
        // in the foreground.
        getBinding().iconicWelcomeLottie.pauseAnimation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().iconicWelcomeLottie.resumeAnimation();
    }
}
