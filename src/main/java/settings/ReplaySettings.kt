/*
 * Gives one name to the remote feature-flag client held in RemoteSettings.
 */
package settings

import app.config.RemoteSettings
import com.posthog.PostHogInterface

/** The remote feature flags' client, as the home's start task names it: RemoteSettings' provider (PostHog's). */
object ReplaySettings {
    val current: PostHogInterface get() = RemoteSettings.provider
}
