// Stand-in for the app's OpenVPN engine service (not the real engine); see OpenVPNService.
package de.blinkt.openvpn.core;

public class IconicOpenVPNServiceIconic extends OpenVPNService {
    /** Stops the engine without a bound binder. */
    public static void stopEngine() {
        stopVpn();
    }
}
