/*
 * Maps each value by kind before handing it to downstream. For kind 12, a non-null value becomes
 * true and null becomes false. Any other kind emits nothing, so downstream never receives a value.
 */
package app.book

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that maps each value before it hands it to [downstream], by [kind]: 12 tells
 * whether the query found a row (the favourite mark of a chapter: its favorite_book_chapter row).
 * Its other kinds (those app.adhan.IndexedFlowCollector hands on to) stand nowhere, so they pass
 * nothing on.
 */
class MappingFlow(private val downstream: FlowCollector<*>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            12 -> (downstream as FlowCollector<Any?>).emit(value != null)
        }
    }
}
