package io.adtrace.sdk;

/**
 * Stand-in for the AdTrace attribution SDK, which is not served: it keeps the config it is started
 * with and reports nothing, so the Application's start and its activity callbacks run without it.
 */
public final class AdTrace {
    private static AdTraceConfig config;

    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
