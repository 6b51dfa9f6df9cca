// Stand-in for the Firebase component factory: creates a component's instance from its container.
package com.google.firebase.components;

public interface i<T> {
    T a(a_2 container);
}
