/*
 * Draws the message dialog's "don't show again" checkbox from a shared boolean state.
 */
package app.adhan2

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.designsystem.component.composeIn

/**
 * The message dialog's "don't show again" box (MessageDialogContent): ticked while [hideForever]
 * holds true, a click turns it. [kind] picks the body; the dialog makes only 0.
 */
class MessageCheckboxContent(private val hideForever: f1.a1_2<*>, private val kind: Int) : (Composer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? {
        // The unchecked cast requires the state to hold a Boolean.
        val state = hideForever as MutableState<Boolean>
        // The change callback writes straight into the state, which MessageDialogAction reads when
        // the button or the link is clicked.
        composeIn(composer) { Checkbox(state.value, { state.value = it }) }
        return Unit
    }
}
