package io.sentry.android.core;

/**
 * Adapter: {@code io.sentry.android.core.e0_2} is the shrinker's short name of Sentry's
 * SentryLogcatAdapter (android.util.Log calls that also leave breadcrumbs): {@code c} e(tag, message),
 * {@code d} e(tag, message, throwable), {@code p} w(tag, message), {@code q} w(tag, message,
 * throwable), {@code r} w(tag, throwable).
 */
public final class e0_2 {
    private e0_2() {}

    public static int c(String tag, String message) {
        return SentryLogcatAdapter.e(tag, message);
    }

    public static int d(String tag, String message, Throwable throwable) {
        return SentryLogcatAdapter.e(tag, message, throwable);
    }

    public static int p(String tag, String message) {
        return SentryLogcatAdapter.w(tag, message);
    }

    public static int q(String tag, String message, Throwable throwable) {
        return SentryLogcatAdapter.w(tag, message, throwable);
    }

    public static int r(String tag, Throwable throwable) {
        return SentryLogcatAdapter.w(tag, throwable);
    }
}
