/*
 * Runs once at process start. It keeps the application in a static field and resolves the display
 * language from the stored languageType, saving it with the device country in Session. It then
 * stores a device hash in AppState, binds to OpenVPNService, sets up notification channels and
 * starts IconicConnectInfoService in the foreground. Companion.getApplication hands back the
 * stored instance, so it only works after onCreate has assigned it.
 */
package com.free.proxy.iconicvpn;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.core.AppPreferences;
import app.core.AppState;
import app.core.IconicUtils;
import app.core.NotificationChannelSetup;
import app.core.Session;

import androidx.core.content.ContextCompat;

import com.free.proxy.iconicvpn.service.IconicConnectInfoService;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNServiceConnection;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class IconicApp extends Application {
    public static Application iconicApp;
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final Application getApplication() {
            Application application = IconicApp.iconicApp;
            if (application != null) {
                return application;
            }
            // throwUninitializedPropertyAccessException always throws, so the return null after it
            // is never reached; calling getApplication before onCreate fails here.
            Intrinsics.throwUninitializedPropertyAccessException("iconicApp");
            return null;
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Assigned first so that getApplication succeeds for everything done after this point.
        iconicApp = this;
        Context appContext = IconicUtils.appContext;
        AppPreferences appPreferenceInstance = AppPreferences.holder.getInstance();
        // A missing preference reads as 0, which follows the system language.
        int languageType = appPreferenceInstance.preferences.getInt("languageType", 0);
        String languageCode = "en";
        // The country always comes from the app context's configured locale, whatever language is
        // chosen below.
        Session.iconicCountry = appContext.getResources().getConfiguration().locale.getCountry();
        // Maps the stored index to a language code: for example 9 gives "ru", 1 and 2 both give
        // "zh", and 3 or any unlisted value keeps "en".
        switch (languageType) {
            case 0:
                languageCode = Locale.getDefault().getLanguage();
                break;
            case 1:
            case 2:
                languageCode = "zh";
                break;
            case 3:
            default:
                break;
            case 4:
                languageCode = "es";
                break;
            case 5:
                languageCode = "th";
                break;
            case 6:
                languageCode = "ja";
                break;
            case 7:
                languageCode = "ko";
                break;
            case 8:
                languageCode = "ar";
                break;
            case 9:
                languageCode = "ru";
                break;
            case 10:
                languageCode = "de";
                break;
            case 11:
                languageCode = "pt";
                break;
            case 12:
                languageCode = "fr";
                break;
            case 13:
                languageCode = "hi";
                break;
            case 14:
                languageCode = "in";
                break;
            case 15:
                languageCode = "fa";
                break;
        }
        Session.languageCode = languageCode;
        String deviceHash = IconicUtils.getDeviceHash();
        // Throws if the hash is null, before AppState is written.
        Intrinsics.checkNotNullParameter(deviceHash, "<set-?>");
        AppState.deviceHash = deviceHash;
        OpenVPNServiceConnection vpnConnection = new OpenVPNServiceConnection();
        // The connection gets its context and cache directory before the bind call below hands it
        // to the system.
        vpnConnection.context = appContext;
        Intent intent = new Intent(appContext, OpenVPNService.class);
        intent.setAction(OpenVPNService.START_SERVICE);
        vpnConnection.cacheDir = appContext.getCacheDir();
        // BIND_AUTO_CREATE also creates OpenVPNService if it is not running.
        appContext.bindService(intent, vpnConnection.connection, Context.BIND_AUTO_CREATE);
        NotificationChannelSetup.channelCreator.createChannel();
        // The connection-info service keeps the foreground notification that follows the connection.
        ContextCompat.startForegroundService(this, new Intent(this, IconicConnectInfoService.class));
    }
}
