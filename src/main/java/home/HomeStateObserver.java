/*
 * Reacts to LiveData values for IconicHomeActivity, and the constructor's mode decides how each
 * value is read. Mode 0 takes an elapsed time in milliseconds and shows it as a duration. Mode 1
 * stops the VPN through IconicHomeModel. Any other mode takes an IconicConnectState and redraws
 * the home screen for it: the Lottie animation, the connect button's text and colour, the speed
 * readout, the timer's visibility, and then a result page or popup. It shares the static flags
 * VpnState.stopRequested and VpnState.connectRequested with StopVpnTask and VpnEventObserver,
 * which set them before the state change arrives here.
 */
package home;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.free.proxy.iconicvpn.IconicApp;
import com.free.proxy.iconicvpn.R;
import com.free.proxy.iconicvpn.bean.IconicConnectState;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.utils.IconicLottieHelp;

import app.base.BaseBindingDialogFragment;
import app.core.AppPreferences;
import app.core.VpnState;
import kotlin.jvm.internal.Intrinsics;
import app.iconic.welcome.IconicHomeModel;
import nav.Pages;
import app.nodelist.ui.ConnectFailPopup;
import util.AppUtils;

// VPN状态变化
public final class HomeStateObserver implements Observer {

    public final IconicHomeActivity activity;
    public final int mode;

