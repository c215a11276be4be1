package home;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.free.proxy.iconicvpn.bean.IconicServer;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

import app.core.AppState;
import app.core.VpnState;
import kotlin.jvm.internal.Intrinsics;
import app.iconic.welcome.ClickButtonCoroutine;
import app.iconic.welcome.IconicHomeModel;
import q8.a0;

public final class VpnToggleClickListener implements View.OnClickListener {

    public final IconicHomeActivity activity;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds. Rejected clicks do not move
     * it, so the window counts from the last accepted click.
     */
    public long lastClickTime = 0;

    public VpnToggleClickListener(IconicHomeActivity iconicHomeActivity) {
        this.activity = iconicHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore clicks that come within one second of the last one
        if (elapsedRealtime - lastClickTime >= 1000) {
            lastClickTime = elapsedRealtime;
            IconicHomeModel iconicHomeModel = activity.homeModel;
            if (iconicHomeModel != null) {
                AppState appState = AppState.instance;
                // A click while AppState.debugMode is already true does nothing. The flag is set
                // before either branch below runs.
                if (!AppState.debugMode) {
                    AppState.debugMode = true;
                    // With autoConnect set, the click hands "stopVpn" to logsMutable and nothing
                    // is started.
                    if (AppState.autoConnect) {
                        iconicHomeModel.logsMutable.i("stopVpn");
                        return;
                    }
                    VpnState vpnState = VpnState.instance;
                    IconicServer iconicServer = VpnState.selectedServer;
                    // With no selected server, or one whose custom info is empty, the service
                    // starts directly. Otherwise ClickButtonCoroutine runs for the model.
                    if (TextUtils.isEmpty(iconicServer != null ? iconicServer.getCustomInfo() : null)) {
                        iconicHomeModel.startIconicService();
                        return;
                    } else {
                        r5.e_2.r(g2.a_2.i(iconicHomeModel), a0.b, new ClickButtonCoroutine(iconicHomeModel, null));
                        return;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
                throw null;
            }
        }
    }
}
