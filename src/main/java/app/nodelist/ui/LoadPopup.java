/*
 * Shows a loading dialog whose binding holds only a Lottie animation view. It attaches no click
 * handlers and ties the animation to the fragment lifecycle instead. The animation is paused in
 * onPause, resumed in onResume and cancelled when the view is destroyed. Each step is skipped when
 * the binding or the animation view is null.
 */
package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import app.base.BaseBindingDialogFragment;

import com.free.proxy.iconicvpn.databinding.IconicLoadPopBinding;
import kotlin.jvm.functions.Function3;

public final class LoadPopup extends BaseBindingDialogFragment<IconicLoadPopBinding> {
    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, IconicLoadPopBinding> bindingInflater() {
        return LoadPopupInflater.INSTANCE;
    }

    /**
     * Left empty: no view in this popup gets a listener.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        IconicLoadPopBinding loadPopupBinding = this.binding;
        // super.onDestroyView runs first; the animation is touched only if the binding still exists.
        LottieAnimationView lottieAnimationView = loadPopupBinding != null ? loadPopupBinding.iconicLoadingLottie : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        IconicLoadPopBinding loadPopupBinding = this.binding;
        if (loadPopupBinding != null) {
            LottieAnimationView lottieAnimationView = loadPopupBinding.iconicLoadingLottie;
            if (lottieAnimationView != null) {
                // Pausing keeps the animation's current progress, and it runs only after
                // super.onPause.
                lottieAnimationView.pauseAnimation();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IconicLoadPopBinding loadPopupBinding = this.binding;
        if (loadPopupBinding != null) {
            LottieAnimationView lottieAnimationView = loadPopupBinding.iconicLoadingLottie;
            if (lottieAnimationView != null) {
                // resumeAnimation continues from the paused progress instead of restarting, so
                // this pairs with the pause in onPause.
                lottieAnimationView.resumeAnimation();
            }
        }
    }
}
