/*
 * Lets a caller block until a flush completes or a timeout passes: subclasses decide which targets
 * to flush and count down the one-shot latch, and waitFlush waits on it.
 */
package io.sentry.hints;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.protocol.FlushTarget;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BlockingFlushHint implements Flushable {
    public final CountDownLatch latch;
    public final long timeoutMillis;
    public final ILogger logger;

    public BlockingFlushHint(final long timeoutMillis, final ILogger logger) {
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.logger = logger;
    }

    @Override
    public final boolean waitFlush() {
        try {
            // Returns true only if the latch reached zero within timeoutMillis; once it has been
            // counted down, every later call returns true at once.
            return latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack still sees the
            // interruption, then reports the wait as failed.
            Thread.currentThread().interrupt();
            logger.log(
                    SentryLevel.ERROR,
                    "Exception while awaiting for flush in BlockingFlushHint",
                    e);
            return false;
        }
    }

    public abstract boolean shouldFlush(final FlushTarget envelope);

    public abstract void flushEnvelope(final FlushTarget envelope);
}
