package app.adhan2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.designsystem.component.AppButton
import app.designsystem.component.composable
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

/**
 * The body of the home's dialogs (HomeScreen.kt's InteractiveDialogs): the title and the message
 * (string resource ids), a cancel button ([onCancel]) and the action's button, labelled by the
 * string resource [actionLabelRes], which runs [onAction].
 */
internal class InteractiveDialogContent(
    val titleRes: Int,
    val messageRes: Int,
    val onCancel: () -> Unit,
    val onAction: () -> Unit,
    val actionLabelRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background uses the container colour, so both texts and the cancel button set their
        // own colours rather than inheriting one.
        Column(
            Modifier
                .background(
                    AppTheme.colors.primaryContainer,
                    AppTheme.shapes.medium
                )
                .padding(24.dp)
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.onPrimaryContainer,
                fontWeight = FontWeight.Normal,
                style = AppTheme.typography.body1
            )
            Text(
                text = stringResource(messageRes),
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Normal,
                style = AppTheme.typography.body1
            )
            // Both buttons take weight 1f, so they split the row width equally; the 4dp end and
            // start paddings leave an 8dp gap between them.
            Row(Modifier.padding(top = 24.dp).fillMaxWidth()) {
                AppButton(
                    onClick = onCancel,
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    containerColor = AppTheme.colors.secondaryContainer,
                    contentColor = AppTheme.colors.textPrimary,
                    content = { ComposableSingletons.eighthLambda.invoke(this, currentComposer, 0) }
                )
                // The action's label is the dialog's own; the cancel label (the home's singleton
                // lambda 1529768235) stays fixed.
                AppButton(
                    onClick = onAction,
                    modifier = Modifier.padding(start = 4.dp).weight(1f),
                    content = DialogButtonLabel(actionLabelRes).composable()
                )
            }
        }
    }
}
