package app.audio

import y0.c3_2
import y0.d3_2

/**
 * Maps an integer state onto a sheet action; 15 and unlisted values expand only when that anchor
 * exists.
 */
suspend fun c3_2.sheetStateCoroutine(state: Int) {
    when (state) {
        0, 1, 4, 5, 6, 8, 11, 12, 13, 14 -> c()

        2, 3, 7, 9, 10 -> d()
        15 -> expandIfAnchored(d3_2.Expanded)

        else -> expandIfAnchored(d3_2.HalfExpanded)

    }
}

// Animates to the given state only when the sheet has an anchor for it.
private suspend fun c3_2.expandIfAnchored(state: d3_2) {
    if (b.d().a.containsKey(state)) c3_2.a(this, state)
}
