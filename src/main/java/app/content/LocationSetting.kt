/*
 * Holds a place that is either found automatically or chosen by district; toLatLng keeps only the
 * coordinates.
 */
package app.content

/**
 * Where prayer times are worked out for: found from the device, or a chosen district.
 */
data class LocationSetting(
    val autoFindLocation: Boolean,
    val latitude: Double,
    val longitude: Double,
    val districtId: Int?
) {
    fun toLatLng(): Coordinate = Coordinate(latitude, longitude)
}
