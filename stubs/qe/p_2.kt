// Adapter: `qe.p_2` is posthog's `com.posthog.PostHogInterface`; `B` is its isFeatureEnabled.
package qe

import com.posthog.PostHogInterface

typealias p_2 = PostHogInterface

/** `PostHogInterface.isFeatureEnabled(key, defaultValue)`. */
fun PostHogInterface.B(key: String, defaultValue: Boolean): Boolean = isFeatureEnabled(key, defaultValue)
