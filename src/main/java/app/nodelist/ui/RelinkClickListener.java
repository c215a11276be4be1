/*
 * Handles the connect-fail popup's relink tap. After the one-second debounce, it calls
 * onConnectClick on an IconicHomeActivity host and then dismisses the popup.
 */
package app.nodelist.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

public final class RelinkClickListener implements View.OnClickListener {
    public final ConnectFailPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public RelinkClickListener(ConnectFailPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;
        // getActivity returns null when the fragment is detached. Then nothing happens, not even
        // dismiss, but lastClickTime has already been updated, so another tap within a second is
        // still ignored.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (activity instanceof IconicHomeActivity) {
                ((IconicHomeActivity) activity).onConnectClick();
            }
            // A host that is not an IconicHomeActivity only sees the popup dismissed.
            fragment.dismiss();
        }
    }
}
