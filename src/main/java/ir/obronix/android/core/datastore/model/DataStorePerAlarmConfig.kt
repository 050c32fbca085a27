package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

/**
 * One alarm's own audio and volume. Property names are the serialized keys.
 */
@Serializable
data class DataStorePerAlarmConfig(
    val adhanAudioId: Int,
    val volumePercentage: Float
)
