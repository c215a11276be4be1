// Stand-in for the OpenVPN engine's service connection (not the real engine): it keeps the engine
// service bound while the app runs.
package de.blinkt.openvpn.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.io.File;

public final class OpenVPNServiceConnection {
    public Context context;
    public File cacheDir;
    public IOpenVPNServiceInternal service;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IOpenVPNServiceInternal.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };
}
