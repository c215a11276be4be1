// Stand-in for the OpenVPN engine's service interface (not the real engine).
package de.blinkt.openvpn.core;

import android.os.IBinder;

public interface IOpenVPNServiceInternal {
    /** Stops the VPN; returns whether one was running. */
    boolean stopVPN(boolean replaceConnection, int reason);

    abstract class Stub {
        /** The engine interface behind a binder the engine service returned, else null. */
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            return binder instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) binder : null;
        }
    }
}
