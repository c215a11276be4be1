package app.nodelist.ui;

import android.os.SystemClock;
import android.view.View;

import app.core.AppState;

public final class DisconnectCancelClickListener implements View.OnClickListener {
    public final DisconnectPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public DisconnectCancelClickListener(DisconnectPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;
        // Cancel also resets the shared AppState.actionPending flag, so any other reader sees false
        // after this tap.
        AppState.actionPending = false;
        fragment.dismiss();
    }
}
