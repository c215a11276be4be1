/*
 * Confirms a disconnect. On a tap at least a second after the last accepted one, it clears the
 * saved last-connected profile, runs the popup's dismissCallback if one is set, and then dismisses
 * the popup.
 */
package app.nodelist.ui;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import de.blinkt.openvpn.core.Preferences;

public final class DisconnectConfirmClickListener implements View.OnClickListener {

    public final DisconnectPopup fragment;

    public long lastClickTime; // 上次点击的时间

    public DisconnectConfirmClickListener(DisconnectPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = elapsedRealtime;

        // requireContext throws IllegalStateException if the fragment is no longer attached, which
        // stops the whole step.
        SharedPreferences.Editor editor = Preferences.getDefaultSharedPreferences(fragment.requireContext()).edit();
        // Putting null removes the key, so later reads of lastConnectedProfile get their default.
        // apply writes the change asynchronously.
        editor.putString("lastConnectedProfile", null);
        editor.apply();
        // The callback is read and run before dismiss is called. A popup shown without a callback
        // simply skips this step.
        Function0<Unit> action = fragment.dismissCallback;
        if (action != null) {
            action.invoke();
        }
        fragment.dismiss();
    }
}
