package timer;

import android.net.TrafficStats;
import android.os.CountDownTimer;

import app.core.NotificationUtils;

import com.free.proxy.iconicvpn.service.IconicConnectInfoService;

import traffic.TrafficData;
import util.AppUtils;

/**
 * Counts the connection time of IconicConnectInfoService: each tick stores the time elapsed since
 * the timer started and posts the service's notification with that time and the traffic since the
 * last tick.
 */
public final class ConnectInfoTimer extends CountDownTimer {
    public final IconicConnectInfoService service;

    public ConnectInfoTimer(IconicConnectInfoService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        service.elapsedMillis = service.durationMillis - millisUntilFinished;
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        String[] down = NotificationUtils.formatSpeed(rx - TrafficData.totalRxBytes);
        String[] up = NotificationUtils.formatSpeed(tx - TrafficData.totalTxBytes);
        TrafficData.totalRxBytes = rx;
        TrafficData.totalTxBytes = tx;
        service.postNotification(AppUtils.formatDuration(service.elapsedMillis / 1000) + "  ↓ " + down[0] + down[1] + "  ↑ " + up[0] + up[1]);
    }

    @Override
    public void onFinish() {
        service.elapsedMillis = service.durationMillis;
    }
}
