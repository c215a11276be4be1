/*
 * Tests app-wide helpers: notification building, speed formatting, language selection with
 * localized node titles, the bounded SyncPool, and the per-activity layout listener registry.
 * Several of these read global state: AppState.connectStatus, the languageType preference and the
 * default Locale. tearDown therefore restores them and reruns the application's onCreate so later
 * tests start from the default language.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.free.proxy.iconicvpn.bean.IconicConnectStatus;
import com.free.proxy.iconicvpn.bean.IconicNodeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.*;

import app.core.AppPreferences;
import app.core.AppState;
import app.core.IconicUtils;
import app.core.LocaleManager;
import app.core.NotificationUtils;
import app.core.Session;
import app.pool.SyncPool;
import app.ui.ActivityLayoutListener;
import crash.CrashReporter;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale startLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // Restores the status, stored language and JVM locale, then reruns startup last so values
        // the app derives at start follow the restored language.
        AppState.connectStatus = IconicConnectStatus.ICONIC_DISCONNECTED;
        setLanguage(0);
        Locale.setDefault(startLocale);
        ((IconicApp) app).onCreate();
    }

    private static void setLanguage(int type) {
        AppPreferences.holder.getInstance().editPreferences().putInt("languageType", type).commit();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void notificationChannelAndTitleFollowConnectStatus() {
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("ICONIC_VPN"));
        // Each row holds a status, the message passed in and the expected title. The message is
        // echoed as the text in every row, the ICONIC_OTHER status falls back to the app name, and
        // the message "NuLL" does so too even when connected.
        Object[][] table = {
                {IconicConnectStatus.ICONIC_DISCONNECTED, "msg", R.string.iconic_notification_tap_to_connect},
                {IconicConnectStatus.ICONIC_CONNECTING, "msg", R.string.iconic_main_connecting},
                {IconicConnectStatus.ICONIC_CONNECTED, "msg", R.string.iconic_main_connected},
                {IconicConnectStatus.ICONIC_OTHER, "msg", R.string.iconic_app_name},
                {IconicConnectStatus.ICONIC_CONNECTED, "NuLL", R.string.iconic_app_name},
        };
        for (Object[] row : table) {
            AppState.connectStatus = (IconicConnectStatus) row[0];
            Notification notification = NotificationUtils.buildNotification(app, (String) row[1]);
            assertEquals(app.getString((Integer) row[2]), notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(row[1], notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("ICONIC_VPN", notification.getChannelId());
        }
    }

    @Test
    public void formatSpeedUnitEdges() {
        // The US locale fixes the decimal point, so expected strings like "1.5" do not depend on
        // the machine's locale.
        Locale.setDefault(Locale.US);
        // Each row holds bytes, number and unit. Up to and including 1024 the raw value is kept in
        // B/s, with 0 alone getting a leading space in its unit. Above that the value is divided:
        // 1536/1024 gives 1.5 KB/s, 150*1024+300 is about 150.3 and shows as "150" with no
        // decimal, and 157286400 is 150*1048576, so 150 MB/s.
        Object[][] table = {
                {0L, "0", " B/s"}, {1024L, "1024", "B/s"}, {-5L, "-5", "B/s"}, {1025L, "1.0", "KB/s"},
                {1536L, "1.5", "KB/s"}, {150L * 1024 + 300, "150", "KB/s"}, {1048576L, "1.0", "MB/s"},
                {157286400L, "150", "MB/s"}, {1610612736L, "1.5", "GB/s"},
        };
        for (Object[] row : table) {
            assertArrayEquals(String.valueOf(row[0]), new String[]{(String) row[1], (String) row[2]}, NotificationUtils.formatSpeed((Long) row[0]));
        }
    }

    @Test
    public void languageTypeGivesLocaleAppCodeAndNodeTitle() {
        IconicNodeInfo node = new IconicNodeInfo("", "", "", 0, Map.of("en", "United States", "es", "Estados Unidos", "zh", "美国"), List.of(), 0);
        // Types 1 and 2 both map to zh, and types 0, 3 and 16 all map to en.
        Object[][] table = {{0, "en"}, {1, "zh"}, {2, "zh"}, {3, "en"}, {4, "es"}, {5, "th"}, {6, "ja"}, {7, "ko"}, {8, "ar"},
                {9, "ru"}, {10, "de"}, {11, "pt"}, {12, "fr"}, {13, "hi"}, {14, "in"}, {15, "fa"}, {16, "en"}};
        for (Object[] row : table) {
            String code = (String) row[1];
            setLanguage((Integer) row[0]);
            ((IconicApp) app).onCreate(); // the app reads languageType as it starts
            assertEquals("type " + row[0], code, Session.languageCode);
            // applyLanguage must return a context whose configuration's first locale has the same
            // language as the code.
            Locale locale = LocaleManager.applyLanguage(app).getResources().getConfiguration().getLocales().get(0);
            // Both sides pass through Locale, so they are compared in the same normalized form.
            assertEquals("type " + row[0], new Locale(code).getLanguage(), locale.getLanguage());
            String title = IconicUtils.getLocalizedTitle(node);
            // The node has titles only for en, es and zh; every other language code falls back to
            // the English title.
            assertEquals(code.equals("es") ? "Estados Unidos" : code.equals("zh") ? "美国" : "United States", title);
        }
        // A node with no titles at all yields an empty string rather than failing.
        assertEquals("", IconicUtils.getLocalizedTitle(new IconicNodeInfo()));
    }

    @Test
    public void syncPoolKeepsTwelveAndIsThreadSafe() throws Exception {
        SyncPool<Object> pool = new SyncPool<>();
        Set<Object> released = new HashSet<>();
        // Twelve distinct items are accepted and the thirteenth release is refused; draining then
        // returns exactly the same twelve before acquire gives null.
        for (int i = 0; i < 12; i++) assertTrue(pool.release(i) && released.add(i));
        assertFalse(pool.release(new Object()));
        Set<Object> acquired = new HashSet<>();
        for (int i = 0; i < 12; i++) acquired.add(pool.acquire());
        assertEquals(released, acquired);
        assertNull(pool.acquire());

        List<Thread> threads = new ArrayList<>();
        Set<Object> held = Collections.synchronizedSet(new HashSet<>());
        List<Throwable> failures = Collections.synchronizedList(new ArrayList<>());
        // Eight threads each swap their one item in and out 50,000 times. With at most eight items
        // in a twelve-slot pool, a refused release or a null acquire can only come from the pool
        // losing state under contention.
        for (int t = 0; t < 8; t++) {
            threads.add(new Thread(() -> {
                try {
                    Object item = new Object();
                    for (int i = 0; i < 50_000; i++) {
                        if (!pool.release(item) || (item = pool.acquire()) == null) throw new AssertionError("lost at " + i);
                    }
                    held.add(item);
                } catch (Throwable e) {
                    failures.add(e);
                }
            }));
        }
        for (Thread thread : threads) thread.start();
        for (Thread thread : threads) thread.join(20_000);
        assertEquals(List.of(), failures);
        // Items may change hands between threads, but eight distinct objects must remain, so none
        // was handed out twice.
        assertEquals(8, held.size());
    }

    @Test
    public void layoutListenerRegistryAttachesChecksAndDetaches() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
        // Attaching runs one layout check at once, and each global layout then adds one.
        ActivityLayoutListener.registry.attach(activity);
        ActivityLayoutListener listener = ActivityLayoutListener.listeners.get(activity.hashCode());
        assertEquals(1, listener.layoutChecks.get());
        observer.dispatchOnGlobalLayout();
        assertEquals(2, listener.layoutChecks.get());
        // A second attach for the same activity neither registers a second observer nor runs an
        // extra check, so the next layout adds only one.
        ActivityLayoutListener.registry.attach(activity);
        observer.dispatchOnGlobalLayout();
        assertEquals(3, listener.layoutChecks.get());

        // A call from another thread is not counted there; it is posted to the main looper and
        // counted only when that looper runs.
        Thread background = new Thread(listener::onGlobalLayout);
        background.start();
        background.join();
        assertEquals(3, listener.layoutChecks.get());
        idle(0);
        assertEquals(4, listener.layoutChecks.get());

        // After detach, global layouts no longer reach the listener.
        ActivityLayoutListener.registry.detach(activity);
        observer.dispatchOnGlobalLayout();
        assertEquals(4, listener.layoutChecks.get());

        ActivityLayoutListener.registry.attach(activity);
        // Re-attaching after detach creates a fresh listener whose count starts again at 1; after
        // CrashReporter handles a throwable with it, neither a layout nor postLayoutCheck adds to
        // the count.
        ActivityLayoutListener again = ActivityLayoutListener.listeners.get(activity.hashCode());
        CrashReporter.handleThrowable(new IllegalStateException("test"), again);
        observer.dispatchOnGlobalLayout();
        again.postLayoutCheck();
        assertEquals(1, again.layoutChecks.get());
        ActivityLayoutListener.registry.detach(activity);
    }
}
