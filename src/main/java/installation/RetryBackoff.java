/*
 * Tracks failed requests and spaces out retries. onResponse counts failures and records the
 * earliest time for the next attempt, canRetry checks the clock against that time, and
 * computeDelay turns a status code into a wait in milliseconds. All three synchronize on the
 * instance.
 */
package installation;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import dynamite.ModuleLoaderChecker;

import utils.BackoffUtils;

public final class RetryBackoff {

    public static final long defaultDelay;
    public static final long maxDelay;
    public final BackoffUtils utils;
    public int failureCount;
    public long nextAttemptAt;

    public RetryBackoff() {
        if (ModuleLoaderChecker.instance == null) {
            Pattern pattern = BackoffUtils.pattern;
            ModuleLoaderChecker.instance = new ModuleLoaderChecker();
        }
        ModuleLoaderChecker moduleLoaderChecker = ModuleLoaderChecker.instance;
        if (BackoffUtils.instance == null) {
            BackoffUtils.instance = new BackoffUtils(moduleLoaderChecker);
        }
        this.utils = BackoffUtils.instance;
    }

    public final synchronized long computeDelay(int i) {
        boolean z = false;
        // 429 and 5xx back off as 2^failureCount ms plus 0 to 999 ms of jitter, capped at
        // maxDelay; for example, failureCount 3 gives 8 to 1007 ms. Any other code waits
        // defaultDelay.
        if (i == 429 || (i >= 500 && i < 600)) {
            z = true;
        }
        if (!z) {
            return defaultDelay;
        }
        double pow = Math.pow(2.0, this.failureCount);
        this.utils.getClass();
        return (long) Math.min(pow + ((long) (Math.random() * 1000.0)), maxDelay);
    }

    public final synchronized boolean canRetry() {
        if (this.failureCount != 0) {
            this.utils.checker.getClass();
            // A zero failure count allows a retry at once, whatever nextAttemptAt holds.
            if (System.currentTimeMillis() <= this.nextAttemptAt) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public final synchronized void onResponse(int i) {
        boolean z = true;
        // 2xx, 401 and 404 clear the count; any other code increments it before computeDelay runs,
        // so the first failure uses 2^1.
        if (i < 200 || i >= 300) {
            if (i != 401 && i != 404) {
                z = false;
            }
            if (!z) {
                this.failureCount++;
                long computeDelay = computeDelay(i);
                this.utils.checker.getClass();
                this.nextAttemptAt = System.currentTimeMillis() + computeDelay;
                return;
            }
        }
        reset();
    }

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        // 24 hours is 86,400,000 ms, and 30 minutes is 1,800,000 ms; the exponential term alone
        // passes that cap from failureCount 21 (2^21 = 2,097,152).
        defaultDelay = timeUnit.toMillis(24L);
        TimeUnit timeUnit2 = TimeUnit.MINUTES;
        maxDelay = timeUnit2.toMillis(30L);
    }
}
