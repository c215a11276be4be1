/*
 * Handles the network-fail popup's retry tap. It calls onConnectClick on an IconicHomeActivity
 * host and dismisses the popup, and ignores taps under 1000 ms after the last accepted one.
 */
package app.nodelist.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

public final class RetryClickListener implements View.OnClickListener {

    public final NetworkFailPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public RetryClickListener(NetworkFailPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;
        // The popup is dismissed whatever the host is; only the home activity also gets
        // onConnectClick.
        FragmentActivity activity = fragment.requireActivity();
        // activity comes from requireActivity, which throws IllegalStateException if the fragment
        // is detached, so no null check is needed here, unlike in RelinkClickListener.
        if (activity instanceof IconicHomeActivity) {
            ((IconicHomeActivity) activity).onConnectClick();
        }
        fragment.dismiss();
    }
}
