/*
 * Wraps a private SharedPreferences file named iconicVpn, opened from the application's base
 * context. One shared instance is built on first use when holder.getInstance() reads a Kotlin Lazy
 * fed by AppPreferencesFactory. IconicApp's application must exist before that first call, because
 * the constructor reads it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.proxy.iconicvpn.IconicApp;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppPreferences {
    public static final Lazy lazyInstance;
    public final Context appContext;
    public final SharedPreferences preferences;
    public static final AppPreferencesHolder holder;

    public AppPreferences() {
        Context baseContext = IconicApp.companion.getApplication().getBaseContext();
        appContext = baseContext;
        preferences = appContext.getSharedPreferences("iconicVpn", Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor editPreferences() {
        SharedPreferences.Editor editor = this.preferences.edit();
        return editor;
    }

    public final String getToken() {
        final String str = this.preferences.getString("iconicToken", "");
        // Guards against a null result, so callers always get a non-null token, which is empty
        // when none was stored.
        return str != null ? str : "";
    }

    public final int getAdType() {
        // Returns 0 when adType was never stored.
        return this.preferences.getInt("adType", 0);
    }

    public static final class AppPreferencesHolder {
        public final AppPreferences getInstance() {
            Lazy value = AppPreferences.lazyInstance;
            return (AppPreferences) value.getValue();
        }
    }

    static {
        holder = new AppPreferencesHolder();
        AppPreferencesFactory factory = AppPreferencesFactory.INSTANCE;
        // LazyKt.lazy without a mode is synchronized, so the factory runs once even if several
        // threads ask for the instance at the same moment.
        lazyInstance = LazyKt.lazy(factory);
    }
}
