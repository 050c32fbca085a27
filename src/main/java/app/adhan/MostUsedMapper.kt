/*
 * Adapts values headed for a downstream collector in one of two modes fixed by the secondary
 * constructor used. In mode 0 each incoming list of picked ids becomes a list of BookTranslator
 * rows read through the repository's coreUpgrader. In mode 1 a counter held in a Ref.IntRef, which
 * can be shared with other code, drops leading values.
 */
package app.adhan

import app.content.BookTranslator
import kotlin.jvm.internal.Ref

internal class MostUsedMapper private constructor(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val kind: Int,
    private val source: Any,
    private val limit: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    constructor(
        counter: Ref.IntRef,
        limit: Int,
        downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    ) : this(downstream, 1, counter, limit)

    constructor(
        downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
        store: BookTranslatorRepository,
        limit: Int,
    ) : this(downstream, 0, store, limit)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val store = source as BookTranslatorRepository
                val provider = store.coreUpgrader
                val picked = value as List<*>
                val counts = provider.getSelectedIds()
                val records = provider.getTranslators(limit)
                // A row is marked selected if its id is in the incoming list or in
                // getSelectedIds(). The third argument is true only when updatedAt is strictly
                // later than createdAt, so equal timestamps give false.
                val mapped = records.map { record ->
                    BookTranslator(
                        record.id,
                        record.name,
                        record.updatedAt > record.createdAt,
                        picked.contains(record.id) || record.id in counts,
                        record.lang,
                    )
                }
                downstream.emit(mapped)
            }

            else -> {
                // Skips the first [limit] values, then forwards the rest.
                val acc = source as Ref.IntRef
                // With limit 2, the first two values raise the counter to 2 and are dropped; the
                // third is emitted.
                if (acc.element >= limit) {
                    downstream.emit(value)
                } else {
                    acc.element++
                }
            }
        }
    }
}
