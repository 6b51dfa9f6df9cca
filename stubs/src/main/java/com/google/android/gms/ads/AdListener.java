// Stand-in for the mobile ads SDK's ad listener: the base of the app's ad callbacks. No ad
// service is rebuilt here; the stand-in interstitial (h) calls a() when its blank ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    // The ad was closed.
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
