package app.version

import app.content.Coordinate
import app.content.District
import app.data.dao.TagDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The places of the content database's location tables that the settings and location screens
 * look up; [kind] is the binding that built it (6 for the location store).
 */
class AdhanTimeProvider(val kind: Int, val tagDao: TagDao? = null) {

    /** The stored district nearest to [coordinate]. */
    suspend fun findDistrict(coordinate: Coordinate): District = checkNotNull(
        district(
            "ORDER BY (latitude - ?) * (latitude - ?) + (longitude - ?) * (longitude - ?) LIMIT 1",
            arrayOf(coordinate.latitude, coordinate.latitude, coordinate.longitude, coordinate.longitude)
        )
    ) { "no district is stored" }

    /** The district of [id], or null when none is stored under it. */
    suspend fun getDistrict(id: Int): District? = district("WHERE id = ?", arrayOf(id))

    private suspend fun district(where: String, args: Array<Any>): District? = withContext(Dispatchers.IO) {
        tagDao!!.database.query("SELECT id, name, city_id, latitude, longitude FROM location_districts $where", args).use {
            if (it.moveToFirst()) District(it.getInt(0), it.getString(1), it.getInt(2), Coordinate(it.getDouble(3), it.getDouble(4))) else null
        }
    }
}
