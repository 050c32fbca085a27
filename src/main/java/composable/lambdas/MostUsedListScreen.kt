/*
 * Shows a scrolling list of image cards built from MostUsedItem entries, plus a standalone row
 * composable. The stateful MostUsedListScreen gets its view model from Hilt, collects its state
 * flow and hands each snapshot to the stateless overload. That overload wraps PrayerCard in
 * AppSurface. Tapping a card calls the navigator with the item's id and title, while ListItem
 * forwards its taps to the NavTarget it receives.
 */
package composable.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.RouteNavigator
import app.navigation3.NavTarget
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import app.actions.PairRouteNavigator
import app.fonts.body
import app.fonts.extraSmall
import app.fonts.iconSecondary
import app.fonts.title
import app.ui.components.AppSurface
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.MostUsedItem

/**
 * Modifier order matters here. The bottom padding comes first so the 14dp gap sits outside the
 * background and border. Clip comes before clickable so the press feedback stays inside the shape.
 * The inner 12dp padding comes last so the whole card, padding included, takes taps. The row is
 * never shorter than 48dp.
 */
@Composable
fun ListItem(title: String, onClick: NavTarget) {
    Row(
        modifier = Modifier
            .padding(bottom = 14.dp)
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(ObronixTheme.colors.surface, ObronixTheme.shapes.extraSmall)
            .border(1.dp, ObronixTheme.colors.border, ObronixTheme.shapes.medium)
            .clip(ObronixTheme.shapes.extraSmall)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons are decorative, so they carry no content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_saved),
            contentDescription = null,
            tint = ObronixTheme.colors.primary
        )
        Text(
            text = title,
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Black,
            style = ObronixTheme.typography.body
        )
        // The weighted spacer takes all leftover width, pushing the arrow icon to the row's end
        // however short the title is.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_arrows_left),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ObronixTheme.colors.iconSecondary
        )
    }
}

/**
 * Collects uiState only while the lifecycle is at least STARTED and recomposes on each new value.
 * The stateless overload takes its arguments in a different order, with navigator before onClick.
 */
@Composable
fun MostUsedListScreen(
    onClick: NavTarget,
    routeNavigator: Any?,
    navigator: PairRouteNavigator,
    viewModel: MostUsedListViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    MostUsedListScreen(uiState, navigator, onClick, routeNavigator)
}

/**
 * Can be driven by a hand-built state. The navigator becomes the click handler for every card.
 */
@Composable
fun MostUsedListScreen(
    uiState: MostUsedListUiState,
    navigator: PairRouteNavigator,
    onClick: NavTarget,
    routeNavigator: Any?
) {
    // The cards render on the screen's surface.
    AppSurface {
        PrayerCard(items = uiState.mostUsedItems, onItemClick = navigator)
    }
}

/**
 * Each item becomes a 112dp-high card with 10dp above it. Tapping anywhere on the clipped card
 * calls onItemClick(item.id, item.title). An empty list renders an empty scrollable column.
 */
@Composable
fun PrayerCard(items: List<MostUsedItem>, onItemClick: (Int, String) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(items) { item ->
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .height(112.dp)
                    .clip(ObronixTheme.shapes.medium)
                    .clickable { onItemClick(item.id, item.title) },
                contentAlignment = Alignment.Center
            ) {
                // The image is declared before the text column, so the text is drawn over it. It
                // is pinned to the bottom of the box and scaled to the box's width, with a spinner
                // shown while it loads.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        // request the WebP variant of the image
                        .data(item.imageUrl?.replace(".jpg", ".webp"))
                        .crossfade(100)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                ) {
                    // A single line with ellipsis keeps a long title from pushing the subtitle out
                    // of the fixed-height card.
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .clip(ObronixTheme.shapes.extraSmall)
                            .heightIn(min = 20.dp)
                            .widthIn(min = 110.dp),
                        color = Color.White,
                        fontWeight = FontWeight(950),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ObronixTheme.typography.title.copy(fontSize = 24.sp)
                    )
                    // Read into a local val so the null check smart-casts it to String for Text.
                    // When it is null, the subtitle Text is skipped entirely.
                    val subtitle = item.subtitle
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .clip(ObronixTheme.shapes.extraSmall)
                                .heightIn(min = 16.dp)
                                .widthIn(min = 210.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ObronixTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}
