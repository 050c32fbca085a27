/*
 * Draws one settings row with a label and a switch. The Composer overload lets callers that pass a
 * composer and changed flags reach the same row through composeIn.
 */
package adhan.settings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.component.composeIn
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The adhans' 'Customize each adhan' row: its switch shows [checked] and a tap on it runs [onToggle]. */
@Composable
fun ToggleRow(modifier: Modifier, onToggle: () -> Unit, checked: Boolean) {
    // The row fills the width given by the caller's modifier, with 16 dp of side padding. The
    // label takes weight 1f, so the switch stays at the far end however long the text is.
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.customize_each_adhan), Modifier.weight(1f), color = ObronixTheme.colors.onSurface)
        // The switch's new value is dropped, because onToggle takes no argument, so the caller has
        // to flip its own state.
        Switch(checked, { onToggle() })
    }
}

/** ToggleRow in the compiled form that the first commit's adhans body (app/book/audio/ScreenContent.kt) calls. */
fun ToggleRow(changed: Int, composer: Composer, modifier: Modifier, onToggle: () -> Unit, checked: Boolean) =
    composeIn(composer) { ToggleRow(modifier, onToggle, checked) }
