// Stand-in for the OpenVPN engine's status hub (not the real engine): it hands the engine's state
// changes and byte counts to the listeners the app registers.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStatus {
    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    /**
     * updateState receives each state change; setConnectedVPN receives the name of the profile
     * that was started.
     */
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String profileName);
    }

    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    static void updateState(String state, ConnectionStatus level) {
        for (StateListener listener : stateListeners) {
            listener.updateState(state, state, 0, level, null);
        }
    }

    static void connectedProfile(String profileName) {
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(profileName);
        }
    }

    /** Totals since the engine started, and the change since its last report. */
    static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
