/*
 * Defines the app's filled button and two forwarders that take the Composer and the changed and
 * default bit masks as plain arguments. The typed forwarder turns each Color into its raw Long and
 * calls the Long forwarder. That forwarder decodes the default bits into the enabled flag, nulls
 * and Color.Unspecified, then runs the composable AppButton in the given composer through
 * composeIn. Colour defaults travel as Unspecified all the way to the composable, where takeOrElse
 * swaps in the theme colour.
 */
package app.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The app's button: [content] on [containerColor] (the theme's primary colour unless given) in
 * [contentColor] (the theme's onPrimary unless given). A disabled button takes Material's
 * disabled colours and ignores clicks.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    shape: Shape = MaterialTheme.shapes.small,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // takeOrElse replaces Color.Unspecified with the theme colour during composition, so passing
    // Unspecified is how any caller asks for the default. ButtonDefaults.buttonColors supplies
    // Material's disabled colours.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor.takeOrElse { ObronixTheme.colors.primary },
            contentColor = contentColor.takeOrElse { ObronixTheme.colors.onPrimary },
        ),
        content = content,
    )
}

/**
 * [AppButton] in its compiled form, as the restored callers call it: colours as packed values,
 * [default]'s bits (1 shl the parameter's index) leave a parameter at its default.
 */
@Suppress("UNCHECKED_CAST")
fun AppButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, border: BorderStroke?, shape: Shape?,
    containerColor: Long, contentColor: Long, interactionSource: MutableInteractionSource?,
    content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) = composeIn(composer) {
    // Bit 4 forces enabled, bit 32 the container colour and bit 64 the content colour. For
    // example, default = 100 (4 + 32 + 64) gives an enabled button in theme primary and onPrimary,
    // whatever colour values were passed. A null modifier becomes Modifier and a null shape
    // becomes MaterialTheme.shapes.small.
    AppButton(
        onClick as () -> Unit, modifier ?: Modifier, default and 4 != 0 || enabled, border, shape ?: MaterialTheme.shapes.small,
        packedColor(containerColor, default and 32), packedColor(contentColor, default and 64), interactionSource,
        content.composable(),
    )
}

/** [AppButton] called with the composer and changed and default bits, its colours typed. */
@JvmName("AppButtonTyped")
fun AppButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, border: BorderStroke?, shape: Shape?,
    containerColor: Color, contentColor: Color, interactionSource: MutableInteractionSource?,
    content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) = AppButton(
    onClick, modifier, enabled, border, shape, containerColor.value.toLong(), contentColor.value.toLong(),
    interactionSource, content, composer, changed, default,
)
