package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * A chapter list's card, as the book contents' animated chapter rows (AnimatedChapterListContent) call it:
 * its [title] over its [subtitle], the title in the primary colour and bold where [primary]; a tap runs
 * [onClick] and a long press [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardItem(modifier: Modifier, primary: Boolean, title: String, subtitle: String, onClick: () -> Unit, onLongClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).then(modifier)) {
        Text(title, color = if (primary) ObronixTheme.colors.primary else ObronixTheme.colors.onSurface,
            fontWeight = if (primary) FontWeight.Bold else null, style = ObronixTheme.typography.body1)
        Text(subtitle, color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body2)
    }
}
