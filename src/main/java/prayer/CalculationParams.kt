package prayer

/**
 * The angles of one calculation method. highLatitudesMethod 2 measures midnight from sunset to
 * Fajr instead of to sunrise.
 */
data class CalculationParams(
    val fajrAngle: SunAngle,
    val maghribAngle: SunAngle,
    val ishaAngle: SunAngle,
    val highLatitudesMethod: Int,
)
