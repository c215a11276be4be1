/*
 * Starts the app in Robolectric and checks it from the Application up: the companion holds the
 * same Application, the session language is "en", the manifest's launcher is the welcome screen,
 * and once set up that screen shows the app name.
 */
package com.free.proxy.iconicvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.Session;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherFromManifestResumesShowingWelcome() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IconicApp);
        assertEquals(app, IconicApp.companion.getApplication());
        assertEquals("en", Session.languageCode);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The class comes from the launch intent's component, so a manifest that names another
        // launcher fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(IconicWelcomeActivity.class, launcher);
        // setup() runs the activity through create, start and resume, so the check below sees the
        // view as shown after launch.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();

        View name = controller.get().findViewById(R.id.iconic_tv_welcome_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(app.getString(R.string.iconic_app_name), ((android.widget.TextView) name).getText().toString());
    }
}
