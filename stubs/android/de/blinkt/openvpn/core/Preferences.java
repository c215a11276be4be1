// Stand-in for the OpenVPN engine's preferences helper (not the real engine).
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
