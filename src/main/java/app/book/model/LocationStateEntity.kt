/*
 * Room table of states, each naming the countryId it belongs to.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_state")
data class LocationStateEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val countryId: Int
)
