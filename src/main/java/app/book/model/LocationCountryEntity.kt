/*
 * Room table of countries keyed by a caller-supplied id, with a name.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_country")
data class LocationCountryEntity(
    @PrimaryKey
    val id: Int,
    val name: String
)
