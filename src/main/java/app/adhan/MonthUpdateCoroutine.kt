/*
 * Sends a search to one of two sources. Variant 0 casts source to Codec and any other value casts
 * it to PlaybackRepository, so a mismatched source throws ClassCastException.
 */
package app.adhan

import app.data.repository.Codec
import app.data.repository.PlaybackRepository

class MonthUpdateCoroutine(
    val source: Any,
    val query: String,
    val targetId: Int,
    val variant: Int
) {
    suspend operator fun invoke(trackId: Int, limit: Int): Any {
        return when (variant) {
            0 -> (source as Codec).searchDao.search(targetId, trackId, limit, query)
            else -> (source as PlaybackRepository).searchDao.search(targetId, trackId, limit, query)
        }
    }
}
