package com.free.proxy.iconicvpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.core.AppPreferences;
import app.core.AppState;
import app.core.VpnState;
import com.free.proxy.iconicvpn.bean.IconicConnectState;
import com.free.proxy.iconicvpn.bean.IconicConnectStatus;
import de.blinkt.openvpn.core.IconicOpenVPNServiceIconic;
import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Test support: runs stubs/server on the port the surefire settings name, binds the engine
 * stand-in for the app, reads what the server recorded, and waits on the main looper.
 */
public final class Backend {
    public static final String URL = System.getProperty("iconic.baseUrl");
    private static Process server;

    /** Starts the server with the given -D settings and, after them, optionally its data file. */
    public static synchronized void start(String... props) throws Exception {
        stop();
        int port = Integer.parseInt(URL.substring(URL.lastIndexOf(':') + 1));
        String gson = java.util.Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(path -> path.contains("gson")).findFirst().orElseThrow();
        List<String> cmd = new java.util.ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", gson,
                "-Diconic.appId=" + System.getProperty("iconic.appId"), "-Diconic.appSecret=" + System.getProperty("iconic.appSecret")));
        List<String> args = new java.util.ArrayList<>(List.of("stubs/server/BackendServer.java", String.valueOf(port)));
        for (String prop : props) {
            (prop.startsWith("-D") ? cmd : args).add(prop);
        }
        cmd.addAll(args);
        server = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening")) {
            throw new IllegalStateException("backend did not start: " + line);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(Backend::stop));
    }

    public static synchronized void stop() {
        if (server != null) {
            server.destroy();
            try {
                server.waitFor();
            } catch (InterruptedException ignored) {
            }
            server = null;
        }
    }

    /**
     * Stops the server and the engine and clears what the app keeps between runs: its preferences
     * and its static VPN state, which outlive one test's Application.
     */
    public static void reset() {
        stop();
        OpenVPNService.stopVpn();
        AppPreferences.holder.getInstance().editPreferences().clear().commit();
        AppState.actionPending = false;
        AppState.vpnConnected = false;
        AppState.connectStatus = IconicConnectStatus.ICONIC_DISCONNECTED;
        VpnState.nodeList.clear();
        VpnState.selectedNode = null;
        VpnState.selectedServer = null;
        VpnState.stopRequested = false;
        VpnState.connectRequested = false;
        VpnState.bytesDown = 0;
        VpnState.bytesUp = 0;
        VpnState.startTime = 0;
        VpnState.connectState.setValue(IconicConnectState.ICONIC_INIT);
    }

    /** What the server recorded: events, installs and the number of tokens issued. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> records() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + "/stub/records").openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    /** The app binds the engine stand-in as Android would hand it its binder. */
    public static void bindEngine() {
        OpenVPNService.LocalBinder binder = new OpenVPNService.LocalBinder();
        for (Class<?> service : new Class<?>[]{OpenVPNService.class, IconicOpenVPNServiceIconic.class}) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), service), binder);
        }
    }

    /**
     * Runs the main looper, moving its clock on 50 ms a step, and lets background work go on until
     * the condition holds (10 s at most).
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
