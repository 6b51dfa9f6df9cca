// Stand-in for the Firebase analytics connector interface: events, user properties and
// conditional user properties logged on behalf of other Firebase libraries (an origin).
package com.google.firebase.analytics.a;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface a_2 {
    Map<String, Object> a(boolean includeInternal);

    void a(a_3 conditionalUserProperty);

    void a(String origin, String name, Bundle params);

    void a(String origin, String name, Object value);

    List<a_3> b(String origin, String prefix);

    int c(String origin);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    // A user property set once its trigger event is logged (at once without one).
    class a_3 {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
    }
}
