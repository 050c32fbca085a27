/*
 * Serializable banner record; both strings are required because neither has a default.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreDynamicBanner(
    val deepLink: String,
    val imageUrl: String,
)
