package app.adhan

import app.content.MentionCounter

internal class FallbackCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val settings: Long,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A day with no row (null) is handed on as a MentionCounter of that day (settings: its
        // Julian day) with a count of zero, so downstream never gets null.
        downstream.emit(
            (value as MentionCounter?)
                ?: MentionCounter(settings, 0),
        )
    }
}
