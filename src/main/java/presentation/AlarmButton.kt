/*
 * Wraps the Material 3 Button so that alarm screen buttons set only their fill color.
 */
package presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A button of the alarm screen, filled with [containerColor]. */
@Composable
fun AlarmButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the container color is overridden; content color and the disabled colors keep
    // ButtonDefaults' defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        content = content
    )
}
