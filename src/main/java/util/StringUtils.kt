package util

import settings.ReplaySettings

/** Flag helpers of the home's start task. */
object StringUtils {
    /** The value of the remote feature flag [key] (null while it has none); PostHog records that the flag was read. */
    fun evaluateFlag(key: String): Any? = ReplaySettings.current.getFeatureFlag(key, null)
}
