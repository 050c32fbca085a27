package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over the stored settings that [upstream] emits, chosen by [kind]: 15 tells whether the
 * invitation shows, through app.adhan.SettingsFlowMapper's mapping 1 (as app.adhan.IndexedFlowCollector's
 * kind 15 hands it on).
 */
class BookReaderTemp(private val upstream: Flow<*>, private val kind: Int) : Flow<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(app.adhan.SettingsFlowMapper(collector as FlowCollector<Any?>, 1))
    }
}
