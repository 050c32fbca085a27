package app.analytics

import javax.inject.Inject
import javax.inject.Singleton

/** The analytics logger that PlayerState is handed; none of its callers logs through it yet. */
@Singleton
class AnalyticsLogger @Inject constructor()
