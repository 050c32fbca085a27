/*
 * Holds the expandable section composable. Its open state lives in the composition: a tap on the
 * header row flips it, and both the arrow and the content follow that one state.
 */
package app.compat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.StringUtils

/** The design system's composables that their compiled restart lambdas reach under this name. */
object AudioHolder {
    /**
     * A section that opens and closes (Expandable.kt): the [header] row with the animated arrow
     * (tinted [color]) toggles it, starting open when [expanded] is set; the [content] shows in
     * an AnimatedVisibility while it is open.
     */
    @JvmStatic
    @Composable
    fun Expandable(expanded: Boolean, color: Long, header: ComposableLambda, content: ComposableLambda) {
        // rememberSaveable keeps the state across recreation, and expanded sets it only on first
        // composition, so a later change of the argument leaves the section as the user left it.
        var isExpanded by rememberSaveable { mutableStateOf(expanded) }
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().clickable { isExpanded = !isExpanded },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header takes all the width that the arrow leaves.
                Box(Modifier.weight(1f)) { header.invoke(currentComposer, 0) }
                StringUtils.drawAnimatedArrow(isExpanded, color, currentComposer, 0)
            }
            // The content animates in and out, and it leaves the composition once the section has
            // closed.
            AnimatedVisibility(isExpanded) { content.invoke(currentComposer, 0) }
        }
    }
}
