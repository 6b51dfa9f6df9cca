// Stand-in for the remote config settings (developer mode) and their builder.
package com.google.firebase.remoteconfig;

public class h {
    private final boolean developerMode;

    h(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean c() {
        return developerMode;
    }

    public static class a_2 {
        private boolean developerMode;

        public a_2 a(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public h a() {
            return new h(developerMode);
        }
    }
}
