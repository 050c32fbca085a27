/*
 * Each call runs app.util.StringUtils.MessageDialog again with the captured message and callbacks
 * and the composer it is handed.
 */
package app.adhan2

import model.HomeMessage

/**
 * The message dialog's restart: draws app.util.StringUtils.MessageDialog again with the arguments
 * it captured, its changed flags forced to recompose.
 */
class MessageDialogRestart(
    private val message: HomeMessage,
    private val onButtonClick: uk.c_2<*, *>,
    private val onNavigateToMessageBox: uk.c_2<*, *>,
    private val onDismiss: uk.c_2<*, *>,
    private val changed: Int,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        // The changedFlags argument is not read; instead the captured changed value, with bit 0
        // set, goes through f1.z_2.G.
        app.util.StringUtils.MessageDialog(message, onButtonClick, onNavigateToMessageBox, onDismiss, composer, f1.z_2.G(changed or 1))
    }
}
