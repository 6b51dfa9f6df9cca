// Stand-in for the Firebase component registrar: the components one library provides.
package com.google.firebase.components;

import java.util.List;

public interface j {
    List<e<?>> getComponents();
}
