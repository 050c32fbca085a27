/*
 * A click handler that collapses the control panel through switchSheetState. It hands over the
 * four visibility flags, the coroutine scope and the two job holders it shares with the other
 * callers of that function.
 */
package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The book contents top bar's full-screen button (BookContentsVisibilityLambda's kind 1, the
 * first icon of TopAppBarContent), written from its call: the merged class whose kind 0 is the
 * share sheet's ShareAction (the compiled call hands the kind last, as here), whose
 * other kinds hand switchSheetState the fields in their order with true, as the verse tap's
 * ToggleFullScreenLambda does with the same states: the control panel collapses (its sheet and
 * floating flags off, the hint dismissed, the overlay off), and the player bar shows.
 */
class WeatherRepository(
    private val sheetExpanded: MutableState<Boolean>,
    private val floatingVisible: MutableState<Boolean>,
    private val hintDismissed: MutableState<Boolean>,
    private val overlayVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val showJob: MutableState<Job?>,
    private val hideJob: MutableState<Job?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The states are cast to f1.a1_2<Any?> just for this call. Their order and the trailing
        // true must match switchSheetState's parameters: the four flags share one type, so a
        // swapped pair would compile unnoticed.
        switchSheetState(
            sheetExpanded as f1.a1_2<Any?>, floatingVisible as f1.a1_2<Any?>, hintDismissed as f1.a1_2<Any?>,
            overlayVisible as f1.a1_2<Any?>, scope, showJob as f1.a1_2<Any?>, hideJob as f1.a1_2<Any?>, true,
        )
    }
}
