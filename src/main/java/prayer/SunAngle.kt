package prayer

/**
 * The sun's depression below the horizon in degrees that a prayer time is set by, or, when
 * isMinutes is set, a fixed number of minutes after the time it follows.
 */
data class SunAngle(val angle: Double, val isMinutes: Boolean)
