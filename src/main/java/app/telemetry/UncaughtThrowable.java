/*
 * Wraps a throwable as its cause, together with the thread it occurred on. It is always marked
 * uncaught and given a fixed mechanism name.
 */
package app.telemetry;

public final class UncaughtThrowable extends Throwable {

    public final Thread thread;
    public final boolean uncaught;
    public final String mechanism;

    public UncaughtThrowable(Thread thread, Throwable handledException) {
        super(handledException);

        this.thread = thread;
        this.uncaught = true;
        this.mechanism = "UncaughtExceptionHandler";
    }
}
