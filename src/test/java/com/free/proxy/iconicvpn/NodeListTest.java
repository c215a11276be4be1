/*
 * Drives the home screen's node-list popup under Robolectric in a German locale. It checks which
 * views open the popup, the localized names and ping delays it lists, sorting, refreshing from the
 * test backend and picking a node. Tests reach the home screen through the welcome screen after
 * Backend.start, or by building it directly. open() then clicks a view and returns the popup the
 * home model holds, and rows() reads the visible list back as "name delay" strings. Backend is
 * reset before and after each test so VpnState and preference changes do not carry over.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.proxy.iconicvpn.bean.IconicNodeInfo;
import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;
import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppPreferences;
import app.core.DelayComparator;
import app.core.VpnState;
import app.nodelist.ui.LoadPopup;
import app.nodelist.ui.NodeListPop;

/**
 * The de-rDE qualifier runs every test in German, which is why expected country names read
 * "Vereinigte Staaten" and "Deutschland".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class NodeListTest {
    @Before
    public void reset() {
        Backend.reset();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /**
     * Clears the "first" preference and runs the welcome screen against the started backend; once
     * it finishes, the intent it started builds the home screen, so the home sees the node list
     * the welcome step loaded.
     */
    private static IconicHomeActivity home() throws Exception {
        Backend.start();
        AppPreferences.holder.getInstance().editPreferences().putBoolean("first", false).commit();
        IconicWelcomeActivity welcome = Robolectric.buildActivity(IconicWelcomeActivity.class).setup().get();
        assertTrue(Backend.await(welcome::isFinishing));
        return Robolectric.buildActivity(IconicHomeActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    private static NodeListPop open(IconicHomeActivity home, int viewId) {
        // Two seconds of main-looper time let pending startup work settle before the click; the
        // plain idle afterwards runs the click's effects so the popup exists when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.homeModel.getNodeListPop();
    }

    private static List<String> rows(NodeListPop pop) {
        RecyclerView list = pop.requireView().findViewById(R.id.iconic_rcl_node_list);
        List<String> rows = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are counted, so the result reflects
        // what is laid out, not the adapter's full data.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.iconic_tv_item_name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.iconic_tv_item_delay)).getText());
        }
        return rows;
    }

    @Test
    public void barNameAndFlagOpenOnePopListingPingedNodesInAppLanguage() throws Exception {
        IconicHomeActivity home = home();
        for (int id : new int[]{R.id.iconic_v_vpn_node, R.id.iconic_tv_node_name, R.id.iconic_iv_node_flag}) {
            NodeListPop pop = open(home, id);
            // Each of the three views must open the popup as the only fragment, and the back
            // button must remove it before the next id is tried, otherwise the next pass would see
            // two fragments.
            assertEquals(List.of(pop), home.getSupportFragmentManager().getFragments());
            assertTrue(Backend.await(() -> rows(pop).equals(List.of("Vereinigte Staaten 0 ms", "Deutschland 0 ms", "Japan 0 ms"))));
            pop.requireView().findViewById(R.id.iconic_iv_node_list_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pop.isAdded());
        }
    }

    @Test
    public void sortByDelayRefreshFromBackendAndPickNode() throws Exception {
        IconicHomeActivity home = home();
        IconicNodeInfo us = VpnState.nodeList.get(0);
        // 256 is outside the IPv4 octet range, so pinging this node fails and its row shows 10000
        // ms rather than the 10001 passed to the constructor.
        VpnState.nodeList.set(0, new IconicNodeInfo(us.getBearOut(), us.getLikelyNameEn(), "256.0.0.2", 0, us.getNodeTitle(), List.of(), 10001));
        NodeListPop pop = open(home, R.id.iconic_v_vpn_node);
        // The await result is not asserted here; the assertEquals that follows reports the actual
        // rows if the wait ran out.
        Backend.await(() -> rows(pop).equals(List.of("Vereinigte Staaten 10000 ms", "Deutschland 0 ms", "Japan 0 ms")));
        assertEquals(List.of("Vereinigte Staaten 10000 ms", "Deutschland 0 ms", "Japan 0 ms"), rows(pop));

        pop.requireView().findViewById(R.id.iconic_iv_node_list_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sorting moves the slow node to the end while the two 0 ms nodes keep their relative
        // order.
        assertEquals(List.of("Deutschland 0 ms", "Japan 0 ms", "Vereinigte Staaten 10000 ms"), rows(pop));

        pop.requireView().findViewById(R.id.iconic_iv_node_list_refresh).performClick();
        // Runs the refresh's fragment transaction now so the loading popup is present as the
        // single child fragment.
        pop.getChildFragmentManager().executePendingTransactions();
        List<Fragment> children = pop.getChildFragmentManager().getFragments();
        assertTrue(children.size() == 1 && children.get(0) instanceof LoadPopup);
        // Once the loading popup is gone, the list is back in its unsorted order with the
        // backend's data; node 0's address has been replaced, so its delay drops to 0 ms.
        assertTrue(Backend.await(() -> pop.getChildFragmentManager().getFragments().isEmpty()
                && rows(pop).equals(List.of("Vereinigte Staaten 0 ms", "Deutschland 0 ms", "Japan 0 ms"))));
        assertEquals("127.0.0.2", VpnState.nodeList.get(0).getSiteIp());

        RecyclerView list = pop.requireView().findViewById(R.id.iconic_rcl_node_list);
        // Index 1 is the German row in the unsorted list; picking it closes the popup, sets
        // VpnState.selectedNode and renames the home screen's node label.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isAdded());
        assertEquals("node-de-1", VpnState.selectedNode.getBearOut());
        assertEquals("Deutschland", ((TextView) home.findViewById(R.id.iconic_tv_node_name)).getText().toString());
    }

    @Test
    public void pingLineParsingGivesAverageOrTenThousand() throws Exception {
        // Gson reads these unquoted keys leniently, and the nodes are added without starting the
        // backend, so only pinging decides each delay: no address and an out-of-range address both
        // give 10000 ms, loopback gives 0 ms.
        VpnState.nodeList.addAll(List.of(new Gson().fromJson(
                "[{siteIp:null,nodeTitle:{en:'Failing'}},{siteIp:'256.0.0.1',nodeTitle:{en:'Rejected'}},{siteIp:'127.0.0.4',nodeTitle:{en:'Loopback'}}]",
                IconicNodeInfo[].class)));
        NodeListPop pop = open(Robolectric.buildActivity(IconicHomeActivity.class).setup().get(), R.id.iconic_v_vpn_node);
        List<String> expected = List.of("Failing 10000 ms", "Rejected 10000 ms", "Loopback 0 ms");
        Backend.await(() -> rows(pop).equals(expected));
        assertEquals(expected, rows(pop));
    }

    @Test
    public void delayComparatorOrdersByDelay() {
        // With delays 5, 10 and 10, the comparator must order ascending and report the two equal
        // delays as 0.
        IconicNodeInfo[] nodes = new Gson().fromJson("[{iconicDelay:5},{iconicDelay:10},{iconicDelay:10}]", IconicNodeInfo[].class);
        DelayComparator<Object> comparator = new DelayComparator<>();
        assertTrue(comparator.compare(nodes[0], nodes[1]) < 0);
        assertEquals(0, comparator.compare(nodes[1], nodes[2]));
        assertTrue(comparator.compare(nodes[1], nodes[0]) > 0);
    }
}
