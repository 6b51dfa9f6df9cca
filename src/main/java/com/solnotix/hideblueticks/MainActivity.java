/*
 * Main screen that lists captured notifications in tabs: "All" always, plus WhatsApp, Messenger
 * and Instagram according to the settings switches in the shared "secret" preferences. A receiver
 * registered on the first resume gets broadcasts carrying a package_name extra. It fans each one
 * out to refresh callbacks that other code registers through the four setters, and it may also
 * post an alert notification. The options menu opens settings (after an interstitial ad when one
 * is ready), confirms per-tab deletion, shows rating, toggles the status notification and topic
 * subscription, and opens the privacy page or a share chooser. onCreate and onResume send the user
 * to the permission screen whenever listener access is missing.
 */
package com.solnotix.hideblueticks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.solnotix.hideblueticks.adapter.TabPagerAdapter;
import com.solnotix.hideblueticks.fragment.AllFragment;
import com.solnotix.hideblueticks.fragment.InstagramFragment;
import com.solnotix.hideblueticks.fragment.MessengerFragment;
import com.solnotix.hideblueticks.fragment.WhatsAppFragment;
import com.solnotix.hideblueticks.helper.NotificationReader1;
import com.solnotix.hideblueticks.helper.RatingDialog;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before setupPager and the tab restore. The receiver also reads it, and
     * it is registered later, in onResume.
     */
    SharedPreferences prefs;
    ViewPager viewPager;
    private TabLayout tabLayout;

    //interface
    private AllRefreshCallback allListener;
    /**
     * Each of these callbacks stays null until its setter is called. The receiver skips a null
     * callback.
     */
    private WhatsAppRefreshCallback whatsAppListener;
    private InstagramRefreshCallback instagramListener;
    private MessengerRefreshCallback messengerListener;

    /**
     * Used as the action of the receiver's IntentFilter, so any sender must broadcast with exactly
     * this string.
     */
    public static String packageName = "com.solnotix.hideblueticks";
    private NotificationReceiver receiver;
    public Context context = this;

    //Reklam
    private InterstitialAd interstitialAd;

    /**
     * For each broadcast, the All callback runs whenever it is registered. A tab callback runs
     * only when its switch is on and the package matches. A high-priority alert is posted while
     * the notification preference is true.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Notfication göndermek için açılan servicedan gelen bild dizisini okuyo
            if (intent != null) {
                // The broadcast must carry extras with a package_name string, because every
                // comparison below calls equals on it.
                String getPackage = intent.getExtras().getString("package_name");
                boolean showMessengerTab = prefs.getBoolean("messenger_switch", true);
                boolean showWhatsAppTab = prefs.getBoolean("whatsapp_switch", true);
                boolean showInstagamTab = prefs.getBoolean("instagram_switch", true);
                if (getAllListener() != null)
                    getAllListener().onAllChanged();
                if (showWhatsAppTab && getPackage.equals("com.whatsapp") && getWhatsAppListener() != null)
                    getWhatsAppListener().onWhatsAppChanged();
                // Both the full and the lite Messenger package names map to the same tab.
                if (showMessengerTab && (getPackage.equals("com.facebook.mlite") || getPackage.equals("com.facebook.orca"))
                        && getMessengerListener() != null)
                    getMessengerListener().onMessengerChanged();
                if (showInstagamTab && getPackage.equals("com.instagram.android") && getInstagramListener() != null)
                    getInstagramListener().onInstagramChanged();
                // Posted with id 2 on its own high-importance channel "2", separate from the id 1
                // low-priority status notification that the menu toggle posts.
                if (prefs.getBoolean("notification", true))
                    showNotification(getString(R.string.notification_title),
                            getString(R.string.notification_text_2), 2, Notification.PRIORITY_HIGH
                            , NotificationManager.IMPORTANCE_HIGH);
            }
        }
    }

    private AlertDialog.Builder createDialog(String title, String message) {
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message);
    }

    /**
     * The All tab is always added first, at position 0, and confirmDelete relies on that. The
     * others follow in WhatsApp, Messenger, Instagram order, each only when its switch is on. For
     * example, with Messenger off the positions are All 0, WhatsApp 1, Instagram 2.
     */
    private void setupPager(ViewPager viewPager) {
        boolean showMessengerTab = prefs.getBoolean("messenger_switch", true);
        boolean showWhatsAppTab = prefs.getBoolean("whatsapp_switch", true);
        boolean showInstagamTab = prefs.getBoolean("instagram_switch", true);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllFragment(), getString(R.string.all));
        if (showWhatsAppTab)
            adapter.addFragment(new WhatsAppFragment(), "WhatsApp");
        if (showMessengerTab)
            adapter.addFragment(new MessengerFragment(), "Messenger");
        if (showInstagamTab)
            adapter.addFragment(new InstagramFragment(), "Instagram");

        viewPager.setAdapter(adapter);
    }

    /**
     * The id also serves as the channel id: id 2 posts on channel "2" and id 1 on channel "1".
     * Tapping the notification opens MainActivity in a new, cleared task.
     */
    private void showNotification(String title, String text, int id, int priority, int channelImportance) {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        String NOTIFICATION_CHANNEL_ID = id + "";
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setLargeIcon(largeIcon);
        builder.setPriority(priority);
        builder.setContentIntent(pendingIntent);

        // Tapping the notification does not remove it.
        builder.setAutoCancel(false);

        // Channels exist only from Android O onward. Calling createNotificationChannel again with
        // the same id does not change an existing channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "description";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "seq", channelImportance);
            mChannel.setDescription(description);
            // For high importance the builder also gets defaults 3, which is
            // Notification.DEFAULT_SOUND (1) plus DEFAULT_VIBRATE (2), and vibration is enabled on
            // the channel.
            if (channelImportance == NotificationManager.IMPORTANCE_HIGH) {
                builder.setDefaults(3);
                builder.setPriority(channelImportance);
                mChannel.enableVibration(true);
                builder.setVibrate(new long[]{});
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            notificationManager.notify(id, builder.build());
        } else {
            // Before O, NotificationCompat ignores the channel id given to the builder.
            NotificationManagerCompat.from(this).notify(id, builder.build());
        }
    }

    /**
     * Position 0 always clears the whole table. Other tabs are matched by title text, because
     * their positions shift with the settings switches. The query, position and title go to
     * ClearNotificationsListener on the positive button. Cancelling or touching outside only
     * closes the dialog.
     */
    private void confirmDelete() {
        int selectedIndex = tabLayout.getSelectedTabPosition();
        String tabTitle = tabLayout.getTabAt(selectedIndex).getText().toString();
        String query = "";
        String message = "";
        if (selectedIndex == 0) {
            query = "DELETE FROM notifications;";
            message = getString(R.string.confirm_all);
        } else if (tabTitle.equalsIgnoreCase("WhatsApp")) {
            query = "delete from notifications where package_name='com.whatsapp';";
            message = getString(R.string.confirm_whatsapp);
        } else if (tabTitle.equalsIgnoreCase("Messenger")) {
            query = "delete from notifications where package_name='com.facebook.orca' or package_name='com.facebook.mlite';";
            message = getString(R.string.confirm_messenger);
        } else if (tabTitle.equalsIgnoreCase("Instagram")) {
            query = "delete from notifications where package_name='com.instagram.android';";
            message = getString(R.string.confirm_instagram);
        }
        AlertDialog.Builder dialog = createDialog(getString(R.string.confirm_title), message);
        dialog.setPositiveButton(getString(R.string.confirm_pos), new ClearNotificationsListener(this, query, selectedIndex, tabTitle))
                .setNegativeButton(getString(R.string.confirm_neg), new MainCancelListener(this))
                .show().setCanceledOnTouchOutside(true);
    }

    /**
     * NotificationReceiver calls this for every broadcast, whatever the package.
     */
    public interface AllRefreshCallback {
        void onAllChanged();
    }

    final AllRefreshCallback getAllListener() {
        return allListener;
    }

    /**
     * NotificationReceiver calls this only for com.whatsapp broadcasts, and only while the
     * WhatsApp tab is enabled.
     */
    public interface WhatsAppRefreshCallback {
        void onWhatsAppChanged();
    }

    final WhatsAppRefreshCallback getWhatsAppListener() {
        return whatsAppListener;
    }

    /**
     * NotificationReceiver calls this for either Messenger package, and only while the Messenger
     * tab is enabled.
     */
    public interface MessengerRefreshCallback {
        void onMessengerChanged();
    }

    final MessengerRefreshCallback getMessengerListener() {
        return messengerListener;
    }

    /**
     * NotificationReceiver calls this only for com.instagram.android broadcasts, and only while
     * the Instagram tab is enabled.
     */
    public interface InstagramRefreshCallback {
        void onInstagramChanged();
    }

    final InstagramRefreshCallback getInstagramListener() {
        return instagramListener;
    }

    /**
     * GONE removes the banner from the layout, so the space it took is also freed.
     */
    final void hideAdBanner() {
        findViewById(R.id.main_adView).setVisibility(View.GONE);
    }

    /**
     * finish() removes this screen, so pressing back on the permission screen does not return
     * here.
     */
    private void openPermissionScreen() {
        Intent intent = new Intent(this, NotificationPermActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    /**
     * The secure setting lists the enabled listeners as flattened component names separated by
     * colons. A substring match on this app's reader component decides the result, and a null
     * setting counts as not enabled.
     */
    private boolean isNotificationListenerEnabled() {
        ComponentName notificationListenerComponent = new ComponentName(this, NotificationReader1.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(notificationListenerComponent.flattenToString());
    }

    /**
     * A new instance is built and loaded only when there is none yet or isLoaded() returns false;
     * otherwise the existing one is kept.
     */
    final void loadInterstitialAd() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * After the settings are applied, the fetch runs with a cache expiry of 3600 seconds (one
     * hour), or 0 when developer mode reports on. MainActivityRemoteConfigCallback receives the
     * result.
     */
    private void setupRemoteConfig() {
        final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder configBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        configBuilder.setDeveloperModeEnabled(false);
        remoteConfig.setConfigSettings(configBuilder.build());
        remoteConfig.setDefaults(R.xml.firebase_defaults);
        // Fetches within this many seconds of the last successful one may be answered from the
        // cache.
        long cacheExpiration = 3600;

        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new MainActivityRemoteConfigCallback(this, remoteConfig));
    }

    /**
     * Runs on every onCreate. The frequency comes from the rate_frequency preference (default 3)
     * and the threshold is 4 stars. RatingDialog decides how these values control the dialog.
     */
    private void showRateDialog() {
        RatingDialog.ActionDialogListeners dialog = new RatingDialog.ActionDialogListeners(this);
        dialog.setFrequency(prefs.getInt("rate_frequency", 3));
        dialog.setThreshold(4f);
        dialog.setRatingBarColor(R.color.colorYellow);
        dialog.setTransitionCallback(new MainActivityTransitionCallback(this));
        dialog.setProgressCallback(new MainActivityProgressCallback(this));
        dialog.setStringCallback(new MainActivityStringCallback(this));
        Dialog created_dialog = dialog.build();
        created_dialog.show();
    }

    /**
     * The menu variant: it sets no frequency and uses a separate set of callback classes.
     */
    private void showSimpleRateDialog() {
        RatingDialog.ActionDialogListeners dialog = new RatingDialog.ActionDialogListeners(this);
        dialog.setThreshold(4f);
        dialog.setRatingBarColor(R.color.colorYellow);
        dialog.setTransitionCallback(new MainActivityStateCallback(this));
        dialog.setProgressCallback(new MainActivityViewCallback(this));
        dialog.setStringCallback(new MainActivityTextCallback(this));
        Dialog created_dialog = dialog.build();
        created_dialog.show();
    }

    /**
     * Disabling and then re-enabling the listener component makes the system unbind and bind the
     * service again. DONT_KILL_APP keeps this process alive through both changes.
     */
    private void resetNotificationListener() {
        PackageManager pm = getPackageManager();
        final ComponentName componentName = new ComponentName(this, NotificationReader1.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public void setAllListener(AllRefreshCallback allListener) {
        this.allListener = allListener;
    }

    public void setInstagramListener(InstagramRefreshCallback instagramListener) {
        this.instagramListener = instagramListener;
    }

    public void setMessengerListener(MessengerRefreshCallback messengerListener) {
        this.messengerListener = messengerListener;
    }

    public void setWhatsAppListener(WhatsAppRefreshCallback whatsAppListener) {
        this.whatsAppListener = whatsAppListener;
    }

    /**
     * On Android N and later, an explicit rebind request is added after the component toggle.
     * Older versions rely on the toggle alone.
     */
    public void rebindNotificationService() {
        resetNotificationListener();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(new ComponentName(getApplicationContext(), NotificationReader1.class));
        }
    }

    /**
     * The order matters: prefs must be set before setupPager and the tab restore read it. The
     * TabLayout is linked to the pager before the adapter is set, so its tabs are filled when the
     * adapter arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When access is missing, the permission screen starts and this activity finishes, but the
        // rest of onCreate still runs.
        if (isNotificationListenerEnabled() == false)
            openPermissionScreen();

        AdView mAdView = findViewById(R.id.main_adView);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.addTestDevice("android_studio:ad_template");
        mAdView.loadAd(adRequest.build());

        loadInterstitialAd();

        // Every screen shares this preferences file.
        prefs = getSharedPreferences("secret", MODE_PRIVATE);

        //Viewpage  ve taplayout

        viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages on each side alive, so with at most four tabs no page's fragment
        // is destroyed by swiping.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        setupPager(viewPager);

        // The saved position can exceed the current tab count after switches are turned off. For
        // example, a saved 3 with only two tabs leaves the default selection and stores 0.
        int lastTabPosition = prefs.getInt("lastTabPosition", 0);
        if (tabLayout.getTabCount() > lastTabPosition)
            tabLayout.getTabAt(lastTabPosition).select();
        else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("lastTabPosition", 0);
            editor.apply();
        }

        // The topic subscription follows the same notification preference that the menu toggle
        // writes, with default true.
        if (prefs.getBoolean("notification", true))
            com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("bildirim");

        setupRemoteConfig();

        showRateDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar
        getMenuInflater().inflate(R.menu.menu_main, menu);
        ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_item_share));

        prefs = getSharedPreferences("secret", MODE_PRIVATE);
        MenuItem notf = menu.findItem(R.id.menu_action_notf);
        // The checkbox mirrors the stored preference, which defaults to true, so the toggle in
        // onOptionsItemSelected starts from the saved state.
        notf.setChecked(prefs.getBoolean("notification", true));

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is still null if the activity was destroyed before its first resume.
        if (receiver != null)
            unregisterReceiver(receiver);
        // Every destroy also toggles and rebinds the listener service.
        rebindNotificationService();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_settings:
                // The listener is attached before show(), so it receives this ad's events. When no
                // ad is loaded, settings opens directly.
                interstitialAd.setAdListener(new MainActivityAdListener(this));
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else
                    startActivity(new Intent(this, SettingsActivity.class));
                return true;

            case R.id.menu_item_delete:
                confirmDelete();
                return true;

            case R.id.menu_action_rate:
                showSimpleRateDialog();
                return true;

            case R.id.menu_action_notf:
                prefs = getSharedPreferences("secret", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // isChecked holds the state before this tap. Checked means turning off: the topic
                // is dropped, all of this app's notifications are cancelled, and false is stored.
                // Unchecked means turning on: the id 1 low-priority status notification is posted
                // and true is stored.
                if (item.isChecked()) {
                    com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic("bildirim"); // bildirimdegn çık
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                    } else {
                        NotificationManagerCompat.from(this).cancelAll();
                    }
                    editor.putBoolean("notification", false);
                    item.setChecked(false);
                } else {
                    showNotification(getString(R.string.notification_title), getString(R.string.notification_text), 1, Notification.PRIORITY_MIN
                            , NotificationManager.IMPORTANCE_LOW);
                    editor.putBoolean("notification", true);
                    item.setChecked(true);
                }
                editor.apply();
                // After each toggle the item gets an empty action view, the collapse flag and a
                // listener that turns down expansion.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                item.setActionView(new View(this));
                item.setOnActionExpandListener(new ActionExpandListener(this));

                // Returning false lets the normal menu handling of this item continue.
                return false;

            case R.id.menu_privacy:
                String url = "https://privacy.example/policy";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                return true;

            case R.id.menu_item_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                sendIntent.setType("text/plain");
                // The share_text string is offered as plain text through the system chooser,
                // titled with the share string.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * On return from a stopped state, the activity finishes and starts its own intent again
     * without transition animations. onCreate then runs anew, and the tabs are rebuilt from the
     * current switches.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on the first resume with the package name as the action, matching what the
        // receiver expects; onDestroy unregisters it.
        if (receiver == null) {
            receiver = new NotificationReceiver();
            registerReceiver(receiver, new IntentFilter(packageName));
        }
        // Checked on every resume, so revoking access in system settings sends the user back to
        // the permission screen.
        if (!isNotificationListenerEnabled())
            openPermissionScreen();
    }
}
