/*
 * Keeps a lazily loaded, mutex-guarded copy of the month start values stored in the local
 * database, and applies server changes to that table. syncCalendar fetches the changes made since
 * the stored version and passes the inserted and deleted values to replaceAll. It then records the
 * new version and clears the cache, so the next syncDays call reloads from the database.
 */
package app.adhan

import app.book.model.DataVersionEntity
import app.book.model.IslamicDateStartMonthEntity
import app.content.ContentType
import app.data.dao.ApiDao
import app.data.dao.ConfigDao
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IslamicCalendarRepository(
    private val networkDataSource: ApiService,
    private val startMonthDao: ApiDao,
    private val versionDao: ConfigDao
) : WidgetSizeListener {

    private val mutex = Mutex()
    /**
     * Null means not yet loaded or already invalidated; every read and reset happens under the
     * mutex.
     */
    @Volatile private var cachedDays: IntArray? = null

    suspend fun syncDays(): IntArray {
        mutex.withLock {
            if (cachedDays == null) {
                cachedDays = startMonthDao.getStartMonths().toIntArray()
            }
            return cachedDays!!
        }
    }

    suspend fun syncCalendar() {
        // A missing stored version or a null response ends the sync silently, leaving the table
        // and cache unchanged.
        val lastVersion = versionDao.getVersion(ContentType.CALENDAR) ?: return
        val response = networkDataSource.fetchAdhanTimes(lastVersion) ?: return

        val months = response.insert?.map { IslamicDateStartMonthEntity(it.toLong()) } ?: emptyList()
        val chapters = response.delete?.map { IslamicDateStartMonthEntity(it.toLong()) } ?: emptyList()
        val versionEntity = DataVersionEntity(
            "islamic_date_start_month_jdn",
            ContentType.CALENDAR,
            response.version
        )

        startMonthDao.replaceAll(months, chapters)
        versionDao.insert(versionEntity)

        // Drop the cached days so the next read reloads them from the database.
        mutex.withLock { cachedDays = null }
    }

    companion object
}
