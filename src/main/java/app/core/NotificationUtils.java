/*
 * Builds the status notification for the ICONIC_VPN channel and turns a byte-per-second rate into
 * a display pair of number and unit. The title follows AppState.connectStatus, and tapping the
 * notification opens IconicWelcomeActivity. formatSpeed picks the largest binary unit that fits
 * the rate.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.free.proxy.iconicvpn.R;
import com.free.proxy.iconicvpn.bean.IconicConnectStatus;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

public final class NotificationUtils {
    public static Notification buildNotification(Context context, String message) {
        // With request code 0 and an equal intent, each call gets the same PendingIntent back.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, IconicWelcomeActivity.class), 0);
        String title;
        if (AppState.connectStatus == IconicConnectStatus.ICONIC_DISCONNECTED) {
            title = context.getString(R.string.iconic_notification_tap_to_connect);
        } else if (AppState.connectStatus == IconicConnectStatus.ICONIC_CONNECTING) {
            title = context.getString(R.string.iconic_main_connecting);
        } else if (AppState.connectStatus == IconicConnectStatus.ICONIC_CONNECTED) {
            title = context.getString(R.string.iconic_main_connected);
        } else {
            title = context.getString(R.string.iconic_app_name);
        }

        // A message of NULL, in any letter case, forces the app name as the title whatever the
        // status is.
        if (message.equalsIgnoreCase("NULL")) {
            title = context.getString(R.string.iconic_app_name);
        }

        // On API 26+ the builder needs a channel id, and it must match the one
        // NotificationChannelSetup creates. NotificationCompat covers older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(context, "ICONIC_VPN")
                    .setContentTitle(title).setContentText(message).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent).build();
        } else {
            return new NotificationCompat.Builder(context, "ICONIC_VPN")
                    .setContentTitle(title).setContentText(message).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent).build();
        }
    }

    /**
     * Returns {value, unit}. Any exception thrown while formatting gives the zero pair instead.
     */
    public static String[] formatSpeed(long bytesPerSecond) {
        try {
            if (bytesPerSecond == 0L) {
                 return new String[]{"0", " B/s"};
            } else if (bytesPerSecond >= 1073741824L) {
                 // e.g. 1610612736 bytes/s gives 1.5 GB/s. %.1f uses the default locale, so the
                 // decimal mark may be a comma.
                 return new String[]{String.format("%.1f", (float) bytesPerSecond / 1073741824L), "GB/s"};
            } else if (bytesPerSecond >= 1048576L) {
                float mb = (float) bytesPerSecond / 1048576.0F;
                String speed;
                // Above 100 the decimal is dropped: 157286400 gives 150 MB/s, while 5242880 gives
                // 5.0 MB/s.
                if (mb > 100.0F) {
                    speed = String.format("%.0f", mb);
                } else {
                    speed = String.format("%.1f", mb);
                }

                return new String[]{speed, "MB/s"};
            } else if (bytesPerSecond > 1024L) {
                float kb = (float) bytesPerSecond / 1024.0F;
                String speed;
                if (kb > 100.0F) {
                    speed = String.format("%.0f", kb);
                } else {
                    speed = String.format("%.1f", kb);
                }

                return new String[]{speed, "KB/s"};
            } else {
                // Values from 1 to 1024 are shown whole; negative values also land here.
                String speed = String.format("%d", bytesPerSecond);
                return new String[]{speed, "B/s"};
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{"0", " B/s"};
        }
    }
}
