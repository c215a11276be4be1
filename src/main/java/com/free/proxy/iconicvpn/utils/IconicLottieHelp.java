/*
 * Maps a connection state to a raw animation resource. As a lifecycle observer, it also resumes,
 * pauses and finally cancels whatever view is stored in lottieView. The view is assigned from
 * outside. While it is null, every lifecycle callback does nothing.
 */
package com.free.proxy.iconicvpn.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.free.proxy.iconicvpn.R;
import com.free.proxy.iconicvpn.bean.IconicConnectState;

/**
 * Picks the home screen's animation for a connect state and pauses it while the screen is not in
 * front.
 */
public final class IconicLottieHelp implements DefaultLifecycleObserver {
    public LottieAnimationView lottieView;

    /**
     * Connected and connecting get their own animations, and every other state falls to idle. A
     * null state throws a NullPointerException in the switch.
     */
    public int animationFor(IconicConnectState state) {
        switch (state) {
            case ICONIC_CONNECTED:
                return R.raw.iconic_lottie_connected;
            case ICONIC_CONNECTING:
                return R.raw.iconic_lottie_connecting;
            default:
                return R.raw.iconic_lottie_idle;
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (lottieView != null) {
            lottieView.resumeAnimation();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (lottieView != null) {
            lottieView.pauseAnimation();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (lottieView != null) {
            lottieView.cancelAnimation();
            // Dropping the reference after cancelling releases the view, and any later callback
            // becomes a no-op.
            lottieView = null;
        }
    }
}
