package app.adhan

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The part of Helpers that is built. Helpers.kt, out of the build, holds the whole grab-bag (its
 * other members copy library internals); sectionSpacing, which the adhan permissions' content
 * calls and which stood nowhere, is written from that call: the gap above the help text.
 */
object Helpers {
    fun sectionSpacing(modifier: Modifier): Modifier = modifier.height(20.dp)
}
