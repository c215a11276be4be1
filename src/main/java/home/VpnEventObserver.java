/*
 * Relays VPN events to IconicHomeActivity and its IconicHomeModel, and the constructor's mode
 * chooses the type onChanged reads. Mode 0 takes a Boolean and shows the network-failure popup
 * when it is true. Mode 1 refreshes the node display through initNode. Any other mode takes a
 * command string: "stopVpn" shows a non-cancelable DisconnectPopup that has StopVpnTask as its
 * dismissCallback, and "startVpn" asks for VPN permission or binds the service. As an
 * ActivityResultCallback, it completes the permission path by binding the service on RESULT_OK.
 */
package home;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

import app.core.IconicUtils;
import app.core.VpnState;
import kotlin.jvm.internal.Intrinsics;
import app.iconic.welcome.IconicHomeModel;
import app.nodelist.ui.DisconnectPopup;
import app.nodelist.ui.NetworkFailPopup;

// VPN事件监听
public final class VpnEventObserver implements Observer, ActivityResultCallback {

    public final IconicHomeActivity activity;
    public final int mode;

    /**
     * The mode must match the observed LiveData's value type, since onChanged casts by mode and
     * throws ClassCastException otherwise.
     */
    public VpnEventObserver(IconicHomeActivity iconicHomeActivity, int mode) {
        this.mode = mode;
        this.activity = iconicHomeActivity;
    }

    /**
     * Only RESULT_OK binds the VPN service; any other result code leaves it unbound.
     */
    @Override
    public final void onActivityResult(Object obj) {
        IconicHomeActivity iconicHomeActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        if (Activity.RESULT_OK == activityResult.getResultCode()) {
            iconicHomeActivity.bindVpnService();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                IconicHomeActivity iconicHomeActivity = this.activity;
                Boolean bool = (Boolean) obj;
                // A false value does nothing. The popup is created on first failure and kept on
                // the model, so repeated failures show the same NetworkFailPopup instance.
                if (bool.booleanValue()) {
                    IconicHomeModel iconicHomeModel = iconicHomeActivity.homeModel;
                    if (iconicHomeModel != null) {
                        if (iconicHomeModel.networkFailPopup == null) {
                            iconicHomeModel.networkFailPopup = new NetworkFailPopup();
                        }
                        NetworkFailPopup networkFailPopup = iconicHomeModel.networkFailPopup;
                        Intrinsics.checkNotNull(networkFailPopup);
                        FragmentManager supportFragmentManager = iconicHomeActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        networkFailPopup.showSafely(supportFragmentManager);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                    throw null;
                }
                return;
            case 1:
                IconicHomeActivity iconicHomeActivity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                iconicHomeActivity2.initNode();
                return;
            default:
                IconicHomeActivity iconicHomeActivity3 = this.activity;
                String str = (String) obj;
                // Null and empty commands are ignored, as is any string other than "stopVpn" and
                // "startVpn".
                if (!TextUtils.isEmpty(str)) {
                    if (Intrinsics.areEqual(str, "stopVpn")) {
                        IconicHomeModel iconicHomeModel2 = iconicHomeActivity3.homeModel;
                        if (iconicHomeModel2 != null) {
                            if (iconicHomeModel2.disconnectPopup == null) {
                                iconicHomeModel2.disconnectPopup = new DisconnectPopup();
                            }
                            DisconnectPopup disconnectPopup = iconicHomeModel2.disconnectPopup;
                            Intrinsics.checkNotNull(disconnectPopup);
                            FragmentManager supportFragmentManager2 = iconicHomeActivity3.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                            // A new StopVpnTask for the current activity is set on each "stopVpn"
                            // command, and setCancelable(false) stops back presses and outside
                            // taps from cancelling the dialog.
                            disconnectPopup.dismissCallback = new StopVpnTask(iconicHomeActivity3);
                            disconnectPopup.setCancelable(false);
                            disconnectPopup.showSafely(supportFragmentManager2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(str, "startVpn")) {
                        // Set before the permission check, so it is already true on both paths,
                        // direct binding and binding after consent, when HomeStateObserver later
                        // sees ICONIC_CONNECTED.
                        VpnState.connectRequested = true;
                        // Ask for VPN permission first if the system has not granted it yet
                        Intent prepare = VpnService.prepare(IconicUtils.appContext);
                        // A non-null Intent is the system consent screen. Launching it through
                        // activityLauncher defers binding until the user answers, while null means
                        // consent exists and the service binds at once.
                        if (prepare != null) {
                            iconicHomeActivity3.activityLauncher.launch(prepare);
                        } else {
                            iconicHomeActivity3.bindVpnService();
                        }
                    }
                }
        }
    }
}
