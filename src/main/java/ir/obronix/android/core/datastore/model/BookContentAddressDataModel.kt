/*
 * Holds three integer ids, bookId, chapterId and contentId, serialized under fixed key names
 * unaffected by property renames.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookContentAddressDataModel(
    @SerialName("bookId") val bookId: Int,
    @SerialName("chapterId") val chapterId: Int,
    @SerialName("contentId") val contentId: Int
)
