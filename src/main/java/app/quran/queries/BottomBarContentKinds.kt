package app.quran.queries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.component.BottomBarItem
import app.navigation3.TopLevelDestination
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * One class serving several slots: kind decides what handler, value and state hold. This is the
 * part of BottomBarContent.kt that is built: kind 0, the bottom bar's items. BottomBarContent.kt,
 * out of the build, holds the whole class: its other kinds draw the list, favourite and search
 * screens, which stand nowhere yet.
 */
class BottomBarContent(
    private val kind: Int,
    private val handler: Any?,
    private val value: Any?,
    private val state: Any?
) {

    @Composable
    operator fun invoke(
        argument: Any?
    ) {
        // Kind 0 draws the bottom bar and needs argument to be the RowScope.
        when (kind) {
            0 -> run {
                val destinations = value as List<TopLevelDestination>
                val currentDestination = state as NavDestination?
                val onNavigate = handler as (TopLevelDestination) -> Unit
                val scope = argument as RowScope
                destinations.forEach { destination ->
                    // An item is selected when its route is anywhere in the current destination's hierarchy.
                    val selected =
                        currentDestination?.hierarchy?.any { it.route == destination.route } == true
                    val selectedColor = ObronixTheme.colors.primary
                    // The unselected colour depends on the theme: the secondary colour in light
                    // mode, a fixed colour otherwise.
                    val unselectedColor = if (!ObronixTheme.colors.isDark()) {
                        ObronixTheme.colors.secondary
                    } else {
                        Color(0xFF566B6A)
                    }

                    // BottomBarItem is called inside the caller's row scope so it is laid out as a
                    // row child.
                    with(scope) {
                        BottomBarItem(
                            selected,
                            { onNavigate(destination) },
                            { BottomBarIcon(destination, selected) },
                            Modifier.testTag(destination.testTag),
                            false,
                            { BottomBarLabel(destination) },
                            false,
                            selectedColor,
                            unselectedColor
                        )
                    }
                }
            }

            else -> error("BottomBarContent kind $kind stands in BottomBarContent.kt, out of the build")
        }
    }
}
