/*
 * Shared Compose pieces for error and warning messages. There are two one-line captions that
 * differ only in their theme colour, and an animated warning card with a title row, a message, a
 * full-width button and an optional link. Colours and text styles come from the app's theme object
 * rather than from parameters. @JvmStatic lets Java callers reach these as static methods.
 */
package app.adhan.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.Icon
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.adhan2.ButtonContentLambda
import app.designsystem.component.AppButton
import app.designsystem.component.composable
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The design system's warning texts (WarningText.kt), under the name their compiled restart lambdas call. */
object CommonUtils {
    /** A line of [text] in the scheme's error colour. */
    @JvmStatic
    @Composable
    fun ErrorText(text: String, modifier: Modifier) {
        // The modifier has no default, so callers must pass one, Modifier itself for none.
        Text(text, modifier, color = ObronixTheme.colors.error, style = ObronixTheme.typography.caption)
    }

    /** A line of [text] in the scheme's warning colour. */
    @JvmStatic
    @Composable
    fun WarningText(text: String, modifier: Modifier) {
        Text(text, modifier, color = ObronixTheme.colors.warning, style = ObronixTheme.typography.caption)
    }

    /**
     * While [visible]: the warning icon with the bold [title], the [message], a full-width button
     * labelled [buttonText] in the error colour that calls [onButtonClick], and, when [linkText] is
     * given, a centred link below it that calls [onLinkClick].
     */
    @JvmStatic
    @Composable
    fun ErrorTextButton(
        title: String,
        message: String,
        buttonText: String,
        linkText: String? = null,
        onButtonClick: () -> Unit,
        onLinkClick: () -> Unit = {},
        visible: Boolean = true,
    ) {
        // AnimatedVisibility animates the card in and out as visible changes, and removes the
        // content from composition once it is hidden. If visible is false from the start, nothing
        // is drawn.
        AnimatedVisibility(visible) {
            val colors = ObronixTheme.colors
            Column(Modifier.padding(16.dp)) {
                Row {
                    Icon(painterResource(R.drawable.ic_warning), "", tint = colors.error)
                    Spacer(Modifier.width(8.dp))
                    Text(title, fontWeight = FontWeight.Bold, style = ObronixTheme.typography.subtitle2)
                }
                Spacer(Modifier.height(5.dp))
                Text(message, fontWeight = FontWeight.Normal, style = ObronixTheme.typography.subtitle2)
                Spacer(Modifier.height(10.dp))
                // The label is drawn by the ButtonContentLambda built from buttonText with kind 1,
                // not by a Text here.
                AppButton(
                    onButtonClick, Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
                    containerColor = colors.surface, contentColor = colors.textPrimary,
                    content = ButtonContentLambda(buttonText, 1).composable(),
                )
                // Without linkText no link is composed, so onLinkClick, whose default does
                // nothing, is never called.
                if (linkText != null) {
                    // clickable comes after the top padding in the chain, so the whole row width
                    // responds to clicks but the 12dp gap above the text does not.
                    Text(
                        linkText, Modifier.fillMaxWidth().padding(top = 12.dp).clickable(onClick = onLinkClick),
                        fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, style = ObronixTheme.typography.caption,
                    )
                }
            }
        }
    }
}
