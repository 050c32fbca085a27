package app.adhan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The day's mention count as the `mention_counter` table's query for Julian day [jdn] gives it
 * (a MentionCounter, or none): FallbackCollector hands on a day with no row as a count of zero.
 */
class MentionCounterFlow(private val upstream: Flow<Any?>, private val jdn: Long) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(FallbackCollector(collector, jdn))
}
