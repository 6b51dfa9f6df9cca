/*
 * Robolectric tests of the splash screen's timing, with virtual time on the main looper driven by
 * TestSupport.idle. The first page shows; after four seconds the second page and the next button
 * appear, and after four more the button gets one animation. Next leads to
 * NotificationPermActivity without notification access and to MainActivity with it. With
 * show_splash set to false in the "secret" preferences, the screen starts MainActivity by itself
 * after four seconds, once, and never shows the second page.
 */
package com.solnotix.hideblueticks;

import static com.solnotix.hideblueticks.TestSupport.grantAccess;
import static com.solnotix.hideblueticks.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void secondPageAfterFourSecondsThenNextShakes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View next = splash.findViewById(R.id.splash_next_btn);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first_splash_linear).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.second_splash_linear).getVisibility());
        assertEquals(View.GONE, next.getVisibility());

        // idleFor runs every main-looper task due within four seconds of virtual time.
        idle(4);
        assertEquals(View.GONE, splash.findViewById(R.id.first_splash_linear).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.second_splash_linear).getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        // No animation yet: the shake is only due four seconds after the page switch.
        assertTrue(shadowOf(next).getAnimations().isEmpty());

        idle(4);
        // The shadow records each animation started on the view, so a size of one means exactly
        // one shake so far.
        assertEquals(1, shadowOf(next).getAnimations().size());
    }

    @Test
    public void nextGoesToPermissionScreenWithoutAccessAndToMainWithIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(4);
        splash.findViewById(R.id.splash_next_btn).performClick();
        assertEquals(NotificationPermActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A fresh splash is built after granting and waited out again, so next is pressed on its
        // second page.
        grantAccess();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(4);
        splash.findViewById(R.id.splash_next_btn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSplashItMovesOnByItself() {
        grantAccess();
        TestSupport.context().getSharedPreferences("secret", 0).edit().putBoolean("show_splash", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts at setup; the move waits on the looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(4);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read is null, so only one activity was started, not one per timer tick.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The second page stays hidden when the splash is turned off.
        assertEquals(View.GONE, splash.findViewById(R.id.second_splash_linear).getVisibility());
    }
}
