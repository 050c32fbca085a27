package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, which Maven Central does not serve and which is not rebuilt.
 * It reports nothing: the user id, log lines and exceptions it is given are dropped, so no caller
 * waits on it or fails through it; crash reports go through the served Sentry.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Needs no initialized FirebaseApp here, unlike Crashlytics, whose getInstance throws when
        // none is.
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
