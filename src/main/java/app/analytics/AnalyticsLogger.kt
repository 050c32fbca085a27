package app.analytics

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The analytics logger that PlayerState and the location search are handed; neither logs through
 * it.
 */
@Singleton
class AnalyticsLogger @Inject constructor()
