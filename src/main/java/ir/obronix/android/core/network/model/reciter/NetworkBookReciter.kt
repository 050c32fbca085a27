/*
 * Serializable record linking a book to a reciter, with path, type and order.
 */
package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBookReciter(
    val id: Int,
    val bookId: Int,
    val reciterId: Int,
    val path: String,
    val type: String,
    val order: Float
)
