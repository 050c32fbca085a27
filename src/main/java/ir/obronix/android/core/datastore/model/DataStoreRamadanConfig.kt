package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

/**
 * Defaults keep the telralor item hidden, with both Ramadan bounds at zero.
 */
@Serializable
data class DataStoreRamadanConfig (
    val showTelralorItem : Boolean = false,
    val ramadanStartMillis : Long = 0L,
    val ramadanEndMillis : Long = 0L
)
