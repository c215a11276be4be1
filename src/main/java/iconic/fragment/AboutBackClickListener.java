/*
 * Finishes the fragment's host activity on click, dropping clicks that come less than one second
 * after the last accepted click.
 */
package iconic.fragment;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class AboutBackClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public long lastClickTime;

    public AboutBackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Example: a click accepted at 5000 ms makes a tap at 5600 get dropped, while a tap at
        // 6000 passes.
        if (now - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = now;
        fragment.requireActivity().finish();
    }
}
