package app.nodelist.ui;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;

import h8.a_2;
import prefs.PrefsProvider;
import x7.h_2;

public final class DisconnectConfirmClickListener implements View.OnClickListener {

    public final DisconnectPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public DisconnectConfirmClickListener(DisconnectPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;

        // The profile key is cleared before the callback runs; apply updates the in-memory value
        // at once and writes to disk later, so the callback already reads null.
        SharedPreferences.Editor editor = PrefsProvider.getSharedPreferences(fragment.n()).edit();
        editor.putString("lastConnectedProfile", null);
        editor.apply();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            a_2<h_2> action = fragment.dismissCallback;
            if (action != null) {
                action.a();
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        // The popup is dismissed even when no callback is set.
        fragment.g0();
    }
}
