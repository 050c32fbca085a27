package app.data.dao

import androidx.sqlite.SQLiteConnection
import app.book.model.TelralorEntity

internal class TelralorWriteOperation(
    private val repository: TelralorDao,
    private val telralor: TelralorEntity,
    private val operation: Int
) : Function1<Any, Any?> {

    override fun invoke(_connection: Any): Any? = when (operation) {
        0 -> { // 0 = insert the telralor
            // Only the insert branch gives back Unit. Every other operation value goes to the
            // delete-or-update adapter and returns what it returns.
            repository.telralorInsertAdapter.J(_connection as SQLiteConnection, telralor)
            Unit
        }
        else -> { // 1 = delete or update the telralor, returning the adapter's result
            repository.telralorDeleteOrUpdateAdapter.x(_connection as SQLiteConnection, telralor)
        }
    }
}
