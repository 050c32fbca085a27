/*
 * Singleton logger that writes to Android logcat under one fixed tag, checking each call against
 * isLoggable first.
 */
package app.crashlytics;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public final class NoOpNativeSession {
    public static final NoOpNativeSession instance = new NoOpNativeSession();

    /**
     * Levels 4 and above always pass. Lower levels, such as 3 for debug, pass only when the
     * platform has enabled that level for the tag.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public void verbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * Level 5 always passes the check, so every call is written at warn priority through the
     * Sentry logcat adapter, with the exception attached.
     */
    public void error(String str, Exception ex) {
        if (isLoggable(5)) {
            SentryLogcatAdapter.w("FirebaseCrashlytics", str, ex);
        }
    }
}
