/*
 * Defers opening a session: the key, timestamp and payload are captured at construction, and apply
 * later hands all three to a SessionHandler obtained from a provider.
 */
package app.crashlytics;

import session.SessionPayload;

import supplier.Consumer;
import supplier.Provider;

public final class DeferredOpenSession implements Consumer {
    public final String key;
    public final long timestamp;
    public final SessionPayload payload;

    public DeferredOpenSession(String key, long timestamp, SessionPayload payload) {
        this.key = key;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    /**
     * Casts the provider's value to SessionHandler, so a provider that yields another type fails
     * with ClassCastException.
     */
    @Override
    public final void apply(Provider it) {
        ((SessionHandler) it.get()).openSession(this.key, this.timestamp, this.payload);
    }
}
