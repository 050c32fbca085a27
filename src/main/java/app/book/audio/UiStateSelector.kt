/*
 * Picks one field of the screen's BookContentUiState, chosen by kind, each time it is read. Each
 * derived state built on it therefore tracks a single field.
 */
package app.book.audio

import androidx.compose.runtime.State

/**
 * A part of the book content screen's state, as BookContentScreenKt's derived states read it
 * (written from its callers there, by what each part is handed to): kind 0 the surah of the
 * content being read (the first label of a juz's selected verse, BookContentsContent's title),
 * kind 1 the recite settings' player display mode (floating or static), kinds 4 and 6 the text
 * settings (the mushaf check of BookContentScreen; the list's text settings, BookContentLambda's
 * and BookContentList's), kind 7 the next surah (the screen's PlayerTrack: its name labels the
 * list's last row, which BookContentLambda shows while there is one, beside the telralor's next
 * segment, StateReader kinds 7 and 8).
 */
class UiStateSelector(private val uiState: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val state = uiState.value as BookContentUiState
        // Kinds 4 and 6 return the same text settings. Kind 1 gives null when reciteSettings is
        // null. Any unlisted kind, such as 2, 3 or 5, throws IllegalArgumentException on its first
        // read.
        return when (kind) {
            0 -> state.currentReadingSurahName
            1 -> state.reciteSettings?.playerDisplayMode
            4, 6 -> state.textSettings
            7 -> state.nextSurah
            else -> throw IllegalArgumentException("UiStateSelector kind $kind")
        }
    }
}
