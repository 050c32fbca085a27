/*
 * A cold flow: each collect subscribes to upstream again, maps every value by kind and drops
 * repeats. For example, with kind 22, auto-find values true, true, false reach the collector as
 * true, false.
 */
package app.input

import app.adhan.SettingsFlowMapper
import app.content.LocationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * One setting picked out of each of [upstream]'s values, passed on when it changes, as
 * HomeViewModel's chain reads them: [kind] 22 takes a LocationSetting to whether the location is
 * found automatically, 23 an AdhanSetting to its calculation method (SettingsFlowMapper's
 * mapping 14).
 */
class MappedFlow<T>(private val upstream: Flow<*>, private val kind: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only 22 is checked; every other kind goes through SettingsFlowMapper with mapping 14.
        val picked: Flow<Any?> = when (kind) {
            // A value that is not a LocationSetting fails the cast and ends the collection with an
            // exception.
            22 -> flow { upstream.collect { emit((it as LocationSetting).autoFindLocation) } }
            else -> flow { upstream.collect(SettingsFlowMapper(this as FlowCollector<Any?>, 14)) }
        }
        (picked.distinctUntilChanged() as Flow<T>).collect(collector)
    }
}
