/*
 * Debounces a popup button: a click within 1000 ms of the last accepted one is dropped, and an
 * accepted click dismisses the dialog fragment only when mode is 1.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A click listener for a popup's buttons; mode 1 (cancel) closes the popup.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final DialogFragment fragment;
    public final int mode;

    public long lastClickTime; // 上次点击的时间

    public ClickAdapter(DialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        // Set before dismissing, so a second tap on the closing popup falls inside the window.
        lastClickTime = elapsedRealtime;
        if (mode == 1) {
            fragment.dismiss();
        }
    }
}
