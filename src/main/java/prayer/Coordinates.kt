package prayer

/** A place on Earth in degrees; north and east are positive. */
data class Coordinates(val latitude: Double, val longitude: Double)
