package app.data.dao

import androidx.sqlite.SQLiteConnection
import app.book.model.TelralorEntity

internal class TelralorWriteOperation(
    private val repository: TelralorDao,
    private val telralor: TelralorEntity,
    private val operation: Int
) : Function1<Any, Any?> {

    override fun invoke(_connection: Any): Any? = when (operation) {
        0 -> { // 0 = rewrite the stored telralor whose id the entity carries
            // Only this branch gives back Unit; the insert below returns the new row id.
            repository.telralorDeleteOrUpdateAdapter.handle(_connection as SQLiteConnection, telralor)
            Unit
        }
        else -> { // 1 = insert the telralor, returning its new row id
            repository.telralorInsertAdapter.insertAndReturnId(_connection as SQLiteConnection, telralor)
        }
    }
}
