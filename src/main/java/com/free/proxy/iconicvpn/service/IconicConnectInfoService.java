/*
 * Keeps foreground notification 100020 posted and times the current connection from broadcasts.
 * onCreate posts the notification on O and later and registers ConnectInfoReceiver for
 * "update_connect_info_broadcast" and "connect_stop". An update whose connect_type is 0 or absent
 * records the total traffic counters in TrafficData and restarts a ConnectInfoTimer built from
 * this service, durationMillis and tickMillis. "connect_stop" reposts the notification, cancels
 * the timer and clears elapsedMillis. onDestroy unregisters the receiver and stops the timer, and
 * onBind returns null so clients cannot bind.
 */
package com.free.proxy.iconicvpn.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import app.core.LocaleManager;
import app.core.NotificationUtils;

import com.free.proxy.iconicvpn.R;

import timer.ConnectInfoTimer;

import traffic.TrafficData;


public class IconicConnectInfoService extends VpnService {
    public ConnectInfoReceiver receiver;
    /**
     * Reset to 0 whenever a running timer is cancelled, both on stop and on destroy.
     */
    public long elapsedMillis = 0;
    /**
     * 86400000 ms is 24 hours; it is passed with tickMillis (1000 ms, one second) to each new
     * ConnectInfoTimer.
     */
    public long durationMillis = 86400000;
    public long tickMillis = 1000;
    /**
     * Null whenever no timer is running; the stop branch checks this to decide whether there is
     * anything to end.
     */
    public CountDownTimer timer;

    public final class ConnectInfoReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("connect_stop", intent.getAction())) {
                // With no timer running, a stop broadcast changes nothing, not even the
                // notification.
                if (IconicConnectInfoService.this.timer != null) {
                    // The notification is posted once more, its title now following the disconnect.
                    postNotification(getString(R.string.iconic_notification_tap_to_app));
                    IconicConnectInfoService.this.timer.cancel();
                    IconicConnectInfoService.this.elapsedMillis = 0L;
                    IconicConnectInfoService.this.timer = null;
                    return;
                }
                return;
            }
            // A missing connect_type reads as 0, so a plain update starts the timer; any other
            // value is ignored.
            if (intent.getIntExtra("connect_type", 0) == 0) {
                IconicConnectInfoService service = IconicConnectInfoService.this;
                try {
                    // Snapshot the traffic counters before the timer starts
                    TrafficData.totalRxBytes = TrafficStats.getTotalRxBytes();
                    TrafficData.totalTxBytes = TrafficStats.getTotalTxBytes();
                    // Any earlier timer is cancelled first, so a repeated update restarts the
                    // count instead of leaving two timers running.
                    CountDownTimer countDownTimer = service.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    service.timer = new ConnectInfoTimer(service, service.durationMillis, service.tickMillis).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the foreground notification (id 100020) again with this text; its title follows the
     * connect status.
     */
    public void postNotification(String message) {
        getSystemService(NotificationManager.class).notify(100020, NotificationUtils.buildNotification(this, message));
    }

    @Override // android.app.Service, android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        // The language from LocaleManager is applied only on API 24 and later; older versions keep
        // the given context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = LocaleManager.applyLanguage(context);
        }
        super.attachBaseContext(context);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // On O and later a service started through startForegroundService must call
        // startForeground soon after, so the notification is posted here before anything else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(100020, NotificationUtils.buildNotification(this, getString(R.string.iconic_notification_tap_to_app)));
        }
        this.receiver = new ConnectInfoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_connect_info_broadcast");
        intentFilter.addAction("connect_stop");
        registerReceiver(this.receiver, intentFilter);
    }

    @Override // android.app.Service
    public void onDestroy() {
        try {
            // Unregister failures are printed and swallowed so the timer below is still cancelled.
            ConnectInfoReceiver connectInfoReceiver = this.receiver;
            if (connectInfoReceiver != null) {
                unregisterReceiver(connectInfoReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
            this.elapsedMillis = 0L;
        }
        super.onDestroy();
    }
}
