/*
 * Serializable holder whose event field decodes to an all-default config when absent.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreImamHosseinEvent(
    val event: DataStoreImamHosseinEventConfig = DataStoreImamHosseinEventConfig()
)
