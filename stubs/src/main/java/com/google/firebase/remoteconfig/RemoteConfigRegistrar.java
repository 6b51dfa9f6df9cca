// Stand-in for the remote config registrar: one client per app, made on first use.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.e;
import com.google.firebase.components.j;
import com.google.firebase.components.q;

import java.util.List;

public class RemoteConfigRegistrar implements j {
    @Override
    public List<e<?>> getComponents() {
        return List.of(new e<FirebaseRemoteConfig>(e.LAZY, true,
                c -> new FirebaseRemoteConfig(c.a(Context.class)),
                List.of(new q(Context.class, true)), FirebaseRemoteConfig.class));
    }
}
