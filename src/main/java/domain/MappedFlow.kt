/*
 * A cold flow that chooses its pipeline by kind each time it is collected. Kind 5 drops
 * consecutive equal lists. Any other kind passes every upstream value to a SettingsFlowMapper
 * built with mapping 18.
 */
package domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A flow over the favourite rows that its upstream emits, by [kind]: 5 passes the favourite
 * chapters' rows on when they differ from the ones before; 7 takes the favourite contents' rows
 * to their content ids (in the rows' order), through app.adhan.SettingsFlowMapper's mapping 18.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<*>>) {
        when (kind) {
            // Each value is cast to List, so a non-list value throws ClassCastException.
            5 -> upstream.distinctUntilChanged().collect { collector.emit(it as List<*>) }
            else -> upstream.collect(app.adhan.SettingsFlowMapper(collector as FlowCollector<Any?>, 18))
        }
    }
}
