/*
 * Room table of districts, each carrying its cityId and a latitude/longitude pair.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_district")
data class LocationDistrictEntity(
    @PrimaryKey
    val id: Int,
    val cityId: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double
)
