/*
 * Serializable pair that maps an old book chapter id to its new one.
 */
package ir.obronix.android.core.database.migration

import kotlinx.serialization.Serializable

@Serializable
data class MapIdModel(
    val oldBookChapterId: Int,
    val newBookChapterId: Int,
)
