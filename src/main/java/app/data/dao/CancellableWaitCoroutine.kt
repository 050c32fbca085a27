/*
 * Runs two ValueFactory blocks on the database in turn, first blocking and then suspending, each
 * in a write transaction.
 */
package app.data.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.data.query.ValueFactory

suspend fun RemoteDao.waitForOwner() {
    val binding = this.database
    performBlocking(binding, false, true, ValueFactory(23))
    performSuspending(binding, false, true, ValueFactory(22))
}
