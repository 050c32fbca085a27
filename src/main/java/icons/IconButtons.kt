/*
 * Adapts material's IconButton into a round, coloured button whose colours follow its enabled
 * state. It takes composer and flag arguments directly, so callers that pass them can use it.
 */
package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.designsystem.component.composable
import app.designsystem.component.composeIn

/** Icon buttons of the design system, in the form their compiled callers call them. */
object IconButtons {
    /**
     * An icon button on a round background of [colors] (its background and content colours,
     * enabled unless [enabled] is false and its default bit 1 is clear), drawing [content].
     */
    @JvmStatic
    fun ColoredIconButton(
        onClick: () -> Unit, enabled: Boolean, colors: ButtonColors, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // When default bit 1 is set, the passed enabled is ignored and the button is enabled:
        // default 2 enables it even if enabled is false, while default 0 uses the argument.
        val isEnabled = default and 2 != 0 || enabled
        // The clip comes first, so both the background and the button's press ripple are cut to
        // the circle.
        IconButton(onClick, Modifier.clip(CircleShape).background(colors.backgroundColor(isEnabled).value), isEnabled) {
            // Icons inside take the provided content colour without a tint of their own.
            CompositionLocalProvider(LocalContentColor provides colors.contentColor(isEnabled).value) { content.composable()() }
        }
    }
}
