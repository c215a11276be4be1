// Stand-in for the OpenVPN engine's service connection (not the real engine): it keeps the engine
// service bound while the app runs.
package de.blinkt.openvpn.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.io.File;

public final class j_2 {
    public Context s;
    public File r;
    public d_2 service;
    public final ServiceConnection q = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = d_2.a_2.f(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };
}
