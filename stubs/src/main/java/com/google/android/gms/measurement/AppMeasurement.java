// Stand-in for the measurement service: keeps user properties and conditional user properties in
// memory and records nothing while data collection is off. Logged events only fire the
// conditional properties waiting for them.
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AppMeasurement {
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<ConditionalUserProperty> conditional = new ArrayList<>();
    private boolean enabled;

    private AppMeasurement(boolean enabled) {
        this.enabled = enabled;
    }

    public static AppMeasurement a(Context context, Bundle options) {
        return new AppMeasurement(options.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public synchronized void b(boolean enabled) {
        this.enabled = enabled;
    }

    // Names starting with "_" are internal.
    public synchronized Map<String, Object> a(boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (includeInternal || !entry.getKey().startsWith("_")) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    // A null value removes the property; new ones are refused past the maximum.
    public synchronized void a(String origin, String name, Object value) {
        if (!enabled) {
            return;
        }
        if (value == null) {
            userProperties.remove(name);
        } else if (userProperties.containsKey(name)
                || userProperties.size() < getMaxUserProperties(origin)) {
            userProperties.put(name, value);
        }
    }

    /**
     * The params bundle is ignored and the event itself is not kept; the real measurement service
     * records each logged event with its params.
     */
    public synchronized void logEventInternal(String origin, String name, Bundle params) {
        if (!enabled) {
            return;
        }
        for (ConditionalUserProperty property : conditional) {
            if (name.equals(property.triggerEventName)) {
                a(property.origin, property.name, property.value);
            }
        }
    }

    public synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
        if (!enabled) {
            return;
        }
        clearConditionalUserProperty(property.origin, property.name, null);
        conditional.add(property);
        if (property.triggerEventName == null) {
            a(property.origin, property.name, property.value);
        }
    }

    public synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin,
            String prefix) {
        List<ConditionalUserProperty> result = new ArrayList<>();
        for (ConditionalUserProperty property : conditional) {
            if (Objects.equals(origin, property.origin)
                    && (prefix == null || property.name.startsWith(prefix))) {
                result.add(property);
            }
        }
        return result;
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }

    // A null name clears all of the origin's conditional properties.
    public synchronized void clearConditionalUserProperty(String origin, String name,
            Bundle params) {
        conditional.removeIf(property -> Objects.equals(origin, property.origin)
                && (name == null || name.equals(property.name)));
    }

    /**
     * Only four fields are kept here; the real class also carries timing fields, such as the
     * trigger timeout and the time to live, that this stub has no use for.
     */
    public static class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
    }
}
