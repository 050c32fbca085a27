/*
 * Records an adhan's expected and played time; markSynced returns a synced copy.
 */
package app.content

data class AdhanLog(
    val date: Long,
    val adhanType: AdhanType,
    val expectedTime: Long,
    val playedTime: Long?,
    val isSynced: Boolean
) {
    fun markSynced() = copy(isSynced = true)
}
