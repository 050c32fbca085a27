/*
 * Declares the adhan log contract: logs are inserted when adhans are scheduled, a log's played
 * time is set when that adhan sounds, and the device report is submitted later.
 */
package app.adhan

import app.content.AdhanLog
import app.content.AdhanType

/**
 * The log of scheduled and played adhans, and the device report sent with it.
 */
interface AdhanLogRepository {
    /** Records the adhans just scheduled, each with its expected time. */
    suspend fun insertLogs(logs: List<AdhanLog>)

    /** Marks the adhan of [type] on the day of [date] as played at [playedTime]. */
    suspend fun updatePlayedTime(type: AdhanType, playedTime: Long, date: Long)

    /**
     * The device details and battery lines go out in the same submission as the logs.
     */
    suspend fun submitDeviceLog(
        uuid: String,
        versionCode: Long,
        manufacturer: String,
        apiVersion: Int,
        model: String,
        batteryStats: List<String>,
    )
}
