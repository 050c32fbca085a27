/*
 * Draws the scaffold's snackbar host through an untyped three-argument function object. It casts
 * the host state and the composer back to their types before composing, then returns Unit.
 */
package app.reading

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.book.audio.CustomSnackbar
import app.designsystem.component.composeIn

/**
 * A merged content slot of the book contents' scaffold, by [kind]: 2 its snackbar host (the
 * Scaffold's snackbarHost, handed the scaffold's SnackbarHostState), whose snackbars are the
 * screen's CustomSnackbar, their action handed to [onEvent] (the screen's actioner).
 */
class QuranReadingContentSection(private val onEvent: (Any?) -> Unit, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(hostState: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            // Each snackbar the host shows is drawn as CustomSnackbar with onEvent, so its action
            // reaches the screen's handler.
            SnackbarHost(hostState as SnackbarHostState) { data -> CustomSnackbar(data, onEvent, currentComposer, 0) }
        }
        // Unit is returned to fit the Any? result of the function type.
        return Unit
    }
}
