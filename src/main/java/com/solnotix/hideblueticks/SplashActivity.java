/*
 * Splash and intro screen that decides where the app goes at start. The first onCreate fetches
 * remote config, starts an interstitial load and bolds key phrases in the intro texts. It then
 * schedules SplashRunnable (when show_splash is true, with the next button wired) or
 * SplashNavigationTask after splashDelay. onNextClicked either shows a loaded ad or moves on: to
 * MainActivity, after rebinding the listener service, when access is granted, otherwise to the
 * permission screen. The set*Handler methods swap the single ad listener on the interstitial.
 */
package com.solnotix.hideblueticks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solnotix.hideblueticks.helper.NotificationReader1;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private Button nextButton;
    /**
     * A new activity instance starts with false, so it always takes the setup branch of onCreate.
     */
    private boolean initialized = false;
    /**
     * Delay in milliseconds (4 seconds) used by all three postDelayed calls.
     */
    private static int splashDelay = 4000; //4 saniye

    InterstitialAd interstitialAd;
    SharedPreferences prefs;

    /**
     * Bolds the first case-insensitive occurrence of each phrase and skips phrases that are blank
     * or not found. For example, source "Hi Ninja Reader!" with phrase "ninja reader!" gives index
     * 3 and end 3 + 13 = 16.
     */
    private static SpannableStringBuilder boldMatches(String source, String... objects) {
        SpannableStringBuilder WordtoSpan = new SpannableStringBuilder(source);
        for (String object : objects) {
            if (object.length() > 0 && !object.trim().equals("")) {
                // Lowercasing in Locale.US keeps the match the same whatever the device language,
                // for example under Turkish dotted and dotless i rules.
                int index = source.toLowerCase(Locale.US).indexOf(object.toLowerCase(Locale.US));
                int end = index + object.toLowerCase(Locale.US).length();
                // A miss gives index -1, which this test skips.
                if (index >= 0 && end >= 0) {
                    WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), index, end, 0);
                }
            }
        }
        return WordtoSpan;
    }

    final void shakeNextButton() {
        Animation shake = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.shake);
        nextButton.startAnimation(shake);
    }

    /**
     * Rebinds the listener service before MainActivity starts, then finishes so that back does not
     * return to the splash.
     */
    final void openMainActivity() {
        rebindNotificationService();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    final void openPermissionActivity() {
        Intent intent = new Intent(this, NotificationPermActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * When isLoaded() is true, show() is called and navigation is left to the listener set just before.
     * Otherwise a new load starts and the user goes straight on.
     */
    final void onNextClicked() {
        // The loaded-ad listener is attached before show(), so it receives the events of the ad
        // shown here.
        setAdLoadedHandler();
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            // Starts a fresh load for later. This path does not wait for it before navigating.
            loadInterstitialAd();
            if (isNotificationListenerEnabled())
                openMainActivity();
            else
                openPermissionActivity();
        }
    }

    // Ends the first page, which shows while the app loads.
    final void stopLoading() {
        firstLayout.setVisibility(View.GONE);
    }

    /**
     * Swaps the loading page for the intro page and shows the next button, then schedules
     * SplashDelayedTask after splashDelay.
     */
    final void showSecondPage() {
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new SplashDelayedTask(this), splashDelay);
    }

    final boolean isNotificationListenerEnabled() {
        ComponentName notificationListenerComponent = new ComponentName(this, NotificationReader1.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(notificationListenerComponent.flattenToString());
    }


    /**
     * A loaded ad is kept, so a ready ad is not replaced by a new load.
     */
    final void loadInterstitialAd() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Unlike MainActivity, developer mode is not set here, so the value in the built settings
     * decides whether the expiry below becomes 0.
     */
    private void setupRemoteConfig() { // FİREBASE
        final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder configBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        remoteConfig.setConfigSettings(configBuilder.build());
        remoteConfig.setDefaults(R.xml.firebase_defaults);
        long cacheExpiration = 3600;

        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new SplashRemoteConfigCallback(this, remoteConfig));
    }

    /**
     * Each of these three methods replaces the single listener the interstitial holds, so only the
     * last one set receives the ad's events.
     */
    final void setAdClosedHandler() {
        interstitialAd.setAdListener(new SplashAdLoadListener(this));
    }

    final void setAdFailedHandler() {
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    private void setAdLoadedHandler() {
        interstitialAd.setAdListener(new SplashInterstitialAdListener(this));
    }

    /**
     * Used only when show_splash is true.
     */
    private void scheduleDelayedNext() {
        new Handler().postDelayed(new SplashRunnable(this), splashDelay);
    }

    private void resetNotificationListener() {
        PackageManager pm = getPackageManager();
        final ComponentName componentName = new ComponentName(this, NotificationReader1.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public void rebindNotificationService() {
        resetNotificationListener();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(new ComponentName(getApplicationContext(), NotificationReader1.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!initialized) {
            setContentView(R.layout.activity_splash);

            setupRemoteConfig(); //Fİrebase

            firstLayout = findViewById(R.id.first_splash_linear);
            secondLayout = findViewById(R.id.second_splash_linear);
            TextView top = findViewById(R.id.splash_top_txt);
            TextView middleBig = findViewById(R.id.splash_with_txt);
            TextView middleSmall = findViewById(R.id.splash_cong_txt);
            TextView howTxt = findViewById(R.id.splash_how_txt);
            TextView read = findViewById(R.id.splash_read_txt);
            nextButton = findViewById(R.id.splash_next_btn);

            top.setText(boldMatches(getString(R.string.splash_top), "Ninja Reader!"));
            middleSmall.setText(boldMatches(getString(R.string.splash_cong), "Congratulations!", "read your messages"));
            middleBig.setText(boldMatches(getString(R.string.splash_with), "anybody sees it!"));
            howTxt.setText(boldMatches(getString(R.string.splash_how), "works?"));
            // The last phrase begins with a newline, so it bolds only where the source has a line
            // break directly before "knowing!".
            read.setText(boldMatches(getString(R.string.splash_read), "The messages", "Ninja Reader", "read", "without", "\nknowing!"));

            prefs = getSharedPreferences("secret", MODE_PRIVATE);

            loadInterstitialAd();

            // When show_splash is false, the button gets no click listener and
            // SplashNavigationTask runs after the delay instead.
            if (prefs.getBoolean("show_splash", true)) {
                nextButton.setOnClickListener(new SplashContinueListener(this));
                scheduleDelayedNext();
            } else {
                new Handler().postDelayed(new SplashNavigationTask(this), splashDelay);
            }
            initialized = true;
        } else {
            if (isNotificationListenerEnabled())
                openMainActivity();
            else
                openPermissionActivity();
        }
    }

}
