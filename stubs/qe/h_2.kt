// Adapter: `qe.h_2` is posthog's `com.posthog.PostHog`; `X` is its companion (the shared instance's
// static API), on which the shrunk code calls `n` (screen).
package qe

import com.posthog.PostHog

object h_2 {
    @JvmField
    val X: PostHog.Companion = PostHog.Companion
}

/** `PostHog.screen(screenTitle, properties)`. */
@Suppress("UNCHECKED_CAST")
fun PostHog.Companion.n(screenTitle: String, properties: Map<String, Any?>?) =
    screen(screenTitle, properties as Map<String, Any>?)
