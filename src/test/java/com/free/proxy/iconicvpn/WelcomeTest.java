/*
 * Tests the first launch with no seeded preferences. The welcome activity shows FirstLaunchDialog,
 * and clicking agree loads three nodes, selects the first, and opens home. The install is then
 * recorded with a save_user event and a stored install time.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.core.AppPreferences;
import app.core.VpnState;
import dialog.FirstLaunchDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * Both annotations are on one method, so the backend is cleared before and after each test.
     */
    @Before
    @After
    public void reset() {
        Backend.reset();
    }

    private static Intent nextStarted(IconicWelcomeActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAcceptLoadsNodesRecordsInstallAndOpensHome() throws Exception {
        Backend.start();
        IconicWelcomeActivity activity = Robolectric.buildActivity(IconicWelcomeActivity.class).setup().get();
        Backend.await(() -> false == activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof FirstLaunchDialog);

        // Agreeing is what starts loading and the move to home.
        dialog.requireView().findViewById(R.id.iconic_tv_first_agree).performClick();
        assertTrue(Backend.await(() -> activity.isFinishing()));
        assertEquals(IconicHomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(3, VpnState.nodeList.size());
        // With no earlier choice, the first loaded node is the selected one.
        assertEquals(VpnState.nodeList.get(0), VpnState.selectedNode);
        assertTrue(VpnState.selectedServer.getCustomInfo().contains("remote " + VpnState.selectedNode.getSiteIp()));
        // The install is recorded after home opens, so it is polled. Any exception while reading
        // the records counts as not yet, and polling continues.
        assertTrue(Backend.await(() -> {
            try {
                return ((List<?>) Backend.records().get("installs")).size() == 1;
            } catch (Exception e) {
                return false;
            }
        }));
        Map<String, Object> records = Backend.records();
        // The first recorded event must be the save_user work item.
        assertEquals("save_user", ((Map<?, ?>) ((List<?>) records.get("events")).get(0)).get("workName"));
        // A positive stored install time shows that the app saved it after recording the install.
        assertTrue(AppPreferences.holder.getInstance().preferences.getLong("iconicInstallTime", 0) > 0);
    }
}
