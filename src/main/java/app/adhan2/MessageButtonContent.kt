/*
 * Gives the message dialog's button a row-scoped body that shows the message's buttonText.
 */
package app.adhan2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.designsystem.component.composeIn
import model.HomeMessage

/**
 * The message dialog's button content (MessageDialogContent): the message's button words. [kind]
 * picks the body; the dialog makes only 0.
 */
class MessageButtonContent(private val kind: Int, private val message: HomeMessage) : Function3<RowScope, Composer, Int, Any?> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any? {
        // The text is read from the message on each composition, so it follows the message this
        // instance holds.
        composeIn(composer) { Text(message.buttonText) }
        return Unit
    }
}
