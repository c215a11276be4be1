/*
 * Click handler for the about label that calls MoreFragment.openAboutPage, ignoring clicks under
 * 1000 ms after its last accepted one.
 */
package iconic.fragment;

import android.os.SystemClock;
import android.view.View;

public final class MoreAboutLabelListener implements View.OnClickListener {

    public final MoreFragment fragment;
    public long lastClickTime;

    public MoreAboutLabelListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks do not move the stamp, so taps at 5000, 5500 and 6000 ms open the page
        // twice.
        if (now - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = now;
        MoreFragment.openAboutPage(fragment);
    }
}
