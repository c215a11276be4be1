/*
 * Closes the connect-fail popup when its close icon is tapped, using the same one-second debounce
 * as the other popup listeners.
 */
package app.nodelist.ui;

import android.os.SystemClock;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ConnectFailPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public CloseClickListener(ConnectFailPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // lastClickTime starts at 0 and elapsedRealtime counts from boot, so the first tap passes
        // unless the device has been up for under a second.
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;
        fragment.dismiss();
    }
}
