// Stand-in for the Firebase start-up hook: starts the default Firebase app with the application.
package com.google.firebase.provider;

import android.app.Application;

import c.a.c.d_2;

public class FirebaseInitApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        d_2.a(this);
    }
}
