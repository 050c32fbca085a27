package app.settings.social

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * A social link as the social screens show it: its label, icon, tint and address.
 */
data class SelectedItem(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val color: Color,
    val url: String,
)
