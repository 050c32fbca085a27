/*
 * Reads the country, state, city and district tables through tagDao's database. Hand-written SQL
 * runs through rows and district on Dispatchers.IO, with the cursor closed by use. findDistrict,
 * getCountries and getStates instead run prebuilt queries through performSuspending. Every lookup
 * dereferences tagDao with !!, so an instance built without one throws NullPointerException on its
 * first query, and receivingLocation needs context in the same way. preferredLocation lives only
 * in memory and changes through setPreferredLocation.
 */
package app.version

import app.content.Coordinate
import app.content.Country
import app.content.District
import app.content.DistrictWithDetail
import app.content.Province
import app.data.dao.NearestDistrictQuery
import app.data.dao.TagDao
import app.book.model.LocationDistrictEntity
import androidx.room.util.performSuspending
import android.content.Context
import androidx.work.WorkManager
import app.download.status.getStatus
import app.result.Chapter
import app.result.IdleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The places of the content database's location tables that the settings and location screens
 * look up; [kind] is the binding that built it (6 for the location store).
 */
class AdhanTimeProvider @JvmOverloads constructor(val kind: Int, val tagDao: TagDao? = null, private val context: Context? = null) {

    /**
     * The location job's state ("LocationWorkName"): loading while it runs, then its permission
     * result; idle before any run.
     */
    val receivingLocation: Flow<Chapter> by lazy {
        // Built on first read and shared afterwards, so a null context throws then rather than at
        // construction. An empty list of work infos maps to IDLE, and otherwise getStatus of the
        // whole list decides.
        WorkManager.getInstance(context!!).getWorkInfosForUniqueWorkFlow("LocationWorkName")
            .map { if (it.isEmpty()) IdleState.IDLE else it.getStatus() }
    }

    /** The state of city [cityId] (a district's city), or null when none is stored. */
    suspend fun findState(cityId: Int): Province? = rows(
        "SELECT id, country_id, name FROM location_states WHERE id = (SELECT state_id FROM location_cities WHERE id = ?)", arrayOf(cityId)
    ) { Province(it.getInt(0), it.getInt(1), it.getString(2)) }.firstOrNull()

    /** The city of [id] as a row of its own table (its id, its state's id, its name), or null when none is stored. */
    suspend fun getCity(id: Int): Province? =
        rows("SELECT id, state_id, name FROM location_cities WHERE id = ?", arrayOf(id)) { Province(it.getInt(0), it.getInt(1), it.getString(2)) }.firstOrNull()

    /** The country of [id], or null when none is stored. */
    suspend fun findCountry(id: Int): Country? =
        rows("SELECT id, name FROM location_countries WHERE id = ?", arrayOf(id)) { Country(it.getInt(0), it.getString(1)) }.firstOrNull()

    /** The stored district nearest to [coordinate] (NearestDistrictQuery; none stored throws). */
    suspend fun findDistrict(coordinate: Coordinate): District {
        // Runs through performSuspending on tagDao.database rather than through rows, so this
        // method itself does not switch to Dispatchers.IO.
        val row = performSuspending(tagDao!!.database, true, false, NearestDistrictQuery(coordinate.latitude, coordinate.longitude)) as LocationDistrictEntity
        return District(row.id, row.name, row.cityId, Coordinate(row.latitude, row.longitude))
    }

    /** The district of [id], or null when none is stored under it. */
    suspend fun getDistrict(id: Int): District? = district("WHERE id = ?", arrayOf(id))

    /** The district that the user picked last, until the location settings store it. */
    val preferredLocation = MutableStateFlow<DistrictWithDetail?>(null)

    /**
     * Replaces the current value outright. MutableStateFlow does not emit a value equal to the one
     * it already holds, so setting the same district again reaches no collector.
     */
    fun setPreferredLocation(district: DistrictWithDetail) {
        preferredLocation.value = district
    }

    /**
     * The districts of state [stateId] (of every state when it is null) whose names contain [name]
     * (every district for an empty name), by name, with their state's and country's names and
     * their state's id.
     */
    suspend fun searchDistricts(name: String, stateId: Int?): List<DistrictWithDetail> = rows(
        "SELECT location_districts.id, location_districts.name, state_name, country_name, location_districts.city_id, latitude, longitude, location_city.state_id " +
            "FROM location_districts " +
            "INNER JOIN (SELECT id AS city_id, state_id FROM location_cities) AS location_city ON location_districts.city_id = location_city.city_id " +
            "INNER JOIN (SELECT id AS state_id, country_id, name AS state_name FROM location_states) AS location_state ON location_city.state_id = location_state.state_id " +
            "INNER JOIN (SELECT id AS country_id, name AS country_name FROM location_countries) AS location_country ON location_state.country_id = location_country.country_id " +
            "WHERE location_districts.name LIKE '%' || ? || '%' AND (? < 0 OR location_city.state_id = ?) ORDER BY location_districts.name",
        arrayOf(name, stateId ?: -1, stateId ?: -1)
    ) {
        // Columns are read by position: 0 id, 1 name, 2 state_name, 3 country_name, 4 city_id, 5
        // latitude, 6 longitude, 7 state_id. A null stateId binds -1 twice, so "? < 0" holds and
        // every state matches. A stateId of 12 fails that test and keeps only state_id 12. An
        // empty name makes the pattern '%%', which matches every name.
        DistrictWithDetail(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getInt(4), Coordinate(it.getDouble(5), it.getDouble(6)), it.getInt(7))
    }

    /** The stored countries, in their table's order (QueryRunner's kind 24). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCountries(): List<Country> =
        (performSuspending(tagDao!!.database, true, false, app.data.query.QueryRunner(24)) as List<app.book.model.LocationCountryEntity>)
            .map { Country(it.id, it.name) }

    /** The states of country [countryId], by name (QuranQueries' kind 19). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStates(countryId: Int): List<Province> =
        (performSuspending(tagDao!!.database, true, false, app.quran.queries.QuranQueries(countryId, 19)) as List<app.book.model.LocationStateEntity>)
            .map { Province(it.id, it.countryId, it.name) }

    /**
     * Maps each row through row until moveToNext is false, and use closes the cursor even when row
     * throws. generateSequence stops at the first null, so row must return non-null, as every
     * caller here does.
     */
    private suspend fun <T> rows(sql: String, args: Array<Any>, row: (android.database.Cursor) -> T): List<T> =
        withContext(Dispatchers.IO) {
            tagDao!!.database.query(sql, args).use { c -> generateSequence { if (c.moveToNext()) row(c) else null }.toList() }
        }

    /**
     * Appends where to a fixed SELECT and reads only the first row, so extra matches are ignored
     * and no match gives null. Columns are id, name, city_id, latitude and longitude, in the same
     * order as District's arguments.
     */
    private suspend fun district(where: String, args: Array<Any>): District? = withContext(Dispatchers.IO) {
        tagDao!!.database.query("SELECT id, name, city_id, latitude, longitude FROM location_districts $where", args).use {
            if (it.moveToFirst()) District(it.getInt(0), it.getString(1), it.getInt(2), Coordinate(it.getDouble(3), it.getDouble(4))) else null
        }
    }
}