    /**
     * mode must match the type the observed LiveData emits, because onChanged casts to Long,
     * Boolean or IconicConnectState by mode and throws ClassCastException on a mismatch.
     */
    public HomeStateObserver(IconicHomeActivity iconicHomeActivity, int mode) {
        this.mode = mode;
        this.activity = iconicHomeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                IconicHomeActivity iconicHomeActivity = this.activity;
                Long l = (Long) obj;
                // The value is divided by 1000 before formatting, so it is read as milliseconds
                // and any part below a second is dropped; for example, 61500 reaches
                // formatDuration as 61.
                iconicHomeActivity.getBinding().iconicTvConnectedTime.setText(AppUtils.formatDuration(l.longValue() / 1000));
                return;
            case 1:
                IconicHomeActivity iconicHomeActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                IconicHomeModel iconicHomeModel = iconicHomeActivity2.homeModel;
                if (iconicHomeModel != null) {
                    // Each emission in this mode calls stopVpn whatever its Boolean value is, and
                    // homeModel must already be set or UninitializedPropertyAccessException is
                    // thrown.
                    iconicHomeModel.stopVpn();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                    throw null;
                }
                return;
            default:
                IconicHomeActivity iconicHomeActivity3 = this.activity;
                IconicConnectState iconicConnectState = (IconicConnectState) obj;
                IconicHomeModel iconicHomeModel4 = iconicHomeActivity3.homeModel;
                if (iconicHomeModel4 != null) {
                    // A null state makes checkNotNullParameter throw NullPointerException before
                    // anything on screen changes.
                    Intrinsics.checkNotNullParameter(iconicConnectState, "it");
                    // lottieHelp must be set or an exception is thrown, but a null lottieView only
                    // skips the animation, and the text, colour and follow-up steps below still
                    // run.
                    IconicLottieHelp iconicLottieHelp = iconicHomeModel4.lottieHelp;
                    if (iconicLottieHelp != null) {
                        LottieAnimationView lottieAnimationView = iconicLottieHelp.lottieView;
                        if (lottieAnimationView != null) {
                            // Swap in the animation for the new state and loop it.
                            lottieAnimationView.cancelAnimation();
                            lottieAnimationView.setAnimation(iconicLottieHelp.animationFor(iconicConnectState));
                            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                            lottieAnimationView.playAnimation();
                        }
                        TextView textView = iconicHomeActivity3.getBinding().iconicTvHomeConnect;
                        IconicHomeModel iconicHomeModel5 = iconicHomeActivity3.homeModel;
                        if (iconicHomeModel5 != null) {
                            // The text switch and the colour switch below cover the same states,
                            // so each text stays paired with its colour.
                            String string;
                            // Connected shows the disconnect label, connecting shows the
                            // connecting label, and every other state, including not connected and
                            // connect error, falls to the connect label.
                            switch (iconicConnectState) {
                                case ICONIC_CONNECTED:
                                    string = IconicApp.companion.getApplication().getString(R.string.iconic_disconnect);
                                    break;
                                case ICONIC_CONNECTING:
                                    string = IconicApp.companion.getApplication().getString(R.string.iconic_connecting);
                                    break;
                                default:
                                    string = IconicApp.companion.getApplication().getString(R.string.iconic_connect);
                                    break;
                            }
                            textView.setText(string);
                            IconicHomeModel iconicHomeModel6 = iconicHomeActivity3.homeModel;
                            if (iconicHomeModel6 != null) {
                                Application application;
                                int colorRes;
                                switch (iconicConnectState) {
                                    case ICONIC_CONNECTED:
                                        application = IconicApp.companion.getApplication();
                                        colorRes = R.color.iconic_00091f;
                                        break;
                                    case ICONIC_CONNECTING:
                                        application = IconicApp.companion.getApplication();
                                        colorRes = R.color.iconic_f7b23f;
                                        break;
                                    default:
                                        application = IconicApp.companion.getApplication();
                                        colorRes = R.color.white;
                                        break;
                                }
                                textView.setTextColor(ContextCompat.getColor(application, colorRes));
                                // This third switch runs only the side effects for the state.
                                // ICONIC_CONNECTING changes nothing beyond the animation, text and
                                // colour already set, and any state not listed falls to default,
                                // which only zeroes the speed.
                                switch (iconicConnectState) {
                                    case ICONIC_NOT_CONNECTED:
                                        // Zero the speed readout and hide the timer.
                                        // StopVpnTask sets stopRequested, so after a user
                                        // stop the result page opens once and the flag is then
                                        // cleared.
                                        iconicHomeActivity3.initSpeed(0L, 0L);
                                        iconicHomeActivity3.getBinding().iconicTvConnectedTime.setVisibility(View.GONE);
                                        if (VpnState.stopRequested) {
                                            // The result page opens here with default arguments,
                                            // while the connected branch passes
                                            // AppUtils.connectedArgs().
                                            IconicHomeActivity.openFragmentWithDefaults(iconicHomeActivity3, Pages.result);
                                            VpnState.stopRequested = false;
                                        }
                                        break;
                                    case ICONIC_CONNECTED:
                                        // Only the startVpn command sets connectRequested, so
                                        // only a connect started that way records a new start
                                        // time and opens the result page.
                                        iconicHomeActivity3.initNode();
                                        iconicHomeActivity3.getBinding().iconicTvConnectedTime.setVisibility(View.VISIBLE);
                                        if (VpnState.connectRequested) {
                                            // The start time is stored under "iconicStartTime"
                                            // with commit(), which writes synchronously, and also
                                            // kept in VpnState.startTime, so both hold the same
                                            // millisecond value before the result page opens.
                                            long currentTimeMillis = System.currentTimeMillis();
                                            SharedPreferences.Editor editor = AppPreferences.holder.getInstance().editPreferences();
                                            editor.putLong("iconicStartTime", currentTimeMillis);
                                            editor.commit();
                                            VpnState.startTime = currentTimeMillis;
                                            // This is opened only after the start time is stored,
                                            // so anything the page reads from preferences or
                                            // VpnState.startTime is already the new value.
                                            iconicHomeActivity3.openFragmentActivity(Pages.result, AppUtils.connectedArgs());
                                            // The flag is cleared last, so a later
                                            // ICONIC_CONNECTED emission without a new startVpn
                                            // command only refreshes the node and shows the timer.
                                            VpnState.connectRequested = false;
                                        }
                                        break;
                                    case ICONIC_CONNECTING:
                                        break;
                                    case ICONIC_CONNECT_ERROR:
                                        IconicHomeModel iconicHomeModel7 = iconicHomeActivity3.homeModel;
                                        if (iconicHomeModel7 != null) {
                                            FragmentManager supportFragmentManager = iconicHomeActivity3.getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                            // The popup is created on first use and kept on the
                                            // model, so each connect error shows the same
                                            // ConnectFailPopup instance again.
                                            if (iconicHomeModel7.connectFailPopup == null) {
                                                iconicHomeModel7.connectFailPopup = new ConnectFailPopup();
                                            }
                                            BaseBindingDialogFragment baseBindingDialogFragment = iconicHomeModel7.connectFailPopup;
                                            Intrinsics.checkNotNull(baseBindingDialogFragment);
                                            baseBindingDialogFragment.showSafely(supportFragmentManager);
                                            break;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                                            throw null;
                                        }
                                    default:
                                        // Any state not named above only has its speed readout
                                        // reset to zero.
                                        iconicHomeActivity3.initSpeed(0L, 0L);
                                        break;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iconicLottieHelp");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                    throw null;
                }
        }
    }
}
