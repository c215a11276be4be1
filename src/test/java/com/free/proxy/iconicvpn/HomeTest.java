/*
 * Drives the home screen's connect button end to end under Robolectric against the server Backend
 * runs. Each test starts from a reset app, a welcome screen that loaded the node list and handed
 * over to IconicHomeActivity, and a granted VPN permission. Helpers tap, wait on
 * VpnState.connectState, press popup buttons and read back result-page starts and the connect
 * events the server recorded.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.free.proxy.iconicvpn.bean.IconicConnectState;
import com.free.proxy.iconicvpn.bean.IconicNodeInfo;
import com.free.proxy.iconicvpn.service.IconicConnectInfoService;
import com.free.proxy.iconicvpn.ui.activity.IconicFragmentActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppPreferences;
import app.core.IconicUtils;
import app.core.VpnState;
import app.nodelist.ui.ConnectFailPopup;
import app.nodelist.ui.DisconnectPopup;
import app.nodelist.ui.NetworkFailPopup;
import config.ConfigWriter;
import constants.FragmentTypes;
import timer.ConnectInfoTimer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<IconicHomeActivity> controller;
    private IconicHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Reset comes first because preferences and the static VPN state outlive the previous
        // test's Application.
        Backend.reset();
        Backend.start();
        AppPreferences.holder.getInstance().editPreferences().putBoolean("first", false).commit();
        // A null prepare result makes VpnService.prepare report the permission as already granted,
        // so a connect needs no permission screen unless a test sets an intent.
        ShadowVpnService.setPrepareResult(null);
        network(true);
        Backend.bindEngine();
        IconicWelcomeActivity welcome = Robolectric.buildActivity(IconicWelcomeActivity.class).setup().get();
        // The welcome screen finishes once its load is done and it has started home; that started
        // intent then builds the home activity.
        assertTrue(Backend.await(welcome::isFinishing));
        controller = Robolectric.buildActivity(IconicHomeActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        home = controller.get();
        // Each call takes one queued start-for-result off the shadow, so the empty loop drains
        // requests home made while starting and later checks see only new ones.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        assertEquals(VpnState.nodeList.get(0), VpnState.selectedNode);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        Backend.reset();
    }

    /** App state that outlives a test in this sandbox. */
    private static void network(boolean up) {
        // Sets the active network's capabilities, with NET_CAPABILITY_INTERNET only when up is
        // true, and asserts the app's isNetworkConnected check now reports the same.
        ConnectivityManager cm = IconicUtils.appContext.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertEquals(up, IconicUtils.INSTANCE.isNetworkConnected());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets background work post back: one second of looper time and of real time. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(50);
        }
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap() {
        // The 1100 ms wait puts the tap past the connect button's one-second click window, so a
        // tap through this helper is not dropped as too quick.
        idle(1100);
        view(R.id.iconic_tv_home_connect).performClick();
    }

    private <T extends DialogFragment> T shown(Class<T> type) throws Exception {
        assertTrue(type.getSimpleName(), Backend.await(() -> dialog(type) != null));
        return dialog(type);
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A fragment counts only while it has a view, so a popup still being created or
            // already dismissed reads as absent.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private void press(DialogFragment dialog, int id) {
        // Every button pressed this way is expected to close its popup within 100 ms of looper
        // time.
        dialog.requireView().findViewById(id).performClick();
        idle(100);
        assertNull(dialog(dialog.getClass()));
    }

    private void awaitState(IconicConnectState state) throws Exception {
        assertTrue(state.name(), Backend.await(() -> VpnState.connectState.getValue() == state));
    }

    private List<Bundle> resultPages() {
        List<Bundle> pages = new ArrayList<>();
        // Drains every queued activity start, keeping the extras of those that open
        // IconicFragmentActivity on the report page; because it drains, a later call sees only
        // starts made after this one.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            Bundle extras = i.getBundleExtra(FragmentTypes.bundleKey);
            if (new ComponentName(home, IconicFragmentActivity.class).equals(i.getComponent())
                    && "report".equals(extras.getString(FragmentTypes.typeKey))) {
                pages.add(extras);
            }
        }
        return pages;
    }

    private static List<Map<?, ?>> connectEvents(String turnBack) throws Exception {
        List<Map<?, ?>> out = new ArrayList<>();
        // Events come back as Gson maps; the tests expect turnBack "1" after a completed connect
        // and "2" after a confirmed disconnect.
        for (Object e : (List<?>) Backend.records().get("events")) {
            Map<?, ?> event = (Map<?, ?>) e;
            if ("connect_event".equals(event.get("workName")) && turnBack.equals(event.get("turnBack"))) {
                out.add(event);
            }
        }
        return out;
    }

    private static boolean recorded(String turnBack, int count) throws Exception {
        // Polls until the count is exactly right, so an extra event fails as well as a missing
        // one; a failed fetch counts as not yet.
        return Backend.await(() -> {
            try {
                return connectEvents(turnBack).size() == count;
            } catch (Exception e) {
                return false;
            }
        });
    }

    private void connect() throws Exception {
        // Connects through the button, waits for one recorded connect event, and drains the
        // result-page starts so far so tests see only later ones.
        tap();
        awaitState(IconicConnectState.ICONIC_CONNECTED);
        assertTrue(recorded("1", 1));
        resultPages();
    }

    /**
     * Picks node 1 with no server yet and requires the permission screen, so the tap must fetch a
     * server, ask for permission, and connect only after RESULT_OK comes back.
     */
    @Test
    public void connectFetchesServerAsksPermissionAndShowsConnected() throws Exception {
        VpnState.selectedNode = VpnState.nodeList.get(1);
        VpnState.selectedServer = null;
        ShadowVpnService.setPrepareResult(new Intent("android.net.VpnService"));
        tap();
        assertTrue(Backend.await(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
        assertTrue(VpnState.selectedServer.getCustomInfo().contains("remote 127.0.0.3"));
        assertEquals(home.getString(R.string.iconic_connecting), text(R.id.iconic_tv_home_connect));
        Intent prepare = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.net.VpnService", prepare.getAction());
        shadowOf(home).receiveResult(prepare, Activity.RESULT_OK, null);
        awaitState(IconicConnectState.ICONIC_CONNECTED);
        assertTrue(Files.readString(new File(IconicUtils.appContext.getFilesDir(), ConfigWriter.PROFILE).toPath()).contains("remote 127.0.0.3"));
        TextView button = (TextView) view(R.id.iconic_tv_home_connect);
        assertEquals(home.getString(R.string.iconic_disconnect), button.getText().toString());
        assertEquals(home.getColor(R.color.iconic_00091f), button.getCurrentTextColor());
        LottieAnimationView lottie = (LottieAnimationView) view(R.id.iconic_lottie_home_state);
        LottieComposition connected = LottieCompositionFactory.fromRawResSync(home, R.raw.iconic_lottie_connected).getValue();
        assertTrue(Backend.await(() -> lottie.getComposition() == connected));
        assertEquals(View.VISIBLE, view(R.id.iconic_tv_connected_time).getVisibility());
        List<Long> ticks = new ArrayList<>();
        Observer<Long> tick = ticks::add;
        VpnState.connectedTimeLiveData.observeForever(tick);
        // Three seconds of looper time must yield at least three connected-time values, and the
        // label must show the latest in formatDuration form, e.g. 3000 ms gives "00:00:03".
        idle(3000);
        VpnState.connectedTimeLiveData.removeObserver(tick);
        assertTrue(ticks.size() >= 3);
        assertEquals(util.AppUtils.formatDuration(VpnState.connectedTimeLiveData.getValue() / 1000), text(R.id.iconic_tv_connected_time));
        List<Bundle> pages = resultPages();
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).getBoolean("connected"));
        assertTrue(recorded("1", 1));
        Map<?, ?> event = connectEvents("1").get(0);
        assertEquals("node-de-1", event.get("panelPointNum"));
        assertEquals(VpnState.selectedServer.getHardwareNum(), event.get("machineId"));
    }

    /**
     * Closing the disconnect popup by its icon must leave the VPN up with no disconnect event;
     * confirming must stop it, reset speeds and the time label, open one result page with
     * connected false, and record one turnBack "2" event.
     */
    @Test
    public void disconnectConfirmStopsAndCloseKeepsVpn() throws Exception {
        connect();
        tap();
        press(shown(DisconnectPopup.class), R.id.iconic_iv_close);
        settle();
        assertEquals(IconicConnectState.ICONIC_CONNECTED, VpnState.connectState.getValue());
        assertEquals(home.getString(R.string.iconic_disconnect), text(R.id.iconic_tv_home_connect));
        assertTrue(connectEvents("2").isEmpty());

        assertEquals("24.0KB/s", text(R.id.iconic_tv_home_down_speed));
        tap();
        press(shown(DisconnectPopup.class), R.id.iconic_tv_confirm);
        awaitState(IconicConnectState.ICONIC_NOT_CONNECTED);
        idle(100);
        assertEquals(home.getString(R.string.iconic_connect), text(R.id.iconic_tv_home_connect));
        assertEquals("0 B/s", text(R.id.iconic_tv_home_down_speed));
        assertEquals("0 B/s", text(R.id.iconic_tv_home_up_speed));
        assertEquals(View.GONE, view(R.id.iconic_tv_connected_time).getVisibility());
        List<Bundle> pages = resultPages();
        assertEquals(1, pages.size());
        assertFalse(pages.get(0).getBoolean("connected"));
        assertTrue(recorded("2", 1));
        idle(3000);
        assertEquals("0 B/s", text(R.id.iconic_tv_home_down_speed));
    }

    /**
     * A node whose only field is bearOut "node-gone" is expected to fail and show
     * ConnectFailPopup; close and change-server just shut it, and relink retries with the node
     * selected at that moment.
     */
    @Test
    public void connectErrorShowsFailPopupWhoseButtonsCloseOrRelink() throws Exception {
        VpnState.selectedNode = new Gson().fromJson("{\"bearOut\":\"node-gone\"}", IconicNodeInfo.class);
        VpnState.selectedServer = null;
        tap();
        press(shown(ConnectFailPopup.class), R.id.iconic_iv_close);
        assertEquals(IconicConnectState.ICONIC_CONNECT_ERROR, VpnState.connectState.getValue());
        assertEquals(home.getString(R.string.iconic_connect), text(R.id.iconic_tv_home_connect));
        tap();
        press(shown(ConnectFailPopup.class), R.id.iconic_tv_change_server);
        tap();
        ConnectFailPopup popup = shown(ConnectFailPopup.class);
        // The node is swapped while the popup is open, so relink connects with node 2, whose
        // server names remote 127.0.0.4.
        VpnState.selectedNode = VpnState.nodeList.get(2);
        press(popup, R.id.iconic_tv_relink);
        awaitState(IconicConnectState.ICONIC_CONNECTED);
        assertTrue(VpnState.selectedServer.getCustomInfo().contains("remote 127.0.0.4"));
        assertTrue(recorded("1", 1));
    }

    /**
     * With a server chosen but no network, the tap shows NetworkFailPopup instead of connecting;
     * cancel leaves ICONIC_INIT with no event, and retry once the network is back connects.
     */
    @Test
    public void noNetworkShowsPopupWhoseRetryConnectsAndCancelCloses() throws Exception {
        assertFalse(VpnState.selectedServer.getCustomInfo().isEmpty());
        network(false);
        tap();
        press(shown(NetworkFailPopup.class), R.id.iconic_tv_cancel);
        settle();
        assertEquals(IconicConnectState.ICONIC_INIT, VpnState.connectState.getValue());
        assertTrue(connectEvents("1").isEmpty());
        tap();
        NetworkFailPopup popup = shown(NetworkFailPopup.class);
        network(true);
        press(popup, R.id.iconic_tv_retry);
        awaitState(IconicConnectState.ICONIC_CONNECTED);
        assertTrue(recorded("1", 1));
    }

    @Test
    public void engineByteCountsShowAsSpeeds() throws Exception {
        assertEquals("0 B/s", text(R.id.iconic_tv_home_down_speed));
        connect();
        // The speeds come from the engine's byte counts, so the label is awaited rather than read
        // right after connecting.
        assertTrue(Backend.await(() -> "24.0KB/s".equals(text(R.id.iconic_tv_home_down_speed))));
        assertEquals("6.0KB/s", text(R.id.iconic_tv_home_up_speed));
    }

    /**
     * A second tap while the permission request is open must start no new request and show no
     * popup; later, a click right after closing the disconnect popup, without tap's wait, falls
     * inside the one-second window and is dropped.
     */
    @Test
    public void tapsWhileConnectingOrWithinASecondAreDropped() throws Exception {
        ShadowVpnService.setPrepareResult(new Intent("android.net.VpnService"));
        tap();
        assertTrue(Backend.await(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
        Intent prepare = shadowOf(home).getNextStartedActivityForResult().intent;
        tap();
        settle();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertNull(dialog(DisconnectPopup.class));
        assertEquals(IconicConnectState.ICONIC_CONNECTING, VpnState.connectState.getValue());

        shadowOf(home).receiveResult(prepare, Activity.RESULT_OK, null);
        awaitState(IconicConnectState.ICONIC_CONNECTED);
        tap();
        press(shown(DisconnectPopup.class), R.id.iconic_iv_close);
        view(R.id.iconic_tv_home_connect).performClick();
        settle();
        assertNull(dialog(DisconnectPopup.class));
        tap();
        shown(DisconnectPopup.class);
    }

    /**
     * Follows IconicConnectInfoService from its start by the home screen through connect and
     * disconnect, checking its locale, its timer and the text of notification 100020.
     */
    @Test
    public void connectionInfoServiceNotificationFollowsConnectAndDisconnect() throws Exception {
        // The test expects languageType 6 to give the service a Japanese locale.
        AppPreferences.holder.getInstance().editPreferences().putInt("languageType", 6).commit();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> new ComponentName(home, IconicConnectInfoService.class).equals(i.getComponent())).findFirst().orElseThrow();
        IconicConnectInfoService service = Robolectric.buildService(IconicConnectInfoService.class, started).create().get();
        assertEquals("ja", service.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(home.getString(R.string.iconic_notification_tap_to_connect), shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        ShadowNotificationManager notifications = shadowOf(home.getSystemService(NotificationManager.class));

        // Counters are set before connecting so the timer's reads start from 5000 and 3000 bytes;
        // the next tick then sees 2048 and 1536 more, shown as 2.0KB/s and 1.5KB/s.
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(3000);
        connect();
        assertTrue(service.timer instanceof ConnectInfoTimer);
        CountDownTimer running = service.timer;
        ShadowTrafficStats.setTotalRxBytes(5000 + 2048);
        ShadowTrafficStats.setTotalTxBytes(3000 + 1536);
        // A broadcast with connect_type 1 while connected must leave the running timer in place
        // rather than start a new one.
        home.sendBroadcast(new Intent("update_connect_info_broadcast").putExtra("connect_type", 1));
        idle(1000);
        assertSame(running, service.timer);
        long elapsed = service.elapsedMillis;
        Notification tick = notifications.getNotification(100020);
        assertEquals(home.getString(R.string.iconic_main_connected), tick.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(util.AppUtils.formatDuration(elapsed / 1000) + "  ↓ 2.0KB/s  ↑ 1.5KB/s", tick.extras.getString(Notification.EXTRA_TEXT));
        // With the counters unchanged the next ticks see zero deltas and show "0 B/s", while
        // elapsedMillis, durationMillis minus the time left, keeps growing.
        idle(2000);
        assertTrue(service.elapsedMillis >= elapsed + 2000);
        assertEquals(util.AppUtils.formatDuration(service.elapsedMillis / 1000) + "  ↓ 0 B/s  ↑ 0 B/s",
                notifications.getNotification(100020).extras.getString(Notification.EXTRA_TEXT));

        tap();
        press(shown(DisconnectPopup.class), R.id.iconic_tv_confirm);
        awaitState(IconicConnectState.ICONIC_NOT_CONNECTED);
        idle(100);
        // Disconnecting must clear the timer, zero the elapsed time and put back the
        // tap-to-connect title.
        assertNull(service.timer);
        assertEquals(0, service.elapsedMillis);
        assertEquals(home.getString(R.string.iconic_notification_tap_to_connect), notifications.getNotification(100020).extras.getString(Notification.EXTRA_TITLE));
        service.onDestroy();
        home.sendBroadcast(new Intent("update_connect_info_broadcast"));
        idle(100);
        assertNull(service.timer);
    }
}
