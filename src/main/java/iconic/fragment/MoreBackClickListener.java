/*
 * Finishes the activity hosting the more screen when clicked, ignoring taps within one second of
 * the previous accepted tap.
 */
package iconic.fragment;

import android.os.SystemClock;
import android.view.View;

public final class MoreBackClickListener implements View.OnClickListener {

    public final MoreFragment fragment;
    public long lastClickTime;

    public MoreBackClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = now;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.requireActivity().finish();
    }
}
