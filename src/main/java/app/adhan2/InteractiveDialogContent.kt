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
import app.designsystem.component.AppButton
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

/**
 * Dialog body kept as a composable object so the same title, message, callbacks and count can be
 * passed around and invoked later; titleRes and messageRes must be string resource ids.
 */
internal class InteractiveDialogContent(
    val titleRes: Int,
    val messageRes: Int,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val count: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background uses the container colour, so both texts and the confirm button set their
        // own colours rather than inheriting one.
        Column(
            Modifier
                .background(
                    AppTheme.colors.primaryContainer,
                    AppTheme.shapes.b
                )
                .padding(24.dp)
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textHeading,
                fontWeight = FontWeight.g,
                style = AppTheme.typography.body1
            )
            Text(
                text = stringResource(messageRes),
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.g,
                style = AppTheme.typography.body1
            )
            // Both buttons take weight 1f, so they split the row width equally; the 4dp end and
            // start paddings leave an 8dp gap between them.
            Row(Modifier.padding(top = 24.dp).fillMaxWidth()) {
                AppButton(
                    onClick = onConfirm,
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    containerColor = AppTheme.colors.buttonContainer,
                    contentColor = AppTheme.colors.textPrimary,
                    content = HomeScreenLambdas.confirmButtonContent
                )
                // The dismiss label comes from DialogButtonContent built with count, so its text
                // changes with count while the confirm label stays fixed.
                AppButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(start = 4.dp).weight(1f),
                    content = DialogButtonContent(count)
                )
            }
        }
    }
}
