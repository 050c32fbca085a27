/*
 * Wraps Material 3's NavigationBarItem so that the bar's two colours paint both the icon and the
 * label, with a flag deciding whether an indicator shows.
 */
package app.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One item of the app's bottom bar: Material's navigation bar item in the bar's [selectedColor] and
 * [unselectedColor] (its icon and label), with no indicator behind the selected one. [hasIndicator]
 * and [alwaysShowLabel] are the bar's call's two flags, both false there: the label shows on the
 * selected item only.
 */
@Composable
fun RowScope.BottomBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier,
    hasIndicator: Boolean,
    label: @Composable () -> Unit,
    alwaysShowLabel: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
) {
    // With hasIndicator set, the indicator is the selected colour at 12% alpha; otherwise it is
    // transparent and nothing shows behind the item. label and alwaysShowLabel pass straight
    // through.
    NavigationBarItem(
        selected, onClick, icon, modifier, label = label, alwaysShowLabel = alwaysShowLabel,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = selectedColor, selectedTextColor = selectedColor,
            unselectedIconColor = unselectedColor, unselectedTextColor = unselectedColor,
            indicatorColor = if (hasIndicator) selectedColor.copy(alpha = 0.12f) else Color.Transparent,
        ),
    )
}
