package telralor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * One prayer's reminder row of the tracker form (TelralorContentLambda kind 0 names it
 * ReminderDialog; TelralorCallbackAction restarts it as TelralorScreenKt.TelralorReminderSection),
 * written from those calls: the [title] and the switch ([enabled], [onClick] toggles it); while it
 * is on, its section body (the first commit's ReminderSectionContent kind 0: the text, the minutes
 * slider with its minus and plus) sets the [minutes] before the prayer ([label]), each change
 * handed to [onChange].
 */
@Suppress("UNCHECKED_CAST")
fun ReminderDialog(
    title: String, label: String, enabled: Boolean, minutes: Int, onChange: Function1<*, *>, onClick: Function0<*>,
    composer: Composer, changed: Int,
) = composeIn(composer) {
    val value = remember { mutableIntStateOf(minutes) }
    LaunchedEffect(value.intValue) { if (value.intValue != minutes) (onChange as (Int) -> Unit)(value.intValue) }
    Column {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = ObronixTheme.colors.onSurface)
            Spacer(Modifier.weight(1f))
            Switch(checked = enabled, onCheckedChange = { onClick() })
        }
        AnimatedVisibility(
            enabled,
            content = (ReminderSectionContent(value.intValue, label, value, 0) as Function3<AnimatedVisibilityScope, Composer, Int, Any?>).composable(),
        )
    }
}
