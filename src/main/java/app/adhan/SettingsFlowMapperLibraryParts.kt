/*
 * A FlowCollector that transforms each incoming value and hands the result to downstream, choosing
 * the transformation by caseIndex on every emit. Indices 21 to 23 cast the value to b8.e2_2 and
 * pass it to b8.y_2.c with a b8.a_2 of kind 15, 16 or 17. Every other index reads the state of a
 * CalendarUiState.
 */
package app.adhan

import app.calendar.ui.CalendarUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The kinds cut out of SettingsFlowMapper (built), which nothing constructs (app.adhan.IndexedFlowCollector
 * hands on to 21 to 23 in its kinds 23 to 25, which nothing builds). 21 to 23 map a paging page (b8.e2_2, by b8.y_2.c: androidx.paging's
 * PagingData.map) through the merged suspend lambda b8.a_2's kinds 15 to 17, whose bodies stand
 * nowhere; the last reads a `state` of CalendarUiState that the calendar's state (built) does not
 * hold and no caller names. They stay out of the build.
 */
class SettingsFlowMapperLibraryParts(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * A value of the wrong type for the case throws ClassCastException, and nothing reaches
     * downstream.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            21 -> {
                val mapped = b8.y_2.c(value as b8.e2_2, b8.a_2(2, 15, null))
                downstream.emit(mapped)
            }

            22 -> {
                val mapped = b8.y_2.c(value as b8.e2_2, b8.a_2(2, 16, null))
                downstream.emit(mapped)
            }

            23 -> {
                val mapped = b8.y_2.c(value as b8.e2_2, b8.a_2(2, 17, null))
                downstream.emit(mapped)
            }

            else -> {
                // Any index outside 21 to 23, 0 included, takes this branch.
                val c = value as CalendarUiState
                val mapped = c.state.get()
                // A null state is skipped rather than emitted.
                if (mapped != null) {
                    downstream.emit(mapped)
                }
            }
        }
    }
}
