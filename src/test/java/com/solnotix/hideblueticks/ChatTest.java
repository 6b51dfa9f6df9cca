/*
 * Opens ChatActivity with a title and a package in the intent extras over three stored rows. It
 * checks the list shown, the reload after a new post, the up item, the reply item and deletion.
 * setUp stores two Ann rows out of time order plus one Bob row, so both the ordering and the
 * filtering by title are under test. Each test opens its own activity through open().
 */
package com.solnotix.hideblueticks;

import static com.solnotix.hideblueticks.TestSupport.column;
import static com.solnotix.hideblueticks.TestSupport.context;
import static com.solnotix.hideblueticks.TestSupport.post;
import static com.solnotix.hideblueticks.TestSupport.press;
import static com.solnotix.hideblueticks.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final long now = System.currentTimeMillis();
    /**
     * Three days earlier: 3 × 24 × 3600 × 1000 = 259,200,000 ms, which keeps the old row off
     * today's date.
     */
    private final long old = now - 3L * 24 * 3600 * 1000;

    @Before
    public void setUp() {
        post("com.whatsapp", "Ann", "second", now);
        // Inserted after the newer row, so an oldest-first list has to reorder the rows rather
        // than follow insertion order.
        post("com.whatsapp", "Ann", "first", old);
        post("com.whatsapp", "Bob", "other", now);
    }

    private static ChatActivity open(String title, String packageName) {
        Intent intent = new Intent(context(), ChatActivity.class)
                .putExtra("title", title).putExtra("packageName", packageName);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheConversationOldestFirstReloadsOnABroadcastAndUpGoesBack() throws Exception {
        ChatActivity chat = open("Ann", "com.whatsapp");
        assertEquals("Ann", chat.getActionBar().getTitle());
        assertEquals(Arrays.asList("first", "second"), column(chat.findViewById(R.id.chat_recycler_view), R.id.chat_message));
        // Expected label for the old row: formatting as yyyy.MM.dd and parsing back drops the time
        // of day, and then the locale's short date style is applied. Today's row is expected as
        // HH:mm instead.
        String oldDate = DateFormat.getDateInstance(DateFormat.SHORT).format(
                new SimpleDateFormat("yyyy.MM.dd").parse(new SimpleDateFormat("yyyy.MM.dd").format(new Date(old))));
        assertEquals(Arrays.asList(oldDate, new SimpleDateFormat("HH:mm").format(new Date(now))),
                column(chat.findViewById(R.id.chat_recycler_view), R.id.chat_time));

        post("com.whatsapp", "Ann", "third", now + 1);
        // The third row appears without reopening the activity, so the post alone must reach the
        // open screen.
        assertEquals(Arrays.asList("first", "second", "third"),
                column(chat.findViewById(R.id.chat_recycler_view), R.id.chat_message));

        // The home id sent through the options panel stands for the up arrow, and the activity
        // must finish.
        chat.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void replyOpensTheAppTheConversationCameFromButNotForTheWelcomeRow() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.Main";
        // Registers a launcher activity for com.whatsapp so the reply item has something to
        // resolve and start.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(launcher, info);

        ChatActivity chat = open("Ann", "com.whatsapp");
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_reply_chat));
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.Main"),
                shadowOf(chat).getNextStartedActivity().getComponent());

        // The title and package pair that the test name calls the welcome row. Reply must start
        // nothing here.
        ChatActivity welcome = open("Ninja Reader", "secret");
        welcome.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_reply_chat));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesTheConversationAfterConfirmingAndCancelKeepsIt() {
        ChatActivity chat = open("Ann", "com.whatsapp");
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_delete_chat));
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancel leaves all three rows in place.
        assertEquals(3, rows().size());

        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_delete_chat));
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirm removes only Ann's WhatsApp rows: Bob's row stays and the open list becomes
        // empty.
        assertEquals(Collections.singletonList("com.whatsapp|Bob|other"), rows());
        assertTrue(column(chat.findViewById(R.id.chat_recycler_view), R.id.chat_message).isEmpty());
    }
}
