// Stand-in for the Firebase remote config client: settings, defaults from an XML resource, fetch
// and activate. There is no config server here: a fetch succeeds with no values, so reads fall
// back to the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import c.a.c.d_2;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return d_2.a().a(FirebaseRemoteConfig.class);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    // <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>
    public void setDefaults(int xmlResId) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Info getInfo() {
        return new Info(settings);
    }

    // The cache expiry has nothing to keep: every fetch reaches the (empty) server.
    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetched = new HashMap<>();
        return new Task<>(true);
    }

    // Makes the last fetched values the active ones; false when nothing was fetched since.
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.getOrDefault(key, "");
    }

    public boolean getBoolean(String key) {
        return getString(key).toLowerCase().matches("1|true|t|yes|y|on");
    }

    public static class Info {
        private final FirebaseRemoteConfigSettings settings;

        Info(FirebaseRemoteConfigSettings settings) {
            this.settings = settings;
        }

        public FirebaseRemoteConfigSettings getConfigSettings() {
            return settings;
        }
    }
}
