package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which adhans the user has turned on, and the adhan audio chosen.
 */
@Serializable
data class NetworkUserSetting(
    @SerialName("adhan_all") val adhanAll: Boolean,
    @SerialName("adhan_fajr") val adhanFajr: Boolean,
    @SerialName("adhan_dohr") val adhanDohr: Boolean,
    @SerialName("adhan_asr") val adhanAsr: Boolean,
    @SerialName("adhan_maghrib") val adhanMaghrib: Boolean,
    @SerialName("adhan_esha") val adhanEsha: Boolean,
    @SerialName("adhan_sunrise") val adhanSunrise: Boolean,
    @SerialName("audio_file") val audioFile: String?,
    @SerialName("audio_path") val audioPath: String?
)
