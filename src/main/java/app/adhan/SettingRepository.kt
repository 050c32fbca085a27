/*
 * Declares, as flows, the stored settings that the audio and alarm code reads, along with suspend
 * writes for the reminder time, the user id and the place. Readers such as the alarm view model
 * take only the first value of coordinate and flag and do not follow later changes.
 */
package app.adhan

import app.content.AdhanSetting
import app.content.District
import app.content.LocationSetting
import app.content.QuranAudioType
import app.content.ReciteSettings
import kotlinx.coroutines.flow.Flow

/**
 * The stored settings that the audio service and the alarm path read: the recitation and audio
 * settings, the adhan settings and the chosen place.
 */
interface SettingRepository {
    val reciterSetting: Flow<ReciteSettings?>

    val audioSetting: Flow<QuranAudioType?>

    /**
     * Its method field is what the alarm view model passes to the prayer-time calculation.
     */
    val flag: Flow<AdhanSetting>

    /**
     * A single value gives both the coordinate behind the times and the name the alarm screen
     * shows.
     */
    val coordinate: Flow<District>

    /** Whether the date notification is shown, and its refresh interval (0: none). */
    val dateNotificationVisibility: Flow<Boolean>

    val dateNotificationInterval: Flow<Long>

    suspend fun setReminderTime(timestamp: Long)

    /** The stored user id, or a new one that is stored first. */
    suspend fun getOrCreateUuid(): String

    /** The place's setting: whether it is found from the device, and its coordinates. */
    val locationSettingFlow: Flow<LocationSetting>

    /** Stores the coordinates [lat], [lng] and the district nearest to them. */
    suspend fun updateLocation(lat: Double, lng: Double)
}
