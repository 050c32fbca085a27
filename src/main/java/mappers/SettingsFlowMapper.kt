/*
 * Presents an untyped flow as a TextSettings flow: every collection starts a fresh collection of
 * upstream, passing each value through app.adhan.SettingsFlowMapper with mapping 2; kind is never
 * read.
 */
package mappers

import app.content.TextSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over the stored settings that [upstream] emits, chosen by [kind]: 10 passes on their text
 * settings, through app.adhan.SettingsFlowMapper's mapping 2.
 */
class SettingsFlowMapper(private val kind: Int, private val upstream: Flow<*>) : Flow<TextSettings> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<TextSettings>) {
        // The collector is cast to accept Any? because the wrapper takes an untyped collector; the
        // cast is unchecked at runtime.
        upstream.collect(app.adhan.SettingsFlowMapper(collector as FlowCollector<Any?>, 2))
    }
}
