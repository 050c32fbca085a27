/*
 * Serializable record pairing a content id with float start and end values.
 */
package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

@Serializable
data class BookChapterReciterTiming(
    val contentId: Int,
    val start:Float,
    val end:Float
)
