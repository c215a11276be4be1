package timer;

import android.os.CountDownTimer;

import com.free.proxy.iconicvpn.service.IconicConnectInfoService;

/**
 * Counts the connection time of IconicConnectInfoService: each tick stores the time elapsed since
 * the timer started.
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
    }

    @Override
    public void onFinish() {
        service.elapsedMillis = service.durationMillis;
    }
}
