/*
 * Robolectric test of how the settings switches reach MainActivity. With access granted, a main
 * screen is started and then stopped. The switches on the settings screen are turned off and read
 * back from the "secret" shared preferences, and home finishes the screen. Restarting the stopped
 * main screen must start a fresh MainActivity, whose tab strip then has two tabs with Messenger
 * second.
 */
package com.solnotix.hideblueticks;

import static com.solnotix.hideblueticks.TestSupport.context;
import static com.solnotix.hideblueticks.TestSupport.grantAccess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.widget.Switch;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchesAreSavedAndTheMainTabsFollowOnReturn() {
        grantAccess();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Stopped but not destroyed, so restart later takes the restart path of the same instance.
        main.pause().stop();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.settings_title), settings.getActionBar().getTitle());
        Switch whatsapp = settings.findViewById(R.id.whatsapp_switch);
        assertTrue(whatsapp.isChecked());
        whatsapp.setChecked(false);
        ((Switch) settings.findViewById(R.id.instagram_switch)).setChecked(false);
        // The default is true, so reading false proves the switch wrote and committed its value
        // before the screen was left.
        assertFalse(context().getSharedPreferences("secret", 0).getBoolean("whatsapp_switch", true));
        // A home item passed through onMenuItemSelected stands for the action bar's up button.
        settings.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());

        main.restart();
        Intent again = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // The restarted screen only sends an intent, so a new activity is built from that intent
        // to read its tabs.
        TabLayout tabs = Robolectric.buildActivity(MainActivity.class, again).setup().get().findViewById(R.id.tablayout);
        // Expected tab count and order once the WhatsApp and Instagram switches are off.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Messenger", tabs.getTabAt(1).getText().toString());
    }
}
