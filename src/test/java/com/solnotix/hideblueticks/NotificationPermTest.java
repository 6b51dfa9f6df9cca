/*
 * Robolectric tests of the notification-access screen and of MainActivity's redirect to it. Access
 * is granted through TestSupport.grantAccess, which writes NotificationReader1 into the secure
 * setting enabled_notification_listeners. Stored rows are read back through TestSupport.rows from
 * the notifications table of the afhmdb database. Each test reads started activities from the
 * Robolectric shadow queue, so every start must be consumed in order.
 */
package com.solnotix.hideblueticks;

import static com.solnotix.hideblueticks.TestSupport.grantAccess;
import static com.solnotix.hideblueticks.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermTest {

    @Test
    public void welcomeRowIsStoredOnceAndButtonAndImageOpenAccessSettings() {
        NotificationPermActivity screen = Robolectric.buildActivity(NotificationPermActivity.class).setup().get();
        // A second launch of the screen must not add another welcome row; the singleton list on
        // the next line would fail if it did.
        Robolectric.buildActivity(NotificationPermActivity.class).setup();
        assertEquals(Collections.singletonList("secret|Ninja Reader|" + screen.getString(R.string.bot_message)), rows());
        // Without access, setup alone starts nothing; the screen waits for the user.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // performClick runs the listener at once, and each click queues one intent that
        // getNextStartedActivity removes, so the second check sees only the image's intent.
        screen.findViewById(R.id.auth_btn).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.notf_image).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void mainScreenWithoutAccessSendsTheUserHereAndIsDestroyedCleanly() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(NotificationPermActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        // destroy must finish without throwing even though the activity already finished inside
        // create.
        main.destroy();
    }

    @Test
    public void movesOnToMainScreenOnceAccessIsGranted() {
        ActivityController<NotificationPermActivity> controller =
                Robolectric.buildActivity(NotificationPermActivity.class).setup();
        // Access is granted only while paused, so it is the check made on resume, not the first
        // start, that moves the user on.
        controller.pause();
        grantAccess();
        controller.resume();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
