package repository

import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over the stored settings that [upstream] emits, chosen by [kind]: 15 tells whether the
 * invitation shows. The settings keep the time until which a dismissed invitation stays hidden;
 * it shows when none is kept or once that time is reached.
 */
class BookReaderTemp(private val upstream: Flow<*>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            val until = (value as SettingPreferences).lastTimeDisMissInvitation
            collector.emit(until == null || until <= System.currentTimeMillis())
        }
    }
}
