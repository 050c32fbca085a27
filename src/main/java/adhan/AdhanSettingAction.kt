package adhan

/** A change the user asks for on the adhan alarm settings screen. */
sealed class AdhanSettingAction
