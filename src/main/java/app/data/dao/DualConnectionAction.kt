/*
 * Inserts the given entities on the provided connection through the dao's writer when kind is 0,
 * and through its reader for any other kind.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection

internal class DualConnectionAction(
    internal val dao: ProfileDao,
    internal val entities: ArrayList<*>,
    internal val kind: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(
        connection: SQLiteConnection,
    ) {
        if (kind == 0) dao.writer.insertAll(connection, entities) else dao.reader.insertAll(connection, entities)
    }
}
