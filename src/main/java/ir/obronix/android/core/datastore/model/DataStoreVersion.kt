/*
 * Serializable version entry holding its numeric code, name, list of changes and a force flag.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreVersion(
    val code: Long,
    val name: String,
    val changes: List<String>,
    val isForce: Boolean,
)
