package snackbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.component.composeIn
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The content of the book content screen's snackbar (BookContentScreenKt.CustomSnackbar, kind 3,
 * written from that call): the snackbar's message and, when it has one, its action label, whose
 * click hands the snackbar on to [actioner] (as the adhan settings' snackbar, the same
 * CustomSnackbar, hands it to its permission request).
 */
class SnackbarContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val data: SnackbarData,
    private val actioner: Function1<*, *>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val onAction = actioner as (Any?) -> Any?
        composeIn(composer) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(data.message, Modifier.weight(1f), color = ObronixTheme.colors.inverseOnSurface)
                data.actionLabel?.let { label ->
                    TextButton({ onAction(data) }) { Text(label, color = ObronixTheme.colors.snackbarAction) }
                }
            }
        }
    }
}
