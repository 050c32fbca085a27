package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

/**
 * One quick-access entry: the chapter it opens, with its name, image and description.
 */
@Serializable
data class NetworkQuickAccess(
    val chapterId: Int,
    val name: String,
    val imageUrl: String,
    val description: String
)
