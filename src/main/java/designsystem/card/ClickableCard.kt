/*
 * Wraps Material 3's clickable Card so that callers pass only a click handler, a modifier and the
 * content, which is placed inside the card as it is.
 */
package designsystem.card

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card that the whole of it is one click target, holding [content]. */
@Composable
fun ClickableCard(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(onClick = onClick, modifier = modifier) { content() }
}
