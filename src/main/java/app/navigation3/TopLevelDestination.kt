/*
 * Describes one top-level navigation entry. testTag defaults to "nav:" plus screenName, so "home"
 * gives "nav:home". As a TitledItem, its subtitle is the route and its title comes from
 * buildShareUrl().
 */
package app.navigation3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.config.TitledItem
import app.platform.buildShareUrl

data class TopLevelDestination(
    val route: String,
    val screenName: String,
    @field:DrawableRes val selectedIcon: Int,
    @field:DrawableRes val unselectedIcon: Int,
    @field:StringRes val iconTextId: Int,
    val shouldShowAlert: Boolean = false,
    val testTag: String = "nav:$screenName"
) : TitledItem {
    override fun getTitle(): String = buildShareUrl()
    override fun getSubtitle(): String = route
}
