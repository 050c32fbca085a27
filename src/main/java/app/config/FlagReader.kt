/*
 * Reads PostHog's feature flags. The dashboard payload comes back wrapped in FlagPayload, and
 * on/off checks run against the client that RemoteSettings.provider hands over, which is
 * PostHog's.
 */
package app.config

import com.posthog.PostHog
import com.posthog.PostHogInterface

/** The remote feature flags that the home reads: PostHog's flags and their payloads. */
object FlagReader {
    /** A flag's payload. */
    class FlagPayload(val value: Any?)

    /** The payload of the flag home_dashboard (the dashboard's tiles by key), or null while it has none. */
    fun dashboardTiles(): FlagPayload? = PostHog.getFeatureFlagPayload("home_dashboard")?.let { FlagPayload(it) }

    /** Whether [provider]'s flag [key] is on; a flag that has not loaded counts as on. */
    fun isEnabled(provider: PostHogInterface, key: String): Boolean = provider.isFeatureEnabled(key, true)
}

/** Where the remote settings come from: PostHog's client. */
object RemoteSettings {
    val provider: PostHogInterface get() = PostHog
}
