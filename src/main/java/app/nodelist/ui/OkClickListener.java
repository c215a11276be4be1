/*
 * Handles taps on the not-supported popup's OK button, dropping any tap that comes within one
 * second of the last accepted one.
 */
package app.nodelist.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * OK on the not-supported popup closes it and the screen behind it.
 */
public final class OkClickListener implements View.OnClickListener {
    public final NoSupportPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public OkClickListener(NoSupportPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;
        // The activity is finished before the popup is dismissed; requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().finish();
        fragment.dismiss();
    }
}
