/*
 * Implements Analytics with empty bodies, so nothing is sent or stored.
 */
package registry

/** No-op analytics tracker used as a stub. */
internal class NoOpAnalyticsTracker : Analytics {
    override fun flush() {}
    override fun track(eventName: String, properties: Map<String, Any?>?) {}
    override fun screen(id: String) {}
    override fun runWhenReady(callback: (() -> Unit)?) {
        // Unlike the other methods, a non-null callback still runs, immediately and on the
        // caller's thread.
        if (callback != null) callback.invoke()
    }
    override fun setUserProperty(screenName: String, sourceScreen: String?) {}
    override fun setSuperProperty(screenName: String, warningType: String?) {}
}
