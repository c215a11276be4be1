package notificationcompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Holds what the pre-26 notification path fills in before PlatformNotificationBuilder turns it into
 * a platform notification.
 */
public final class CompatNotificationBuilder {
    public final Context context;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;

    public CompatNotificationBuilder(Context context) {
        this.context = context;
    }
}
