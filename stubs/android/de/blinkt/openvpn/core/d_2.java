// Stand-in for the OpenVPN engine's service interface (not the real engine).
package de.blinkt.openvpn.core;

import android.os.IBinder;

public interface d_2 {
    /** Stops the VPN; returns whether one was running. */
    boolean T(boolean replaceConnection, int reason);

    abstract class a_2 {
        /** The engine interface behind a binder the engine service returned, else null. */
        public static d_2 f(IBinder binder) {
            return binder instanceof d_2 ? (d_2) binder : null;
        }
    }
}
