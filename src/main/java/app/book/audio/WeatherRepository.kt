package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The book contents top bar's full-screen button (BookContentsVisibilityLambda's kind 1, the
 * first icon of TopAppBarContent), written from its call: with the same four overlay flags, the
 * scope and the two jobs as the verse tap's ToggleFullScreenLambda, it is switchSheetState while
 * the bar shows: the overlays collapse to the floating state (the bar and panel hidden).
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
        switchSheetState(
            overlayVisible as f1.a1_2<Any?>, sheetExpanded as f1.a1_2<Any?>, floatingVisible as f1.a1_2<Any?>,
            hintDismissed as f1.a1_2<Any?>, scope, showJob as f1.a1_2<Any?>, hideJob as f1.a1_2<Any?>, true,
        )
    }
}
