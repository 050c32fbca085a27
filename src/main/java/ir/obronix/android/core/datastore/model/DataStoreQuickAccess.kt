/*
 * Serializable quick-access entry tying a chapter id to a name, image URL and description.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreQuickAccess(
    val chapterId: Int,
    val name: String,
    val imageUrl: String,
    val description: String
)
