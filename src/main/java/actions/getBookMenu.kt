package actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.book.audio.UpdateIsAutoScroll
import app.content.Reciter
import kotlinx.coroutines.CoroutineScope

/**
 * The book contents top bar's auto-scroll row (BookContentsVisibilityLambda's kind 12, the one
 * Function1 of the bar, which its overflow menu, BookBarSlotLambda, hands the flag's new value):
 * the actioner is told to turn auto scroll on or off (UpdateIsAutoScroll, whose handler also
 * stops audio that plays). Its other captures (the reciter, the scope, the sheet flag and the
 * overlay's show job) are kept as its caller hands them; no caller shows a use of them.
 */
@Suppress("ClassName")
class getBookMenu(
    private val onEvent: Function1<*, *>,
    private val reciter: State<Reciter?>,
    private val scope: CoroutineScope,
    private val sheetExpanded: MutableState<Boolean>,
    private val showJob: MutableState<kotlinx.coroutines.Job?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(enabled: Any?) {
        (onEvent as (Any?) -> Any?)(UpdateIsAutoScroll(enabled as Boolean))
    }
}
