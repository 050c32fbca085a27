@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audio

import androidx.compose.material.ExperimentalMaterialApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import y0.c3_2
import y0.d3_2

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
@OptIn(ExperimentalMaterialApi::class)
private suspend fun c3_2.expandIfAnchored(state: d3_2) {
    if (anchoredDraggableState.anchors.hasAnchorFor(state)) animateTo(state)
}

/** The launchable form that the sheet's callers start: [state] picks the action as above. */
class SheetStateCoroutine(private val sheetState: c3_2, private val state: Int) : suspend (CoroutineScope) -> Unit {
    constructor(sheetState: c3_2, completion: Continuation<*>?, state: Int) : this(sheetState, state)

    override suspend fun invoke(scope: CoroutineScope) = sheetState.sheetStateCoroutine(state)
}
