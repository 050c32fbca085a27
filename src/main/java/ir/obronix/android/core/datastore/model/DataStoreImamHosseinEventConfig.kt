/*
 * Serializable event settings where every field has a default, so missing keys decode as null
 * strings and false flags.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreImamHosseinEventConfig(
    val url: String? = null,
    val campaignId: String? = null,
    val isReminderEnabled: Boolean = false,
    val isReminderImamHosseinEnabled: Boolean = false,
    val isUserRegistered: Boolean = false
)
