// Stand-in for the mobile ads SDK's interstitial ad. No ad service is rebuilt: a load succeeds at
// once with a blank ad, b() is true until it is shown, and c() "shows" it, which ends at once:
// the ad is no longer loaded and the listener hears a(), the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (!loaded)
            return;
        loaded = false;
        if (listener != null)
            listener.a();
    }
}
