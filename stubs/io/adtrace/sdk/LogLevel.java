package io.adtrace.sdk;

/** Stand-in for the AdTrace SDK's log levels (the SDK is not served). */
public enum LogLevel {
    INFO,
    SUPRESS
}
