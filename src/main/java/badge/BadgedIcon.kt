/*
 * Draws a content with an optional badge dot at its corner.
 */
package badge

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable

/** An icon with the badge's dot at its corner while [showBadge] is set (the settings rows' icons). */
@Composable
fun BadgedIcon(showBadge: Boolean, content: @Composable () -> Unit) {
    // An empty Badge() is a plain dot; when showBadge is false the badge slot stays empty.
    BadgedBox(badge = { if (showBadge) Badge() }) { content() }
}
