package app.data.dao

import androidx.sqlite.SQLiteConnection

// Passes [items] to one of the holder's three list adapters, chosen by [operation].
internal class MultiDaoWriteOperation(
    private val dao: AppDatabaseHolder,
    private val items: ArrayList<*>,
    private val operation: Int
) : Function1<Any, Any?> {

    override fun invoke(_connection: Any): Any? {
        when (operation) {
            // Any operation value other than 0 or 1 goes to the third adapter.
            0 -> dao.firstListAdapter.insert(_connection as SQLiteConnection, items)
            1 -> dao.secondListAdapter.insert(_connection as SQLiteConnection, items)
            else -> dao.thirdListAdapter.insert(_connection as SQLiteConnection, items)
        }
        return Unit
    }
}
