package app.badge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.util.StringUtils

/**
 * The app's round badge, under the name and parameters that its Kotlin callers use: it draws
 * through the compiled form, app.util.StringUtils.CircleBadge (a 20 dp circle in [containerColor],
 * [content] centred in a row in the colour that Material pairs with the container).
 */
@Composable
fun CircleBadge(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color = Color.Unspecified,
    content: (@Composable RowScope.() -> Unit)?,
) = StringUtils.CircleBadge(
    // A composable lambda is a Function3 (its scope, the composer and the changed flags); Kotlin's
    // own cast would check the arity that the lambda reports first (2), so the JVM's cast is used.
    modifier, containerColor.value.toLong(), contentColor.value.toLong(), Function3::class.java.cast(content), currentComposer, 0,
)
