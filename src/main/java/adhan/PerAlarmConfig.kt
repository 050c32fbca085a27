/*
 * One alarm's chosen audio id, that audio's display name, and its volume.
 */
package adhan

data class PerAlarmConfig(
    val audioId: Int,
    val audioName: String,
    val volume: Float
)
