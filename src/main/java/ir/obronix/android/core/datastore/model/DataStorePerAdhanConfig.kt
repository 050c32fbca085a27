/*
 * Serializable record pairing an adhan audio id with its volume percentage.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStorePerAdhanConfig(
    val adhanAudioId: Int,
    val volumePercentage: Float
)
