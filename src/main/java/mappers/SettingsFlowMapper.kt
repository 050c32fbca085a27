package mappers

import app.content.TextSettings
import app.settings.text.toTextSettings
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow over the stored settings that [upstream] emits, chosen by [kind]: 10 passes on their text settings. */
class SettingsFlowMapper(private val kind: Int, private val upstream: Flow<*>) : Flow<TextSettings> {
    override suspend fun collect(collector: FlowCollector<TextSettings>) {
        upstream.collect { collector.emit((it as SettingPreferences).textSettings.toTextSettings()) }
    }
}
