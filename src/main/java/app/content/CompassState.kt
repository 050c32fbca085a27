/*
 * Compass snapshot: heading, qibla direction, sensor accuracy and an unsupported-sensor flag.
 */
package app.content

data class CompassState(
    val compassDegree: Float,
    val qiblaDirection: Float,
    val sensorAccuracy: Int,
    val isSensorUnsupported: Boolean
)
