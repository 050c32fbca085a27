/*
 * Turns each incoming nullable reciter id into one chosen reciter for downstream: a point record
 * when kind is 0, a track record with timing otherwise. An id that finds a reciter wins. If the id
 * is null or finds nothing, up to limit reciters are fetched, and the first one whose audio passes
 * source.audioChecker is chosen. Failing that, the first of the batch is used.
 */
package app.adhan

import app.mapping.toPointRecord
import app.mapping.toTrackRecord

internal class ProgramPicker(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val source: ReciterStore,
    private val limit: Int,
    private val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val provider = source.coreUpgrader
        val chosen: Any? = when (kind) {
            0 -> {
                val explicit = value as Int?
                val exact = explicit?.let { rawId ->
                    provider.getReciter(rawId)
                }
                exact?.toPointRecord()
                    ?: run {
                        val batch = provider.getReciters(limit)
                        val match = batch.firstOrNull { source.audioChecker.isAvailable(it.audio) }
                        (match ?: batch.firstOrNull())?.toPointRecord()
                    }
            }

            else -> {
                val explicit = value as Int?
                val exact = explicit?.let { rawId ->
                    provider.getReciterWithTiming(rawId, limit)
                }
                exact?.toTrackRecord()
                    ?: run {
                        val batch = provider.getRecitersWithTiming(limit)
                        val match = batch.firstOrNull { source.audioChecker.isAvailable(it.detail.audio) }
                        (match ?: batch.firstOrNull())?.toTrackRecord()
                    }
            }
        }
        // Null is emitted when the batch is empty, so downstream must accept null.
        downstream.emit(chosen)
    }
}
