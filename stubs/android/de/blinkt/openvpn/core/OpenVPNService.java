// Stand-in for the OpenVPN engine's service (not the real engine): no tunnel is built. Started with
// a saved profile that names a remote, it reports CONNECTED and then a byte count every second to
// VpnStatus; stopped, it reports NOPROCESS.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    private static final Handler engine = new Handler(Looper.getMainLooper());
    private static boolean running;
    private static long bytesIn;
    private static long bytesOut;

    /** The binder a bound client gets; stopVPN stops the engine. */
    public static final class LocalBinder extends Binder implements IOpenVPNServiceInternal {
        @Override
        public boolean stopVPN(boolean replaceConnection, int reason) {
            return stopVpn();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? new LocalBinder() : super.onBind(intent);
    }

    /** Starts the engine with the profile file; one without a remote line ends at NOPROCESS. */
    public static void startVpn(Context context, File profile) {
        String text;
        try {
            text = new String(Files.readAllBytes(profile.toPath()));
        } catch (Exception e) {
            text = "";
        }
        stopVpn();
        if (!text.contains("remote ")) {
            VpnStatus.updateState("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        running = true;
        bytesIn = 0;
        bytesOut = 0;
        VpnStatus.connectedProfile(profile.getName());
        VpnStatus.updateState("CONNECTING", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        engine.postDelayed(() -> {
            VpnStatus.updateState("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
            engine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bytesIn += 24 * 1024;
                    bytesOut += 6 * 1024;
                    VpnStatus.updateByteCount(bytesIn, bytesOut, 24 * 1024, 6 * 1024);
                    engine.postDelayed(this, 1000);
                }
            }, 1000);
        }, 500);
    }

    /** Returns whether an engine was running. */
    public static boolean stopVpn() {
        engine.removeCallbacksAndMessages(null);
        if (!running) {
            return false;
        }
        running = false;
        VpnStatus.updateState("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
        return true;
    }
}
