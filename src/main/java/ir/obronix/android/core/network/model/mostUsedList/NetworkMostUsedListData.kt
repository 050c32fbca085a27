/*
 * Describes one titled list decoded by kotlinx.serialization; title is required, and a missing
 * chapterId decodes as null.
 */
package ir.obronix.android.core.network.model.mostUsedList

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMostUsedListData(
    val title: String,
    val subtitle: String?,
    val icon: String?,
    val image: String?,
    val uuid: String?,
    val items: List<NetworkMostUsedListItem>?,
    val chapterId: Long? = null
)
