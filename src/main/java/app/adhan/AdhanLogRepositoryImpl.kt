/*
 * Maps between AdhanLog and AdhanLogEntity, storing the adhan type by its enum name, and passes
 * reads and writes to AlarmDao. The device report reads the logs before the current time, sends
 * them with the device details through ApiService, then deletes that range.
 */
package app.adhan

import app.book.model.AdhanLogEntity
import app.content.AdhanLog
import app.content.AdhanType
import app.data.dao.AlarmDao
import ir.obronix.android.core.network.ApiService

/**
 * The adhan log kept in the user database, and the device report that sends the logs of past days
 * to the API server.
 */
class AdhanLogRepositoryImpl(
    private val alarmDao: AlarmDao,
    private val networkDataSource: ApiService,
) : AdhanLogRepository {
    override suspend fun insertLogs(logs: List<AdhanLog>) {
        alarmDao.insertAdhanLogs(logs.map { AdhanLogEntity(it.date, it.adhanType.name, it.expectedTime, it.playedTime, it.isSynced) })
    }

    override suspend fun updatePlayedTime(type: AdhanType, playedTime: Long, date: Long) {
        alarmDao.updatePlayedTime(type.name, playedTime, date)
    }

    /** Sends the logs of the days before today with the device's details, then drops those days' logs. */
    override suspend fun submitDeviceLog(
        uuid: String,
        versionCode: Long,
        manufacturer: String,
        apiVersion: Int,
        model: String,
        batteryStats: List<String>,
    ) {
        // The time is taken once, so the query and the delete use the same cutoff.
        val now = System.currentTimeMillis()
        val logs = alarmDao.getUnsyncedLogsBefore(now).map {
            // AdhanType.valueOf throws IllegalArgumentException for a stored name that matches no
            // constant, which ends the report before anything is sent.
            AdhanLog(it.date, AdhanType.valueOf(it.adhanType), it.expectedTime, it.playedTime, it.isSynced)
        }
        networkDataSource.sendAdhanLogs(uuid, apiVersion.toLong(), manufacturer, versionCode.toInt(), model, batteryStats, logs)
        // This line runs only after sendAdhanLogs returns normally; if the send throws, the logs
        // stay for the next report.
        alarmDao.deleteLogsBefore(now)
    }
}
