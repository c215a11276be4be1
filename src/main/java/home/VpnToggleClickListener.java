package home;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.free.proxy.iconicvpn.bean.IconicServer;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

import app.core.AppState;
import app.core.VpnState;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.iconic.welcome.ClickButtonCoroutineKt;
import app.iconic.welcome.IconicHomeModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                // A click while AppState.actionPending is already true does nothing. The flag is set
                // before either branch below runs.
                if (!AppState.actionPending) {
                    AppState.actionPending = true;
                    // With vpnConnected set, the click hands "stopVpn" to vpnCommandMutable and
                    // nothing is started.
                    if (AppState.vpnConnected) {
                        iconicHomeModel.vpnCommandMutable.postValue("stopVpn");
                        return;
                    }
                    IconicServer iconicServer = VpnState.selectedServer;
                    // With no selected server, or one whose custom info is empty, the service
                    // starts directly. Otherwise clickButton runs for the model.
                    if (TextUtils.isEmpty(iconicServer != null ? iconicServer.getCustomInfo() : null)) {
                        iconicHomeModel.startIconicService();
                        return;
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(iconicHomeModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ClickButtonCoroutineKt.clickButton(iconicHomeModel, continuation));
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
