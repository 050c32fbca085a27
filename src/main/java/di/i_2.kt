/*
 * Supplies a lazy list item's content as a plain three-argument function, switched on kind. Only
 * kind 2 is handled: it draws a full-width, padded button whose click runs action. The scope and
 * changed arguments are not read, and the composer is cast and composed into directly.
 */
package di

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.component.AppButton
import app.designsystem.component.composeIn
import ir.obronix.android.R

/**
 * The footers of the app's lazy lists (an item's content in its compiled form: the item scope, the
 * composer and its changed bits), by [kind]: 2, the tracker's plans' list ends with the button that
 * opens the form for a new plan ([action]; app.navigation.NavHostContent kind 3).
 */
class i_2(private val kind: Int, private val action: () -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Any kind other than 2 throws IllegalStateException with the kind in its message.
        when (kind) {
            2 -> composeIn(composer as Composer) {
                AppButton(onClick = { action() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.label_create_telralor))
                }
            }
            else -> error("di.i_2 kind $kind")
        }
        // Unit is returned whatever the kind, as a composable lambda's result.
        return Unit
    }
}
