/*
 * Wraps an upstream collector and rewrites each value by mode: mode 0 tags a JumpEvent with key,
 * while other modes forward the name of the list entry whose id equals key.
 */
package app.book

import app.content.BookTranslator
import kotlinx.coroutines.flow.FlowCollector

class ItemEmitter(
    private val upstream: FlowCollector<Any?>,
    private val key: Int,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            upstream.emit(KeyedEvent(key, value as JumpEvent))
        } else {
            val list = value as List<BookTranslator>
            // With no matching id, or an empty list, null is emitted downstream.
            val match = list.firstOrNull { it.id == key }
            upstream.emit(match?.name)
        }
    }
}
