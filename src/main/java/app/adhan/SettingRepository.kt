package app.adhan

import app.content.AdhanSetting
import app.content.District
import kotlinx.coroutines.flow.Flow

/**
 * The stored settings that the alarm path reads: the adhan settings and the chosen place.
 */
interface SettingRepository {
    val flag: Flow<AdhanSetting>

    val coordinate: Flow<District>

    suspend fun setReminderTime(timestamp: Long)
}
