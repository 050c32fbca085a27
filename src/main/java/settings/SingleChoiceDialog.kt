package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.component.ObronixDialog
import app.designsystem.component.AppTextButton
import ir.obronix.android.core.designsystem.theme.ObronixTheme

@Composable
fun SingleChoiceContent(
    title: String?,
    items: ArrayList<String>,
    selectedIndex: Int,
    onItemSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    showDismissButton: Boolean = true,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.extraSmall),
    ) {

        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.size(8.dp))
        }

        items.forEachIndexed { idx, label ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping the row that is already selected skips the callback and only
                        // closes the list. A tap on any other row picks it first and then closes.
                        if (idx != selectedIndex) {
                            onItemSelect(idx)
                        }
                        onDismiss()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.size(2.dp))
                // Disabled, so taps reach the row's clickable and not this onClick. That keeps
                // dismissal on every tap, which the row handles.
                RadioButton(
                    selected = idx == selectedIndex,
                    onClick = { onItemSelect(idx) },
                    modifier = Modifier.testTag("radioButtonItemTag"),
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colorScheme.primary,
                        unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Without the cancel button, the list can only be closed by picking a row or by the
        // surrounding container.
        if (showDismissButton) {
            AppTextButton(
                onDismiss,
                Modifier.padding(16.dp),
                contentColor = ObronixTheme.colors.primary,
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun ObronixSingleChoiceDialog(
    title: String,
    selectedIndex: Int,
    subtitle: String?,
    items: ArrayList<String>,
    onDismiss: () -> Unit,
    onItemSelect: (Int) -> Unit,
) {
    ObronixDialog(onDismiss, subtitle) {
        SingleChoiceContent(
            title = title,
            items = items,
            selectedIndex = selectedIndex,
            onItemSelect = onItemSelect,
            onDismiss = onDismiss,
        )
    }
}
