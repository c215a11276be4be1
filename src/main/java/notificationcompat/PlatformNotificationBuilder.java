package notificationcompat;

import android.app.Notification;
import android.os.Bundle;

/**
 * Copies a CompatNotificationBuilder onto a platform Notification.Builder, whose build() gives the
 * notification.
 */
public final class PlatformNotificationBuilder {
    public final CompatNotificationBuilder compatBuilder;
    public final Notification.Builder platformBuilder;
    public final Bundle extras = new Bundle();

    public PlatformNotificationBuilder(CompatNotificationBuilder compatBuilder) {
        this.compatBuilder = compatBuilder;
        platformBuilder = new Notification.Builder(compatBuilder.context)
                .setContentTitle(compatBuilder.contentTitle)
                .setContentText(compatBuilder.contentText)
                .setSmallIcon(compatBuilder.notification.icon)
                .setContentIntent(compatBuilder.contentIntent);
    }
}
