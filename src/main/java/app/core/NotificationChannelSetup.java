/*
 * Creates the ICONIC_VPN notification channel that NotificationUtils posts to, through the static
 * channelCreator. On API 26+ the channel has minimum importance and no sound, shows no badge and
 * is hidden on the lock screen. Below API 26 nothing is created. The lazily built instance only
 * touches the application when it is constructed.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.free.proxy.iconicvpn.IconicApp;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationChannelSetup {

    public NotificationChannelSetup() {
        IconicApp.companion.getApplication();
    }

    public static final class ChannelCreator {
        public final void createChannel() {
            // Notification channels exist only from API 26, so older releases need none.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
            NotificationChannel channel = new NotificationChannel("ICONIC_VPN", "notificaiton", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            // A null sound with null attributes keeps the channel silent.
            channel.setSound(null, null);
            // Relies on IconicUtils.appContext being set before createChannel runs. Creating a
            // channel again with the same id doesn't reset its importance or sound.
            NotificationManager manager = IconicUtils.appContext.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    public static final ChannelCreator channelCreator;
    public static final Lazy lazyInstance;


    static {
        channelCreator = new ChannelCreator();
        NotificationChannelSetupFactory factory = NotificationChannelSetupFactory.INSTANCE;
        lazyInstance = LazyKt.lazy(factory);
    }
}
