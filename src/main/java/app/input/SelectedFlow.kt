/*
 * Maps every upstream settings value to an InAppAlert without dropping repeats, so each settings
 * change emits even when the alert flag has not changed.
 */
package app.input

import app.content.InAppAlert
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One part selected out of each of [upstream]'s values, as HomeViewModel's chain reads it:
 * [kind] 12 takes the stored settings to their in-app alert (the new-theme alert, on while the
 * alert of a newly received theme has not been shown).
 */
class SelectedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<InAppAlert> {
    override suspend fun collect(collector: FlowCollector<InAppAlert>) {
        upstream.collect { value ->
            val settings = value as SettingPreferences
            // The flag is negated: an alert not yet shown gives an active alert.
            collector.emit(InAppAlert(!settings.inAppAlert.isNewThemeReceivedAlertShown))
        }
    }
}
