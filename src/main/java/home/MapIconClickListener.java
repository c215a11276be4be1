/*
 * Opens the map page from the home screen through IconicHomeActivity.openFragmentWithDefaults, and
 * ignores clicks that come within a second of the last accepted one.
 */
package home;

import android.os.SystemClock;
import android.view.View;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

import nav.Pages;

public final class MapIconClickListener implements View.OnClickListener {

    public final IconicHomeActivity activity;
    /**
     * This starts at 0, so the first click passes once the device has been up for at least 1000 ms
     * of elapsedRealtime.
     */
    public long lastClickTime = 0;

    public MapIconClickListener(IconicHomeActivity iconicHomeActivity) {
        this.activity = iconicHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime >= 1000) {
            lastClickTime = elapsedRealtime;
            IconicHomeActivity.openFragmentWithDefaults(activity, Pages.map);
        }
    }
}
