package app.version

import app.content.Coordinate
import app.content.Country
import app.content.District
import app.content.Province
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

    /** The stored countries, by name. */
    suspend fun getCountries(): List<Country> = rows("SELECT id, name FROM location_countries ORDER BY name", emptyArray()) {
        Country(it.getInt(0), it.getString(1))
    }

    /** The states of country [countryId], by name. */
    suspend fun getStates(countryId: Int): List<Province> =
        rows("SELECT id, country_id, name FROM location_states WHERE country_id = ? ORDER BY name", arrayOf(countryId)) {
            Province(it.getInt(0), it.getInt(1), it.getString(2))
        }

    private suspend fun <T> rows(sql: String, args: Array<Any>, row: (android.database.Cursor) -> T): List<T> =
        withContext(Dispatchers.IO) {
            tagDao!!.database.query(sql, args).use { c -> generateSequence { if (c.moveToNext()) row(c) else null }.toList() }
        }

    private suspend fun district(where: String, args: Array<Any>): District? = withContext(Dispatchers.IO) {
        tagDao!!.database.query("SELECT id, name, city_id, latitude, longitude FROM location_districts $where", args).use {
            if (it.moveToFirst()) District(it.getInt(0), it.getString(1), it.getInt(2), Coordinate(it.getDouble(3), it.getDouble(4))) else null
        }
    }
}
