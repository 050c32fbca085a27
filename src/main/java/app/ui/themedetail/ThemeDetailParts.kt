/*
 * Gathers small composables for the theme detail page: typography and spacing values, a height
 * spacer, an outlined icon, a width class taken from the screen's width, the theme's header and a
 * full-screen screenshot pager. The pager and its caller share one MutableIntState. In it, -1
 * means closed and any other value is the screenshot shown. The pager reads that value when it
 * starts and writes it back as the user swipes.
 */
package app.ui.themedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fonts.ColorSchemeLocal
import coil.compose.AsyncImage
import ir.obronix.android.R
import settings.theme.ThemeUiModel

/** The pieces that the theme detail page draws with (ThemeDetailScreen.kt names them). */

/** The text styles of the page's Material 3 components. */
val AppTypography: Typography
    /**
     * The getter is read-only composable, so reading the typography adds no group of its own to
     * the composition.
     */
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography

/** The design system's spacing steps that the page uses. */
object spacing {
    /**
     * xs is 4dp and is the only step defined.
     */
    val xs: Dp = 4.dp
}

@Composable
fun HeightSpacer(height: Dp) = Spacer(Modifier.height(height))

/** An outlined icon in the theme's icon colour. */
@Composable
fun AppIconOutlined(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) =
    Icon(imageVector, contentDescription, modifier, tint = ColorSchemeLocal.current.icon)

/** The window's width class (Material's breakpoints: compact below 600dp, medium below 840dp). */
class WindowInfo(val screenWidthInfo: WindowType) {
    sealed interface WindowType {
        data object Compact : WindowType
        data object Medium : WindowType
        data object Expanded : WindowType
    }
}

@Composable
fun rememberWindowInfo(): WindowInfo {
    // screenWidthDp is the current configuration's width in dp, so rotating the device can change
    // the class. For example, 600 and 839 both give Medium, and 840 gives Expanded.
    val width = LocalConfiguration.current.screenWidthDp
    return WindowInfo(
        when {
            width < 600 -> WindowInfo.WindowType.Compact
            width < 840 -> WindowInfo.WindowType.Medium
            else -> WindowInfo.WindowType.Expanded
        }
    )
}

/** The theme's thumbnail beside its name and its line ("<name> theme"). */
@Composable
fun ThemeHeader(themeUiModel: ThemeUiModel) {
    val theme = themeUiModel.item
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        // The thumbnail is 125dp with 8dp of padding inside it, cropped to fill and clipped to the
        // medium shape, and the placeholder shows while it loads.
        AsyncImage(
            model = theme.thumbnail,
            placeholder = painterResource(R.drawable.placeolder_thumbnail),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = Modifier.size(125.dp).padding(8.dp).clip(MaterialTheme.shapes.medium),
        )
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(theme.name, style = AppTypography.titleMedium.copy(fontWeight = FontWeight.Bold))
            // The second line formats the theme_description string with the theme's name.
            Text(stringResource(R.string.theme_description, theme.name), style = AppTypography.bodyMedium)
        }
    }
}

/**
 * The screenshots full screen, from the one that [shown] holds: a swipe shows another (and
 * [shown] follows it), the close button sets [shown] back to -1.
 */
@Composable
fun WebFullScreen(shown: MutableIntState, screenshots: List<String>) {
    // A shown value of -1 starts the pager on the first page instead of a negative index, and the
    // page count is read from screenshots on each call.
    val pagerState = rememberPagerState(initialPage = shown.intValue.coerceAtLeast(0), pageCount = { screenshots.size })
    // Each settled page is written back to shown unless shown is already -1, so a page change
    // never reopens a closed view.
    LaunchedEffect(pagerState.currentPage) { if (shown.intValue != -1) shown.intValue = pagerState.currentPage }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { index ->
            AsyncImage(
                model = screenshots[index],
                placeholder = painterResource(R.drawable.placeolder_screenshot),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Close sets -1, the closed value, which the guard above leaves untouched.
        IconButton(onClick = { shown.intValue = -1 }, modifier = Modifier.align(Alignment.TopStart).padding(12.dp)) {
            Icon(Icons.Outlined.Close, contentDescription = "close", tint = Color.White)
        }
    }
}
