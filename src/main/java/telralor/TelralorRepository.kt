package telralor

import androidx.room.coroutines.createFlow
import app.book.model.TelralorEntity
import app.content.Telralor
import app.content.TelralorMappers
import app.data.dao.TelralorDao
import app.data.dao.TelralorDbOperation
import app.data.dao.TelralorProgressUpdater
import database.BlockingBridge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The reading tracker's repository (the telralor part of the merged switch class
 * io.sentry.internal.debugmeta.c_2, moved here): the plans of the user database's telralor table
 * and their reminders (telralor_reminders, in the same database).
 */
class TelralorRepository(@JvmField val a: TelralorDao) {

    suspend fun applyTelralorOperations(telralorId: Long) {
        // Operation 3 runs on the reminders table before operation 1 on the telralor table; both run
        // as writes in a transaction.
        BlockingBridge.performSuspending(a.db, false, true, TelralorDbOperation(telralorId, 3))
        BlockingBridge.performSuspending(a.db, false, true, TelralorDbOperation(telralorId, 1))
    }

    /** The stored plans, newest first, again each time the telralor table changes. */
    fun observeKhatms(): Flow<List<Telralor>> {
        val flow = createFlow(a.db, false, arrayOf("telralor")) { app.data.query.QueryRunner(22)(it) as List<TelralorEntity> }
        return flow.map { plans -> plans.map(TelralorMappers::toModel) }
    }

    suspend fun findTelralor(telralorId: Long): Telralor? {
        val result = BlockingBridge.performSuspending(a.db, true, false, TelralorDbOperation(telralorId, 0))
        val entity = result as TelralorEntity?
        if (entity != null) {
            return TelralorMappers.toModel(entity)
        }
        return null
    }

    suspend fun updateTelralorProgress(telralorId: Long, progress: Int) {
        BlockingBridge.performSuspending(a.db, false, true, TelralorProgressUpdater(progress, 1, telralorId))
    }
}
