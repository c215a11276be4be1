package app.nodelist.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import app.base.BaseBindingDialogFragment;

import databinding.LoadPopupBinding;
import h8.q_2;

public final class LoadPopup extends BaseBindingDialogFragment<LoadPopupBinding> {
    @Override
    public final q_2<LayoutInflater, ViewGroup, Boolean, LoadPopupBinding> bindingInflater() {
        return LoadPopupInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void G() {
        super.G();
        LoadPopupBinding loadPopupBinding = this.binding;
        // super.G runs first; the animation is touched only if the binding still exists.
        LottieAnimationView lottieAnimationView = loadPopupBinding != null ? loadPopupBinding.iconicLoadingLottie : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.b();
        }
    }

    @Override
    public final void K() {
        // K and L do not call super; each sets S itself before acting on the animation view.
        S = true;
        LoadPopupBinding loadPopupBinding = this.binding;
        if (loadPopupBinding != null) {
            // The binding or the animation view may be null, and then nothing is done.
            LottieAnimationView lottieAnimationView = loadPopupBinding.iconicLoadingLottie;
            if (lottieAnimationView != null) {
                lottieAnimationView.e();
            }
        }
    }

    @Override
    public final void L() {
        S = true;
        LoadPopupBinding loadPopupBinding = this.binding;
        if (loadPopupBinding != null) {
            LottieAnimationView lottieAnimationView = loadPopupBinding.iconicLoadingLottie;
            if (lottieAnimationView != null) {
                lottieAnimationView.g();
            }
        }
    }
}
