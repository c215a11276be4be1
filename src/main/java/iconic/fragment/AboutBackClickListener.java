package iconic.fragment;

import android.os.SystemClock;
import android.view.View;

import iconic.fragment.w_2;

public final class AboutBackClickListener implements View.OnClickListener {

    public final w_2 fragment;
    public long lastClickTime;

    public AboutBackClickListener(w_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A second click within 1000 ms of the last accepted one is ignored, so finish() runs
        // once.
        if (now - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = now;
        fragment.X().finish();
    }
}
