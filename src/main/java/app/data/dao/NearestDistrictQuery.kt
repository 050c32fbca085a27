/*
 * Finds the single location district closest to a given latitude and longitude and maps its row
 * into a LocationDistrictEntity, closing the statement in finally. invoke takes the connection as
 * Any and casts it.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.book.model.LocationDistrictEntity

internal class NearestDistrictQuery(
    private val latitude: Double,
    private val longitude: Double
) : Function1<Any, Any?> {

    override fun invoke(_connection: Any): Any? {
        _connection as SQLiteConnection
        // Distance is the plain squared difference in degrees, with no square root, since a root
        // would not change the order. For the point 35, 51, a district at 35.1, 51.2 scores 0.01 +
        // 0.04 = 0.05.
        val _sql = "\n            SELECT * FROM location_districts\n            ORDER BY (\n                        (latitude - ?) * (latitude - ?) + \n                        (longitude - ?) * (longitude - ?) \n            ) ASC\n            LIMIT 1\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Each coordinate is bound twice because each placeholder in the expression takes one
            // value: 1 and 2 are latitude, 3 and 4 are longitude.
            _stmt.bindDouble(_argIndex, latitude)
            _argIndex = 2
            _stmt.bindDouble(_argIndex, latitude)
            _argIndex = 3
            _stmt.bindDouble(_argIndex, longitude)
            _argIndex = 4
            _stmt.bindDouble(_argIndex, longitude)
            val _columnIndexOfId: Int = m8.i_2.i(_stmt, "id")
            val _columnIndexOfCityId: Int = m8.i_2.i(_stmt, "city_id")
            val _columnIndexOfName: Int = m8.i_2.i(_stmt, "name")
            val _columnIndexOfLatitude: Int = m8.i_2.i(_stmt, "latitude")
            val _columnIndexOfLongitude: Int = m8.i_2.i(_stmt, "longitude")
            val _result: LocationDistrictEntity
            if (_stmt.step()) {
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpCityId: Int
                _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpLatitude: Double
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                val _tmpLongitude: Double
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                _result = LocationDistrictEntity(_tmpId,
                    _tmpCityId, _tmpName, _tmpLatitude, _tmpLongitude)
            } else {
                // An empty location_districts table ends in an IllegalStateException from error,
                // never in a null result.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.LocationDistrictEntity'.")
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
