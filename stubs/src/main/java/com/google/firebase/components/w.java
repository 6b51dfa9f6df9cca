// Stand-in for the Firebase missing-dependency exception.
package com.google.firebase.components;

public class w extends RuntimeException {
    public w(String message) {
        super(message);
    }
}
