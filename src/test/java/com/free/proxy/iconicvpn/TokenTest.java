/*
 * Checks the access-token flow: fetching a token from the test backend, refusing a bad one on
 * connect, and deciding expiry from the stored token and its time. The token and its expiry live
 * in preferences under "iconicToken" and "iconicTokenTime". storeToken writes both, and
 * BaseViewModel reads them. Backend.records supplies the backend's "tokens" figure, 1.0 after one
 * fetch and 0.0 after a refused connect.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.proxy.iconicvpn.bean.IconicConnectState;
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

import app.base.BaseViewModel;
import app.core.AppPreferences;
import app.core.VpnState;
import app.iconic.welcome.IconicHomeModel;
import app.iconic.welcome.WelcomeModel;
import rentaro.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private static final long MINUTE = 60_000L;

    /**
     * Carrying both annotations, this one method resets the backend before and after each test.
     */
    @Before
    @After
    public void reset() {
        Backend.reset();
    }

    private static void storeToken(String token, long time) {
        AppPreferences.holder.getInstance().editPreferences().putString("iconicToken", token).putLong("iconicTokenTime", time).commit();
    }

    @Test
    public void fetchTokenStoresTokenAndExpiryThenSucceeds() throws Exception {
        Backend.start();
        WelcomeModel model = Robolectric.buildActivity(IconicWelcomeActivity.class).setup().get().welcomeModel;
        // A one-slot array lets the anonymous callback record its result; success is stored as a
        // Throwable carrying "success", so the one slot can hold either outcome.
        Throwable[] outcome = new Throwable[1];
        BaseViewModel.requestToken(model, new LoadCallback() {
            @Override public void onSuccess() { outcome[0] = new Throwable("success"); }
            @Override public void onError(Throwable e) { outcome[0] = e; }
        });
        assertTrue(Backend.await(() -> outcome[0] != null));
        assertEquals("success", outcome[0].getMessage());
        AppPreferences prefs = AppPreferences.holder.getInstance();
        assertEquals(32, prefs.getToken().length());
        // The stored time is an expiry, more than an hour ahead of now.
        assertTrue(prefs.preferences.getLong("iconicTokenTime", 0) > System.currentTimeMillis() + 60 * MINUTE);
        assertEquals(1.0, Backend.records().get("tokens"));
        assertFalse(BaseViewModel.isTokenExpired(model));
    }

    @Test
    public void badTokenIsRefusedAndConnectFails() throws Exception {
        Backend.start();
        storeToken("bogus-token", System.currentTimeMillis() + 24 * 60 * MINUTE);
        // With no server chosen and a stored but unknown token, connecting must end in the error
        // state, leave the server unset and keep the old token without fetching a new one.
        VpnState.selectedServer = null;
        VpnState.selectedNode = new Gson().fromJson("{\"bearOut\":\"node-us-1\",\"siteIp\":\"127.0.0.2\"}", IconicNodeInfo.class);
        IconicHomeModel model = Robolectric.buildActivity(IconicHomeActivity.class).setup().get().homeModel;
        model.startIconicService();
        assertTrue(Backend.await(() -> VpnState.connectState.getValue() == IconicConnectState.ICONIC_CONNECT_ERROR));
        assertEquals(null, VpnState.selectedServer);
        assertEquals("bogus-token", AppPreferences.holder.getInstance().getToken());
        assertEquals(0.0, Backend.records().get("tokens"));
    }

    @Test
    public void tokenExpiresWhenMissingOrWithinFiveMinutes() {
        WelcomeModel model = new WelcomeModel();
        long now = System.currentTimeMillis();
        // An empty token counts as expired even an hour before its time; with a real token, 4
        // minutes left counts as expired and 10 minutes does not, so the cut-off lies between
        // them.
        storeToken("", now + 60 * MINUTE);
        assertTrue(BaseViewModel.isTokenExpired(model));
        storeToken("t", now + 4 * MINUTE);
        assertTrue(BaseViewModel.isTokenExpired(model));
        storeToken("t", now + 10 * MINUTE);
        assertFalse(BaseViewModel.isTokenExpired(model));
    }
}
