/*
 * Reacts to a tap offset in an annotated help text, according to kind.
 */
package callbacks

import adhan.settings.ui.AdhanEvent
import androidx.compose.ui.text.AnnotatedString

/**
 * A tap on a help text ([text]) at a character offset; [kind] 1 is the adhans' help (the first commit's
 * adhans body, app/book/audio/ScreenContent.kt): a tap on its last styled part, the link 'see the
 * guide' (its end included, as AnnotatedString's annotation lookups take a tap there), hands [onEvent]
 * AdhanEvent.Open, which opens the adhan permissions.
 */
class TextClickAction(val text: AnnotatedString, val onEvent: (Any?) -> Unit, val kind: Int) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        when (kind) {
            // The range includes both span ends, so a last span of 20..30 accepts offsets 20
            // through 30. With no span styles, or with another kind, the tap does nothing.
            1 -> if (text.spanStyles.lastOrNull()?.let { offset in it.start..it.end } == true) onEvent(AdhanEvent.Open)
        }
    }
}
