// Stand-in for the mobile ads SDK's ad request and its builder. No network: it only carries the
// test device ids that the builder was given.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        // Adds a test device id.
        public a_2 c(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public d_2 a() {
            return new d_2(new ArrayList<>(testDevices));
        }
    }
}
