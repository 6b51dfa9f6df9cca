/*
 * Runs MainActivity under Robolectric over three stored rows and checks the tab lists, the
 * broadcast receiver, navigation to chat and settings, and deletion. It also checks the
 * notification toggle, the rating dialog, the privacy and share items, and the preference values
 * written at start. setUp stores Ann on WhatsApp at 3000 and two Bob rows on Messenger at 1000 and
 * 2000, so newest-first grouping puts Ann before Bob and shows Bob once. The prefs field reads the
 * same "secret" file that RatingDialog counts in.
 */
package com.solnotix.hideblueticks;

import static com.solnotix.hideblueticks.TestSupport.column;
import static com.solnotix.hideblueticks.TestSupport.context;
import static com.solnotix.hideblueticks.TestSupport.grantAccess;
import static com.solnotix.hideblueticks.TestSupport.post;
import static com.solnotix.hideblueticks.TestSupport.press;
import static com.solnotix.hideblueticks.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        grantAccess();
        prefs = context().getSharedPreferences("secret", 0);
        post("com.whatsapp", "Ann", "hi", 3000);
        post("com.facebook.orca", "Bob", "yo", 1000);
        post("com.facebook.orca", "Bob", "again", 2000);
    }

    /**
     * Each call builds and sets up a new activity, so repeated calls count as separate starts.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The menu is inflated again on every call, so an item's checked state reflects the activity
     * at that moment rather than an earlier copy.
     */
    private static MenuItem item(MainActivity main, int id) {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        return menu.findItem(id);
    }

    private static void select(MainActivity main, int id) {
        main.onOptionsItemSelected(item(main, id));
    }

    @Test
    public void tabsListConversationsGroupedByTitleNewestFirstAndTheLastTabIsSelectedAgain() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("WhatsApp", tabs.getTabAt(1).getText().toString());
        View all = main.findViewById(R.id.all_recycler_view);
        // Grouped by title, newest first: Ann's row at 3000 beats Bob's newest at 2000, and Bob's
        // two rows make a single entry.
        assertEquals(Arrays.asList("Ann", "Bob"), column(all, R.id.all_title));
        assertEquals(Arrays.asList("WhatsApp", "Messenger"), column(all, R.id.all_app_name));
        assertEquals(Collections.singletonList("Ann"), column(main.findViewById(R.id.my_recycler_view), R.id.title));
        assertEquals(Collections.singletonList("Bob"), column(main.findViewById(R.id.msg_recycler_view), R.id.msg_title));
        // Messenger has rows, so its empty text is hidden; Instagram has none, so its empty text
        // is shown.
        assertEquals(View.GONE, main.findViewById(R.id.msg_no_text).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ins_no_text).getVisibility());

        tabs.getTabAt(2).select();
        // A new activity reopens on the tab that was selected in the previous one.
        assertEquals(2, start().<TabLayout>findViewById(R.id.tablayout).getSelectedTabPosition());
    }

    @Test
    public void eachAppTabKeepsItsConversationWhenAnotherAppUsesTheSameTitle() {
        post("com.facebook.orca", "Ann", "hey", 4000);
        post("com.instagram.android", "Ann", "hello", 5000);
        MainActivity main = start();
        assertEquals(Collections.singletonList("Ann"), column(main.findViewById(R.id.my_recycler_view), R.id.title));
        // Messenger's Ann at 4000 comes before its Bob at 2000, while WhatsApp and Instagram each
        // list only their own Ann.
        assertEquals(Arrays.asList("Ann", "Bob"), column(main.findViewById(R.id.msg_recycler_view), R.id.msg_title));
        assertEquals(Collections.singletonList("Ann"), column(main.findViewById(R.id.ins_recycler_view), R.id.ins_title));
    }

    @Test
    public void aPauseAndResumeKeepsOneReceiver() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume();
        // After a pause and a resume exactly one receiver answers the app's action, so resuming
        // must not register a second one.
        assertEquals(1, shadowOf(context()).getReceiversForIntent(new Intent(MainActivity.packageName)).size());
    }

    @Test
    public void aBroadcastRefreshesTheTabsAndPostsANotificationWhileTheToggleIsOn() {
        MainActivity main = start();
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        post("com.instagram.android", "Cy", "hey", 4000);
        // Cy at 4000 is the newest row, so it leads the all list without the activity being
        // restarted.
        assertEquals(Arrays.asList("Cy", "Ann", "Bob"), column(main.findViewById(R.id.all_recycler_view), R.id.all_title));
        assertEquals(Collections.singletonList("Cy"), column(main.findViewById(R.id.ins_recycler_view), R.id.ins_title));
        assertEquals(View.GONE, main.findViewById(R.id.ins_no_text).getVisibility());
        // While the toggle is on, a broadcast posts notification id 2.
        assertNotNull(shadowOf(manager).getNotification(2));

        select(main, R.id.menu_action_notf);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        post("com.whatsapp", "Ann", "more", 5000);
        // With the toggle off, the earlier notification is cancelled and a new post adds none.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void everyThirdChatOpeningFromAnyListGoesThroughTheInterstitial() {
        post("com.instagram.android", "Cy", "hey", 4000);
        MainActivity main = start();
        int[][] lists = {{R.id.all_recycler_view, R.id.all_relative}, {R.id.my_recycler_view, R.id.wa_relative},
                {R.id.msg_recycler_view, R.id.msg_relative}, {R.id.ins_recycler_view, R.id.ins_relative}};
        String[] titles = {"Cy", "Ann", "Bob", "Cy"};
        // Expected chat_entry_count after each click is 1, then 2, then 0 because the third
        // opening resets it, then 1. The default of -1 in the read makes a missing key fail the
        // check.
        int[] counts = {1, 2, 0, 1};
        for (int i = 0; i < lists.length; i++) {
            // Clicks the first row of each list: the all list leads with Cy as the newest, then
            // come WhatsApp's Ann, Messenger's Bob and Instagram's Cy.
            main.findViewById(lists[i][0]).findViewById(lists[i][1]).performClick();
            Intent chat = shadowOf(main).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(titles[i], chat.getStringExtra("title"));
            assertEquals(counts[i], prefs.getInt("chat_entry_count", -1));
        }
    }

    @Test
    public void deleteClearsAllFromTheAllTabAndOneAppFromItsTab() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(2).select();
        // Tab 1 is WhatsApp, so tab 2 is the next app tab, and deleting there is expected to touch
        // only Messenger's rows.
        select(main, R.id.menu_item_delete);
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancel leaves all three rows in place.
        assertEquals(3, rows().size());
        select(main, R.id.menu_item_delete);
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirm leaves only the WhatsApp row. Messenger's empty text then shows, and the all
        // list drops Bob.
        assertEquals(Collections.singletonList("com.whatsapp|Ann|hi"), rows());
        assertEquals(View.VISIBLE, main.findViewById(R.id.msg_no_text).getVisibility());
        assertEquals(Collections.singletonList("Ann"), column(main.findViewById(R.id.all_recycler_view), R.id.all_title));

        tabs.getTabAt(0).select();
        select(main, R.id.menu_item_delete);
        press(AlertDialog.BUTTON_POSITIVE);
        // From tab 0 the delete removes every row, and each list's empty text shows.
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_no_text).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wa_no_text).getVisibility());
    }

    @Test
    public void settingsItemOpensSettingsThroughTheInterstitial() {
        MainActivity main = start();
        select(main, R.id.menu_action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The test expects the main banner view to be hidden after this item.
        assertEquals(View.GONE, main.findViewById(R.id.main_adView).getVisibility());
    }

    @Test
    public void notificationToggleOffCancelsAndOnPostsTheQuietNotification() {
        MainActivity main = start();
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        post("com.whatsapp", "Ann", "more", 5000);
        MenuItem toggle = item(main, R.id.menu_action_notf);
        // The toggle starts checked when no preference is stored.
        assertTrue(toggle.isChecked());
        main.onOptionsItemSelected(toggle);
        // The default of true in this read means a missing key would fail the check; only a stored
        // false passes.
        assertFalse(prefs.getBoolean("notification", true));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        toggle = item(main, R.id.menu_action_notf);
        assertFalse(toggle.isChecked());
        main.onOptionsItemSelected(toggle);
        // Likewise the default of false means only a stored true passes. Turning the toggle on
        // posts notification id 1 on channel "1" at low importance.
        assertTrue(prefs.getBoolean("notification", false));
        assertNotNull(shadowOf(manager).getNotification(1));
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("1").getImportance());
    }

    @Test
    public void ratingShowsAtEveryThirdStartAndFromTheMenu() {
        start();
        start();
        // The first two starts show no dialog and the third shows one. This is the pattern a
        // frequency of 3 gives in RatingDialog.show: counts 1 and 2 skip, 3 shows.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = start();
        Dialog third = ShadowDialog.getLatestDialog();
        assertTrue(third.isShowing());
        third.dismiss();
        select(main, R.id.menu_action_rate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The menu item shows a new dialog right away, not the one just dismissed.
        assertTrue(ShadowDialog.getLatestDialog() != third);
    }

    @Test
    public void aRatingAtTheThresholdOpensTheStoreAndOneUnderItAsksForFeedback() {
        MainActivity main = start();
        select(main, R.id.menu_action_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rating 4 takes the store branch: it starts an ACTION_VIEW whose data ends with the
        // package id, and the dialog closes.
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(4);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.solnotix.hideblueticks"));
        assertFalse(dialog.isShowing());

        select(main, R.id.menu_action_rate);
        dialog = ShadowDialog.getLatestDialog();
        // Rating 3 takes the feedback branch: nothing starts, and the added text box and button
        // appear. Pressing the button closes the dialog.
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(3);
        assertNull(shadowOf(main).getNextStartedActivity());
        find(dialog.getWindow().getDecorView(), EditText.class).setText("more tabs");
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Searches depth-first in child order. It returns the view itself if it matches, otherwise the
     * first match among its children, otherwise null. For a view that is not a ViewGroup the loop
     * ends at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void privacyOpensThePolicyAndShareOffersTheText() {
        MainActivity main = start();
        select(main, R.id.menu_privacy);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy", privacy.getDataString());
        select(main, R.id.menu_item_share);
        // The share item starts a chooser whose EXTRA_INTENT holds an ACTION_SEND carrying the
        // share text.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void remoteConfigValuesReachThePreferences() {
        // Checked before start, so the value read below must come from the start itself.
        assertFalse(prefs.contains("rate_frequency"));
        start();
        assertEquals(3, prefs.getInt("chat_ads_frequency", 0));
        assertEquals(3, prefs.getInt("app_ads_frequency", 0));
        assertEquals(3, prefs.getInt("rate_frequency", 0));
        // The first start writes 3 to all three frequency keys and true to show_splash.
        assertTrue(prefs.getBoolean("show_splash", false));
    }
}
