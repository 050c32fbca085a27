@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.audio

import y0.c3_2
import y0.d3_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Maps an integer state onto a sheet action; 15 and unlisted values expand only when that anchor
 * exists.
 */
suspend fun c3_2.sheetStateCoroutine(state: Int) {
    when (state) {
        0, 1, 4, 5, 6, 8, 11, 12, 13, 14 -> hide()

        2, 3, 7, 9, 10 -> show()
        15 -> expandIfAnchored(d3_2.Expanded)

        else -> expandIfAnchored(d3_2.HalfExpanded)

    }
}

// Animates to the given state only when the sheet has an anchor for it.
private suspend fun c3_2.expandIfAnchored(state: d3_2) {
    if (anchoredDraggableState.anchors.hasAnchorFor(state)) animateTo(state)
}

/**
 * The coroutine that the sheet's callers launch: runs [sheetStateCoroutine] for [state] on
 * [sheetState]. Java callers build it in its compiled form, with a continuation that is not used.
 */
class SheetStateCoroutine(private val sheetState: c3_2, private val state: Int) : suspend (CoroutineScope) -> Unit {
    constructor(sheetState: c3_2, completion: Continuation<*>?, state: Int) : this(sheetState, state)

    override suspend fun invoke(scope: CoroutineScope) = sheetState.sheetStateCoroutine(state)
}
