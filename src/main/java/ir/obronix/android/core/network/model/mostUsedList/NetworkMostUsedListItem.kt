/*
 * One list entry decoded by kotlinx.serialization; title is required, and a missing chapterId
 * becomes null.
 */
package ir.obronix.android.core.network.model.mostUsedList

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMostUsedListItem(
    val title: String,
    val subtitle: String?,
    val icon: String?,
    val image: String?,
    val chapterId: Long? = null
)
