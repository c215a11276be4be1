package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.VpnState;

/**
 * While connected, posts the time since VpnState.startTime (ms) to VpnState.connectedTimeLiveData once a
 * second. Message TICK starts it; removing the callbacks and messages stops it.
 */
public final class TimeoutHandler extends Handler {
    public static final int TICK = 112233;

    public TimeoutHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == TICK) {
            VpnState.connectedTimeLiveData.setValue(System.currentTimeMillis() - VpnState.startTime);
            sendEmptyMessageDelayed(TICK, 1000);
        }
    }
}
