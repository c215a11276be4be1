/*
 * Tests the welcome screen on a later launch. Before each test the preferences are seeded so that
 * "first" is false and a start time is stored, and the backend is reset before and after. Each
 * test may start a backend, launches IconicWelcomeActivity, and then polls with Backend.await for
 * an asynchronous result. The result is either assertOpensHome (the activity finishes into home
 * with nodes loaded and a server chosen) or assertStays (the activity stays, with a popup or a tip
 * toast).
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import app.core.AppPreferences;
import app.core.Session;
import app.core.VpnState;
import app.nodelist.ui.NoSupportPopup;

@RunWith(RobolectricTestRunner.class)
public class WelcomePathsTest {
    @Before
    public void laterLaunch() {
        // Resets first as well, so the test never depends on backend state or records left by
        // whatever ran before it.
        reset();
        // Setting first=false selects the later-launch path, and testLaterLaunch checks that no
        // fragment is shown. 4242 is a marker that the later-launch test expects to find copied
        // into VpnState.startTime.
        AppPreferences.holder.getInstance().editPreferences().putBoolean("first", false).putLong("iconicStartTime", 4242L).commit();
    }

    @After
    public void reset() {
        Backend.reset();
    }

    private static IconicWelcomeActivity launch() {
        // setup() drives the activity through create, start and resume, so its loading has begun
        // on return. The results arrive later, which is why the callers poll.
        return Robolectric.buildActivity(IconicWelcomeActivity.class).setup().get();
    }

    private static void assertOpensHome(IconicWelcomeActivity activity) throws Exception {
        assertTrue(Backend.await(activity::isFinishing));
        assertEquals(IconicHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, VpnState.nodeList.size());
        assertTrue(VpnState.selectedServer.getCustomInfo().contains("remote " + VpnState.selectedNode.getSiteIp()));
    }

    private static void assertStays(IconicWelcomeActivity activity) {
        // Checked at once, with no polling: the activity is still open and started nothing.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterLaunchRestoresStartTimeLoadsAndOpensHome() throws Exception {
        // With no arguments the backend is started on its default data.
        Backend.start();
        IconicWelcomeActivity activity = launch();
        // The start time is restored during the launch itself, so it is checked before any
        // waiting.
        assertEquals(4242L, VpnState.startTime);
        assertOpensHome(activity);
        // On this path neither the first-launch dialog nor the no-support popup was shown.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        // The records map gives numbers as doubles, so one issued token reads as 1.0. Unlike the
        // first launch in WelcomeTest, a later launch records no install.
        assertEquals(1.0, Backend.records().get("tokens"));
        assertTrue(((List<?>) Backend.records().get("installs")).isEmpty());
    }

    @Test
    public void blockedCountryShowsNoSupportUnlessDeviceIsAllowListed() throws Exception {
        // The blocked list is US, and the next line confirms that the session country is US, so
        // the first launch must take the blocked branch.
        Backend.start("-Diconic.blocked=US");
        assertEquals("US", Session.iconicCountry);
        IconicWelcomeActivity blocked = launch();
        assertTrue(Backend.await(() -> !blocked.getSupportFragmentManager().getFragments().isEmpty()));
        Fragment popup = blocked.getSupportFragmentManager().getFragments().get(0);
        assertTrue(popup instanceof NoSupportPopup);
        assertStays(blocked);
        // Nothing is loaded while the country is blocked.
        assertTrue(VpnState.nodeList.isEmpty());
        // Runs two seconds of posted main-thread work so the popup is settled before its OK button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        popup.requireView().findViewById(R.id.iconic_tv_ok).performClick();
        // Clicking OK finishes the welcome activity.
        assertTrue(blocked.isFinishing());

        // This brand and model are expected to be allow-listed, so the same blocked country now
        // reaches home.
        ShadowBuild.setBrand("Pixel");
        ShadowBuild.setModel("Stub");
        assertOpensHome(launch());
    }

    @Test
    public void failingLoadShowsTipAndStays() throws Exception {
        // No backend is running yet, so loading fails. The tip is expected to name the loopback
        // address 127.0.0.1.
        IconicWelcomeActivity noServer = launch();
        assertTrue(Backend.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertStays(noServer);

        Backend.start();
        // A bogus token valid for another 86,400,000 ms (one day) is expected to be sent as-is
        // instead of a fresh one, so the backend answers "token invalid or expired".
        AppPreferences.holder.getInstance().editPreferences().putString("iconicToken", "bogus")
                .putLong("iconicTokenTime", System.currentTimeMillis() + 86_400_000L).commit();
        IconicWelcomeActivity refused = launch();
        assertTrue(Backend.await(() -> "token invalid or expired".equals(ShadowToast.getTextOfLatestToast())));
        assertStays(refused);
        assertTrue(VpnState.nodeList.isEmpty());

        // The config loads but the node list answers code 500: its message is the tip.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/backend-data.json"))).getAsJsonObject();
        // Drops the node list from a copy of the default data, leaving the config intact.
        data.remove("nodes");
        // The edited data goes to a temporary file whose path is passed to Backend.start.
        Path noNodes = Files.writeString(Files.createTempFile("backend-data", ".json"), data.toString());
        Backend.start(noNodes.toString());
        // Removes the bogus token so a real one is fetched, and only the node list request fails.
        AppPreferences.holder.getInstance().editPreferences().remove("iconicToken").commit();
        IconicWelcomeActivity nodeError = launch();
        assertTrue(Backend.await(() -> "internal error".equals(ShadowToast.getTextOfLatestToast())));
        assertStays(nodeError);
        assertTrue(VpnState.nodeList.isEmpty());
    }
}
