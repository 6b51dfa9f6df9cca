/*
 * Posts four notifications through TestSupport and checks that only the two from listed packages
 * that carry text become stored rows and broadcasts.
 */
package com.solnotix.hideblueticks;

import static com.solnotix.hideblueticks.TestSupport.post;
import static com.solnotix.hideblueticks.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    @Test
    public void messagesOfTheChatAppsAreStoredAndBroadcast() {
        post("com.whatsapp", "Ann", "hi", 1000);
        post("com.facebook.mlite", "Bob", "yo", 2000);
        // Dropped because the package is not one of the listed ones.
        post("com.example.other", "Eve", "spam", 3000);
        // Dropped even though the package is listed, because the text is null.
        post("com.instagram.android", "Cy", null, 4000);

        assertEquals(Arrays.asList("com.whatsapp|Ann|hi", "com.facebook.mlite|Bob|yo"), rows());
        List<Intent> sent = shadowOf(TestSupport.context()).getBroadcastIntents();
        assertEquals(2, sent.size());
        // Index 1 is the second broadcast, the one for the mlite post, so its action and extra
        // must come from that notification.
        assertEquals(MainActivity.packageName, sent.get(1).getAction());
        assertEquals("com.facebook.mlite", sent.get(1).getStringExtra("package_name"));
    }
}
