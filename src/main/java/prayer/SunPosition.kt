package prayer

/** The sun's declination in radians and the equation of time in hours, for one moment. */
data class SunPosition(val declination: Double, val equationOfTime: Double)
