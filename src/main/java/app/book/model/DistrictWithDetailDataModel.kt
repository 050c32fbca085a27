/*
 * A district with its city id, its state and country names, and latitude and longitude
 * coordinates.
 */
package app.book.model

data class DistrictWithDetailDataModel(
    val id: Int,
    val cityId: Int,
    val name: String,
    val stateName: String,
    val countryName: String,
    val latitude: Double,
    val longitude: Double
)
