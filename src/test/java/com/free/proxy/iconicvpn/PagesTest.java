/*
 * Walks the app's secondary screens under Robolectric: the more menu, about, help, privacy,
 * settings, map and session result pages. Each is hosted by IconicFragmentActivity and chosen by a
 * type string in the launch intent's bundle. The helpers chain: home() builds the home screen,
 * tap() clicks a view and returns the intent it started, page() builds the host from that intent
 * and checks which fragment it shows, and backFinishes() checks that the back control ends it.
 * Pages that show a node address need home(true), which runs the welcome screen against the
 * started test backend; Backend is reset around every test.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.free.proxy.iconicvpn.ui.activity.IconicFragmentActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppPreferences;
import app.core.AppState;
import app.core.VpnState;
import app.nodelist.ui.LoadPopup;
import constants.FragmentTypes;
import fragment.ContentFragment;
import fragment.PageFragment;
import iconic.fragment.IconicReportFragment;
import iconic.fragment.MapFragment;
import iconic.fragment.MoreFragment;
import iconic.fragment.PrivacyFragment;
import iconic.fragment.SettingFragment;
import nav.Pages;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Before
    public void reset() {
        Backend.reset();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /**
     * Advances the main looper two seconds so delayed work posted during startup has run before
     * the next click or read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * With false the home screen is built directly and no backend is started, which is enough for
     * pages that never ask it for data.
     */
    private static IconicHomeActivity home(boolean withNodes) throws Exception {
        if (!withNodes) {
            return Robolectric.buildActivity(IconicHomeActivity.class).setup().get();
        }
        Backend.start();
        AppPreferences.holder.getInstance().editPreferences().putBoolean("first", false).commit();
        IconicWelcomeActivity welcome = Robolectric.buildActivity(IconicWelcomeActivity.class).setup().get();
        assertTrue(Backend.await(welcome::isFinishing));
        return Robolectric.buildActivity(IconicHomeActivity.class, started()).setup().get();
    }

    /**
     * Pops the next started-activity intent recorded on the application, so each call consumes one
     * and returns null when none was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent tap(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
        return started();
    }

    private static IconicFragmentActivity page(Intent intent, Class<? extends Fragment> shows) {
        IconicFragmentActivity page = Robolectric.buildActivity(IconicFragmentActivity.class, intent).setup().get();
        // Only the first fragment is checked, so the host must add the page fragment before any
        // others.
        assertTrue(shows.isInstance(page.getSupportFragmentManager().getFragments().get(0)));
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserting the page is still running before the click shows the finish comes from the back
     * control and not from startup.
     */
    private static void backFinishes(IconicFragmentActivity page, int id) {
        assertFalse(page.isFinishing());
        tap(page, id);
        assertTrue(page.isFinishing());
    }

    private static IconicFragmentActivity more() throws Exception {
        return page(tap(home(false), R.id.iconic_iv_home_set), MoreFragment.class);
    }

    @Test
    public void moreRowsOpenAboutPrivacyAndSettingsFromIconLabelAndRow() throws Exception {
        IconicFragmentActivity more = more();
        // For each menu entry the icon, the label and the whole row container are all expected to
        // open the same page type.
        Map<Integer, String> rows = Map.of(R.id.iconic_iv_more_about, "content", R.id.iconic_tv_more_about, "content",
                R.id.iconic_v_about_us_parent, "content", R.id.iconic_iv_more_privacy, "privacy", R.id.iconic_tv_more_privacy, "privacy",
                R.id.iconic_v_privacy_policy_parent, "privacy", R.id.iconic_iv_more_setting, "setting",
                R.id.iconic_tv_more_setting, "setting", R.id.iconic_v_setting_parent, "setting");
        for (Map.Entry<Integer, String> row : rows.entrySet()) {
            Intent intent = tap(more, row.getKey());
            assertEquals(IconicFragmentActivity.class.getName(), intent.getComponent().getClassName());
            // The page type travels as a string under typeKey inside a bundle stored under
            // bundleKey, which is what IconicFragmentActivity reads to pick its fragment.
            assertEquals(row.getValue(), intent.getBundleExtra(FragmentTypes.bundleKey).getString(FragmentTypes.typeKey));
        }
        backFinishes(more, R.id.iconic_iv_more_back);
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        IconicFragmentActivity about = page(tap(more(), R.id.iconic_tv_more_about), ContentFragment.class);
        // The shown version must equal the package's versionName and also be non-empty, so an
        // empty versionName fails the second check.
        assertEquals(about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName, text(about, R.id.iconic_tv_content_version));
        assertFalse(text(about, R.id.iconic_tv_content_version).isEmpty());
        backFinishes(about, R.id.iconic_iv_content_back);
    }

    @Test
    public void helpFromHome() throws Exception {
        IconicFragmentActivity help = page(tap(home(false), R.id.iconic_iv_home_help), PageFragment.class);
        assertEquals(help.getString(R.string.iconic_page_title), text(help, R.id.iconic_tv_page_title));
        backFinishes(help, R.id.iconic_iv_page_back);
    }

    @Test
    public void privacyLoadsPolicyWithJavaScriptAndKeepsLinks() throws Exception {
        IconicFragmentActivity privacy = page(tap(more(), R.id.iconic_tv_more_privacy), PrivacyFragment.class);
        WebView web = privacy.findViewById(R.id.iconic_web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://app.vpn-provider.example/privacyPolicy.html", shadowOf(web).getLastLoadedUrl());
        // A followed link is loaded in the same WebView, and the null from started() shows that no
        // other activity was launched for it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.vpn-provider.example/terms.html");
        assertEquals("https://app.vpn-provider.example/terms.html", shadowOf(web).getLastLoadedUrl());
        assertNull(started());
        backFinishes(privacy, R.id.iconic_iv_back);
    }

    @Test
    public void settingsShowSwitchesAndLabels() throws Exception {
        IconicFragmentActivity settings = page(tap(more(), R.id.iconic_iv_more_setting), SettingFragment.class);
        assertEquals(settings.getString(R.string.iconic_setting_auto), text(settings, R.id.iconic_tv_setting_auto));
        assertEquals(settings.getString(R.string.iconic_setting_push), text(settings, R.id.iconic_tv_setting_push));
        // Both switch rows and the language row must be visible; isShown also requires every
        // ancestor to be visible.
        for (int id : new int[]{R.id.iconic_switch_auto, R.id.iconic_switch_lan, R.id.iconic_switch_push, R.id.iconic_tv_setting_lan}) {
            assertTrue(settings.findViewById(id).isShown());
        }
        backFinishes(settings, R.id.iconic_iv_setting_back);
    }

    @Test
    public void mapShowsLoadingThenSelectedNodeIp() throws Exception {
        Intent intent = tap(home(true), R.id.iconic_iv_home_map);
        // The activity is only created, not started, so the lifecycle callback can be registered
        // before the map fragment's loading popup starts.
        ActivityController<IconicFragmentActivity> controller = Robolectric.buildActivity(IconicFragmentActivity.class, intent).create();
        List<Fragment> loading = new ArrayList<>();
        // Registered recursively so child fragments such as the loading popup are reported too;
        // each LoadPopup that starts is recorded.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof LoadPopup) {
                    loading.add(f);
                }
            }
        }, true);
        IconicFragmentActivity map = controller.start().resume().visible().get();
        MapFragment fragment = (MapFragment) map.getSupportFragmentManager().getFragments().get(0);
        assertTrue(((WebView) map.findViewById(R.id.iconic_map_web)).getSettings().getJavaScriptEnabled());
        assertTrue(Backend.await(() -> text(map, R.id.iconic_tv_map_ip).equals("127.0.0.2")));
        assertEquals("San Francisco, United States", text(map, R.id.iconic_tv_map_location));
        // The loading popup must have started exactly once, be the one the map fragment holds, and
        // be removed once the address is shown.
        assertEquals(List.of(fragment.getLoadPopup()), loading);
        assertFalse(fragment.getLoadPopup().isAdded());
        backFinishes(map, R.id.iconic_iv_map_back);
    }

    @Test
    public void resultAfterSessionShowsStoredTimeThenClearsItAndTotals() throws Exception {
        IconicHomeActivity home = home(true);
        // 3_725_000 ms is 1 h 2 min 5 s, so the report time reads 01:02:05; only "01:02:0" is
        // checked to allow a few seconds to pass during the test.
        AppPreferences.holder.getInstance().editPreferences().putLong("iconicStartTime", System.currentTimeMillis() - 3_725_000).commit();
        // Stored totals: 3 * 1048576 bytes formats as 3.0MB/s and 1536 bytes as 1.5KB/s.
        VpnState.bytesDown = 3 * 1048576;
        VpnState.bytesUp = 1536;
        IconicHomeActivity.openFragmentWithDefaults(home, Pages.result);
        IconicFragmentActivity result = page(started(), IconicReportFragment.class);
        assertTrue(text(result, R.id.iconic_tv_report_time).startsWith("01:02:0"));
        // Opening the result must reset the stored start time to 0 rather than remove it; a
        // removed key would return the default -1.
        assertEquals(0, AppPreferences.holder.getInstance().preferences.getLong("iconicStartTime", -1));
        assertEquals("3.0MB/s", text(result, R.id.iconic_tv_report_download_speed));
        assertEquals("1.5KB/s", text(result, R.id.iconic_tv_report_upload_speed));
        assertTrue(Backend.await(() -> text(result, R.id.iconic_tv_report_ip).equals("127.0.0.2")));
        assertEquals("San Francisco, United States", text(result, R.id.iconic_tv_report_location));
        backFinishes(result, R.id.iconic_iv_back);
    }

    @Test
    public void resultWhileConnectedShowsLiveSpeedsAndTime() throws Exception {
        IconicHomeActivity home = home(true);
        // Binding the engine and the VPN service brings up a connected session, so the result page
        // reads live values instead of stored ones.
        Backend.bindEngine();
        home.bindVpnService();
        assertTrue(Backend.await(() -> AppState.vpnConnected));
        home.openFragmentActivity(Pages.result, AppUtils.connectedArgs());
        IconicFragmentActivity result = page(started(), IconicReportFragment.class);
        // Set after the page opens so the live timer picks it up on a later update; one await
        // covers time, speeds and address together because they arrive asynchronously.
        VpnState.startTime = System.currentTimeMillis() - 3_725_000;
        assertTrue(Backend.await(() -> text(result, R.id.iconic_tv_report_time).startsWith("01:02:0")
                && text(result, R.id.iconic_tv_report_download_speed).equals("24.0KB/s")
                && text(result, R.id.iconic_tv_report_upload_speed).equals("6.0KB/s")
                && text(result, R.id.iconic_tv_report_ip).equals("127.0.0.2")));
        backFinishes(result, R.id.iconic_iv_back);
    }

    @Test
    public void emptyOrUnknownTypeFinishes() {
        Bundle unknown = new Bundle();
        unknown.putString(FragmentTypes.typeKey, "unknown");
        Bundle empty = new Bundle();
        empty.putString(FragmentTypes.typeKey, "");
        // An unknown type, an empty type and a missing bundle must each finish the host without
        // adding any fragment.
        for (Bundle bundle : new Bundle[]{unknown, empty, null}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconicFragmentActivity.class);
            if (bundle != null) {
                intent.putExtra(FragmentTypes.bundleKey, bundle);
            }
            IconicFragmentActivity page = Robolectric.buildActivity(IconicFragmentActivity.class, intent).setup().get();
            assertTrue(page.isFinishing());
            assertTrue(page.getSupportFragmentManager().getFragments().isEmpty());
        }
    }
}
