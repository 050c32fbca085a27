/*
 * Adapts one Flow to three behaviours, picked by kind when collect runs. Kind 1 looks up, for
 * every upstream value, the chapter reciter for the fixed chapterId. Kind 5 emits the stored value
 * once and reads no upstream. Every other kind forwards upstream with consecutive equal values
 * dropped. Each collect starts a fresh collection, so collectors share nothing.
 */
package app.data.lists

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ReciterStore

/**
 * A flow over [upstream] chosen by [kind]: 1 maps the chapter's chosen reciter id (null: none
 * chosen) to the chapter's reciter with its timings through [store]; 8 passes each list on only
 * when it differs from the one before; 5 emits its one value ([value]).
 */
class ReciterFlow private constructor(
    private val kind: Int,
    private val upstream: Flow<*>?,
    private val store: ReciterStore?,
    private val chapterId: Int,
    private val value: Any? = null,
) : Flow<Any?> {
    constructor(upstream: Flow<*>, store: ReciterStore, chapterId: Int, kind: Int) : this(kind, upstream, store, chapterId)

    constructor(kind: Int, upstream: Flow<*>) : this(kind, upstream, null, 0)

    constructor(kind: Int, value: Any?) : this(kind, null, null, 0, value)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> upstream!!.collect { collector.emit(store!!.chapterReciter(chapterId, it as Int?)) }
            5 -> collector.emit(value)
            else -> upstream!!.distinctUntilChanged().collect { collector.emit(it) }
        }
    }
}
