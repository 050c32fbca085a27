/*
 * Serializable alarm settings whose defaults fill any field absent from decoded input, giving time
 * 30.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreAdhanAlarmStatus(
    val isEnabled: Boolean = false,
    val time: Int = 30,
    val isDisableAdhanBySilentMode: Boolean = false,
)
