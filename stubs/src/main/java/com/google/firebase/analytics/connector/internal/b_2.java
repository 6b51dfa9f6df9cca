// Stand-in for the analytics connector's checks and conversions. Origins: "fcm", "fiam", "frc".
// Names start with a letter (a leading "_" marks reserved internal names), letters, digits and
// "_" only, event names and param keys up to 40 characters, user property names up to 24; a name
// prefixed with an origin ("fcm_...") belongs to that origin; at most 25 params.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.a.a_2;

import java.util.Set;
import java.util.regex.Pattern;

public final class b_2 {
    private static final Set<String> ORIGINS = Set.of("fcm", "fiam", "frc");
    private static final Pattern NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*");

    public static boolean a(String origin) {
        return ORIGINS.contains(origin);
    }

    // An event name and its param keys.
    public static boolean a(String name, Bundle params) {
        if (!valid(name, 40)) {
            return false;
        }
        if (params != null) {
            for (String key : params.keySet()) {
                if (!valid(key, 40)) {
                    return false;
                }
            }
        }
        return true;
    }

    // The origin may log this event.
    public static boolean a(String origin, String name, Bundle params) {
        return owns(origin, name) && params.size() <= 25;
    }

    // The origin may set this user property.
    public static boolean a(String origin, String name) {
        return valid(name, 24) && owns(origin, name);
    }

    public static boolean a(a_2.a_3 property) {
        return property != null && a(property.origin) && a(property.origin, property.name)
                && (property.triggerEventName == null || valid(property.triggerEventName, 40));
    }

    public static AppMeasurement.ConditionalUserProperty b(a_2.a_3 property) {
        AppMeasurement.ConditionalUserProperty result = new AppMeasurement.ConditionalUserProperty();
        result.origin = property.origin;
        result.name = property.name;
        result.value = property.value;
        result.triggerEventName = property.triggerEventName;
        return result;
    }

    public static a_2.a_3 a(AppMeasurement.ConditionalUserProperty property) {
        a_2.a_3 result = new a_2.a_3();
        result.origin = property.origin;
        result.name = property.name;
        result.value = property.value;
        result.triggerEventName = property.triggerEventName;
        return result;
    }

    private static boolean valid(String name, int maxLength) {
        return name != null && name.length() <= maxLength && NAME.matcher(name).matches();
    }

    private static boolean owns(String origin, String name) {
        for (String other : ORIGINS) {
            if (!other.equals(origin) && name.startsWith(other + "_")) {
                return false;
            }
        }
        return true;
    }
}
