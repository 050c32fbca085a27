package app.adhan

import app.book.model.DayRecord
import app.content.MentionCounter
import app.domain.toDayModel

internal class FallbackCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val settings: Long,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null record is replaced by a MentionCounter for the settings year with zero marked, so
        // downstream never gets null.
        downstream.emit(
            (value as DayRecord?)?.toDayModel()
                ?: MentionCounter(yearId = settings, marked = 0),
        )
    }
}
