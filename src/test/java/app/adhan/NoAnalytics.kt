package app.adhan

import registry.Analytics

/** An analytics sink that the view models take and these tests do not read. */
object NoAnalytics : Analytics {
    override fun track(eventName: String, properties: Map<String, Any>) = Unit
    override fun screen(screenName: String) = Unit
    override fun setUserProperty(key: String, value: String) = Unit
    override fun setSuperProperty(key: String, value: String) = Unit
    override fun flush() = Unit
    override fun runWhenReady(action: () -> Unit) = Unit
}
