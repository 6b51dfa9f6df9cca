// Stand-in for the mobile ads SDK's ad listener: the base of the app's ad callbacks. No ad
// service is rebuilt here; the stand-in interstitial calls onAdClosed() when its blank ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
