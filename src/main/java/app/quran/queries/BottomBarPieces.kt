/*
 * Supplies a bottom bar item's icon and label from a TopLevelDestination. The icon picks its
 * drawable by the selected flag and carries an alert badge. The label resolves the destination's
 * string resource.
 */
package app.quran.queries

import androidx.compose.animation.Crossfade
import androidx.compose.material.Text
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation3.TopLevelDestination
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * A bottom bar item's icon (ObronixBottomBar's icon slot): the destination's selected or unselected
 * drawable, faded from one to the other ("IconFadeAnimation"), with a badge while the destination
 * has an alert.
 */
@Composable
fun BottomBarIcon(destination: TopLevelDestination, selected: Boolean) {
    // When shouldShowAlert is false, the badge lambda emits nothing, so BadgedBox shows the bare
    // icon.
    BadgedBox(badge = { if (destination.shouldShowAlert) Badge() }) {
        // Crossfade is keyed on selected, so each change fades the old drawable out and the new
        // one in instead of swapping at once.
        Crossfade(selected, label = "IconFadeAnimation") { isSelected ->
            Icon(painterResource(if (isSelected) destination.selectedIcon else destination.unselectedIcon), null)
        }
    }
}

/** A bottom bar item's label: the destination's name, in the theme's subtitle style. */
@Composable
fun BottomBarLabel(destination: TopLevelDestination) {
    Text(stringResource(destination.iconTextId), style = ObronixTheme.typography.subtitle1)
}
