/*
 * Closes the connect-fail popup when its change-server text is tapped. Any tap that lands within a
 * second of the last accepted tap is ignored.
 */
package app.nodelist.ui;

import android.os.SystemClock;
import android.view.View;

public final class ChangeServerClickListener implements View.OnClickListener {
    public final ConnectFailPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public ChangeServerClickListener(ConnectFailPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For example, if a tap is accepted at 5000 ms, a tap at 5600 gives 600 < 1000 and is
        // dropped without moving lastClickTime, and a tap at 6100 gives 1100 and goes through.
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;
        fragment.dismiss();
    }
}
