/*
 * Stops the home activity's VPN as a no-argument Kotlin function. It sets VpnState.stopRequested,
 * asks IconicHomeModel to stop the VPN, then unbinds the activity from the model's
 * serviceConnection. VpnEventObserver sets it as the DisconnectPopup dismissCallback, and
 * HomeStateObserver reads stopRequested when the state reaches ICONIC_NOT_CONNECTED.
 */
package home;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

import app.core.VpnState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.iconic.welcome.IconicHomeModel;

// 停止VPN
public final class StopVpnTask extends Lambda implements Function0 {

    public final IconicHomeActivity activity;

    public StopVpnTask(IconicHomeActivity iconicHomeActivity) {
        super(0);
        this.activity = iconicHomeActivity;
    }

    @Override
    public final Object invoke() {
        try {
            // The flag is set before stopVpn runs, so a not-connected state that the stop produces
            // already finds it true.
            VpnState.stopRequested = true;
            IconicHomeModel iconicHomeModel = this.activity.homeModel;
            if (iconicHomeModel != null) {
                iconicHomeModel.stopVpn();
                IconicHomeActivity iconicHomeActivity = this.activity;
                IconicHomeModel iconicHomeModel2 = iconicHomeActivity.homeModel;
                if (iconicHomeModel2 != null) {
                    // Unbinding comes after stopVpn; unbindService throws IllegalArgumentException
                    // if the connection is not bound, and the catch below handles that.
                    iconicHomeActivity.unbindService(iconicHomeModel2.serviceConnection);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
