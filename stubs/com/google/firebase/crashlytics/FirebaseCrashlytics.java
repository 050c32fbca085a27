package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, which Maven Central does not serve and which is not rebuilt.
 * It reports nothing: the user id it is given is dropped, so no caller waits on it or fails
 * through it.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }
}
