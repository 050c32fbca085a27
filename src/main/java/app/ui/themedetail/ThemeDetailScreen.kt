/*
 * Shows a theme's detail page. ThemeDetailRoute collects the view model's state and draws
 * ThemeDetailScreen only once that state is Success. The screen is a Scaffold with a back button
 * at the top, a purchase button at the bottom whose currency icon follows the price type, and a
 * column holding the header, a screenshot pager and the description. One integer state holds the
 * index of the screenshot shown full screen. Tapping a pager image sets that index, BackHandler
 * resets it to -1 before back is allowed, and AnimatedVisibility fades WebFullScreen in whenever
 * the index differs from -1.
 */
package app.ui.themedetail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.hilt.navigation.compose.hiltViewModel

import coil.compose.AsyncImage

import ir.obronix.android.R

import settings.theme.ThemeUiModel

import app.result.Success

/**
 * The top bar's back button calls onBackClick directly, while the system back first closes an open
 * screenshot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeDetailScreen(
    themeUiModel: ThemeUiModel,
    screenshots: List<String>,
    onBackClick: () -> Unit,
    onPurchaseClick: () -> Unit
) {
    // Index of the screenshot shown full screen, -1 when none is shown
    val pagerState = remember { mutableIntStateOf(-1) }

    // With screenshot 2 open, the first back press only sets the index to -1 and stays on the
    // page; the next press calls onBackClick.
    BackHandler {
        if (pagerState.intValue != -1) pagerState.intValue = -1 else onBackClick()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.padding(horizontal = 12.dp),
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        AppIconOutlined(
                            Icons.Outlined.ArrowBack,
                            contentDescription = "back",
                            modifier = Modifier.size(24.dp),
                        )
                    }
                },
            )
        },
        bottomBar = {
            ThemeDetailBottomBar(
                themeUiModel = themeUiModel,
                onPurchaseClick = onPurchaseClick
            )
        }
    ) { innerPadding ->
        ThemeDetailContent(
            innerPadding = innerPadding,
            themeUiModel = themeUiModel,
            screenshots = screenshots,
            onScreenshotClick = { pagerState.intValue = it }
        )
    }

    // WebFullScreen receives the state holder itself, not the index, so it can read and change the
    // shown screenshot; fadeOut keeps it composed until the exit animation ends.
    AnimatedVisibility(
        visible = pagerState.intValue != -1,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        WebFullScreen(pagerState, screenshots)
    }
}

/**
 * While the state is Loading or anything other than Success, nothing is drawn.
 */
@Composable
fun ThemeDetailRoute(
    onBackClick: () -> Unit,
    viewModel: ThemeDetailViewModel = hiltViewModel(),
) {
    val screenState by viewModel.screenState.collectAsState()

    if (screenState is Success) {
        // This assumes the Success value is a ThemeUiModel; any other type throws
        // ClassCastException. The screenshot list comes from that model's item.
        val themeUiModel = (screenState as Success).value as ThemeUiModel
        ThemeDetailScreen(
            themeUiModel = themeUiModel,
            screenshots = themeUiModel.item.screenshots,
            onBackClick = onBackClick,
            onPurchaseClick = viewModel::onPurchaseClick
        )
    }
}

/**
 * innerPadding from the Scaffold keeps the content clear of the top and bottom bars; children are
 * stacked with 8dp gaps.
 */
@Composable
private fun ThemeDetailContent(
    innerPadding: PaddingValues,
    themeUiModel: ThemeUiModel,
    screenshots: List<String>,
    onScreenshotClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(innerPadding)
    ) {
        ThemeHeader(themeUiModel = themeUiModel)

        Spacer(modifier = Modifier.size(8.dp))

        ThemePreview(screenshots = screenshots, onScreenshotClick = onScreenshotClick)

        Spacer(modifier = Modifier.size(8.dp))

        ThemeDescription(themeUiModel = themeUiModel)
    }
}

@Composable
private fun ThemePreview(
    screenshots: List<String>,
    onScreenshotClick: (Int) -> Unit
) {
    // Compact width gets 20dp of side padding around the pager, and every other width gets 120dp,
    // while the page width itself comes from pagerPageWidth.
    val windowInfo = rememberWindowInfo()
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "پیشنمایش زنده",
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 8.dp),
            style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
        val pagerPaddingValue = if (windowInfo.screenWidthInfo is WindowInfo.WindowType.Compact) 20.dp else 120.dp
        // pageCount reads screenshots.size, so an empty list yields a pager with no pages. Each
        // page's index is the position in screenshots, and that same index goes to
        // onScreenshotClick, so the full-screen view can open the matching image.
        HorizontalPager(
            pageSize = PageSize.Fixed(pagerPageWidth()),
            contentPadding = PaddingValues(horizontal = pagerPaddingValue, vertical = 8.dp),
            pageSpacing = 16.dp,
            state = rememberPagerState(pageCount = { screenshots.size }),
            modifier = Modifier.fillMaxWidth()
        ) { index ->
            AsyncImage(
                model = screenshots[index],
                placeholder = painterResource(R.drawable.placeolder_screenshot),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .aspectRatio(0.9f)
                    .fillMaxSize(0.45f)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(24))
                    .clickable { onScreenshotClick(index) }
            )
        }
    }
}

/**
 * These three children have no container of their own, so they are laid out in the caller's
 * Column. The final 100dp spacer leaves blank room after the text.
 */
@Composable
private fun ThemeDescription(themeUiModel: ThemeUiModel) {
    Text(
        text = "توضیحات",
        modifier = Modifier.padding(horizontal = 20.dp),
        style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
    )
    HeightSpacer(8.dp)
    Text(
        text = themeUiModel.description,
        modifier = Modifier.padding(horizontal = 28.dp),
        style = AppTypography.bodyMedium
    )
    HeightSpacer(100.dp)
}

@Composable
private fun ThemeDetailBottomBar(
    themeUiModel: ThemeUiModel,
    onPurchaseClick: () -> Unit
) {
    // navigationBarsPadding keeps the button above the system navigation bar, and imePadding on
    // the inner column lifts it above an open keyboard.
    BottomAppBar(
        modifier = Modifier.navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .imePadding()
                .padding(horizontal = 20.dp, vertical = spacing.xs),
        ) {
            // Both branches show finalPrice and call the same onPurchaseClick; they differ only in
            // the currency drawable placed after the text.
            when (themeUiModel.priceType) {
                is ItemPriceType.Dollar -> {
                    Button(
                        onClick = onPurchaseClick,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = themeUiModel.finalPrice,
                            style = AppTypography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.usd_circle),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }

                is ItemPriceType.Toman -> {
                    Button(
                        onClick = onPurchaseClick,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = themeUiModel.finalPrice,
                            style = AppTypography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.toman),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both branches give 320dp, so the width is the same for every window type.
 */
@Composable
private fun pagerPageWidth(): Dp {
    val windowInfo = rememberWindowInfo()
    val width: Dp =
        when (windowInfo.screenWidthInfo) {
            is WindowInfo.WindowType.Compact -> {
                320.dp
            }
            else -> 320.dp
        }
    return width
}
