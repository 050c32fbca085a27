package app.data.dao

import androidx.room.RoomDatabase

/**
 * The DAO of the search_data_version table, built with its database; only the members its callers
 * use.
 */
class SearchDataVersionDao(val database: RoomDatabase)
