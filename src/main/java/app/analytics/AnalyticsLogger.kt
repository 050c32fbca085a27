package app.analytics

/**
 * The analytics that PlayerState and the location search are handed: the program's
 * registry.Analytics under the name those first-commit files use (the player's compiled listener
 * tracks its "voice_player" event through PlayerState's, as Analytics.track).
 */
typealias AnalyticsLogger = registry.Analytics
