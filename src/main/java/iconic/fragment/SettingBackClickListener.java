/*
 * Finishes the host activity of the settings screen when clicked, ignoring clicks less than one
 * second after the last accepted one.
 */
package iconic.fragment;

import android.os.SystemClock;
import android.view.View;

public final class SettingBackClickListener implements View.OnClickListener {

    public final SettingFragment fragment;
    public long lastClickTime;

    public SettingBackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks leave lastClickTime untouched, so the one-second window counts from the
        // last accepted click.
        if (now - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = now;
        fragment.requireActivity().finish();
    }
}
