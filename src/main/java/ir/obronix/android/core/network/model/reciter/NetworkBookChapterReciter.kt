/*
 * Serializable record linking a book chapter and a reciter to an audio string, an optional timing
 * list and an order.
 */
package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBookChapterReciter(
    val id: Int,
    val bookChapterId:Int,
    val reciterId:Int,
    val audio:String,
    val timing:List<BookChapterReciterTiming>?,
    val order:Float
)
