/*
 * Builds the Quran list screen in Compose. QuranScreen collects the view model's UI state with the
 * lifecycle, wraps navigation and sharing in remembered lambdas, and hands everything to
 * QuranScreenContent. That function lays out a scaffold with a top bar, a bottom bar, a search box
 * and the tab list. The selected tab feeds QuranContentList, which shows the surah or juz list
 * through a horizontal transition, and one shared list state drives both the lists and the
 * floating button's visibility.
 */
package app.quran

import app.actions.NavigateAction
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.adhan2.LambdaDispatcher
import app.ui.components.ObronixComponents.Companion.AnimatedHorizontalTransition
import app.fonts.ColorSchemeLocal
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.di.SearchBar
import app.di.SimpleTopAppBar

@Composable
fun ContentDivider() {
    // 1dp line: container color at the edges, divider color inset by 16dp
    Spacer(
        modifier = Modifier.fillMaxWidth(1.0f).height(1.dp)
            .background(ColorSchemeLocal.current.getPrimaryContainer(), RectangleShape)
            .padding(horizontal = 16.dp)
            .background(ColorSchemeLocal.current.getOnPrimaryContainer(), RectangleShape)
    )
}

/**
 * tabIndex picks the list: 0 shows the surah names, 1 the juz names, and any other value shows
 * nothing inside the transition. Both tabs are given the same lazyState, so a scroll position
 * reached on one tab carries over to the other tab's list.
 */
@Composable
fun QuranContentList(
    uiState: QuranUiState,
    tabIndex: Int,
    lazyState: LazyListState,
    navigateToBookContent: (StartActivityAction) -> Unit,
    onShareClick: (ShareContentAction) -> Unit
) {

    AnimatedHorizontalTransition(Modifier, tabIndex) { targetTabIndex ->
        when (targetTabIndex) {
            0 -> {
                // Both branches pass a startDuration of 500 and a duration of 300, so the two tabs
                // animate alike; changing one branch alone makes them differ.
                AnimatedListLayoutWithContents(
                    contentList = uiState.surahNames,
                    lazyState = lazyState,
                    startDuration = 500,
                    duration = 300,
                    onItemClick = navigateToBookContent,
                    onShareClick = onShareClick
                )
            }

            1 -> {
                AnimatedListLayoutWithContents(
                    contentList = uiState.juzNames,
                    lazyState = lazyState,
                    startDuration = 500,
                    duration = 300,
                    onItemClick = navigateToBookContent,
                    onShareClick = onShareClick
                )
            }
        }
    }
}

/**
 * viewModel defaults to hiltViewModel(), so a caller can pass its own instance; the screen reads
 * only its uiStateFlow.
 */
@Composable
fun QuranScreen(
    currentDestination: String,
    bottomNavigateTo: LambdaDispatcher,
    navigateBack: NavigateAction,
    navigateSettings: NavigateAction,
    navigateToSearch: () -> Unit,
    navigateToBook: NavigateAction,
    navigateToThemes: NavigateAction,
    viewModel: AdhanSettingsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by delegate makes each new state recompose the screen.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Remembered against bottomNavigateTo, so the same lambda instance survives recompositions
    // until the dispatcher changes; a fresh lambda on each pass would count as a changed parameter
    // for every child that takes it.
    val navigateToBookContent : (StartActivityAction) -> Unit = remember(bottomNavigateTo) {
        { intentData ->
            bottomNavigateTo.navigate(intentData)
        }
    }

    // Keyed on context because the lambda calls context.startActivity; wrapping the share data in
    // the system chooser lets the user pick the target app.
    val onShareAction : (ShareContentAction) -> Unit = remember(context) {
        { shareData ->
            context.startActivity(Intent.createChooser((shareData as Intent), ""))
        }
    }

    QuranScreenContent(
        currentDestination,
        uiState,
        navigateBack,
        navigateSettings,
        navigateToSearch,
        navigateToBook,
        navigateToThemes,
        navigateToBookContent,
        onShareAction
    )
}

@Composable
private fun QuranScreenContent(
    currentDestination: String,
    uiState: QuranUiState,
    navigateBack: NavigateAction,
    navigateSettings: NavigateAction,
    navigateToSearch: () -> Unit,
    navigateToBook: NavigateAction,
    navigateToThemes: NavigateAction,
    onAddClick: (StartActivityAction) -> Unit,
    onShareAction: (ShareContentAction) -> Unit,
) {

    // rememberScaffoldState keeps the scaffold's drawer and snackbar state across recompositions,
    // and it is passed to the Scaffold below.
    val snackBarHostState = rememberScaffoldState()

    // The tab is chosen once from the destination and survives configuration changes. A later
    // change to currentDestination does not reset it: "juz" gives tab 1 (the juz), anything else
    // tab 0 (the surahs).
    val selectedTab = rememberSaveable {
        if ("juz" != currentDestination)
            mutableIntStateOf(0)
        else
            mutableIntStateOf(1)
    }

    // One list state serves both tabs and the floating button's scroll check.
    val lazyListState = rememberLazyListState()

    // True once the list has been scrolled past its first item
    val isScrolled = remember {
        // derivedStateOf notifies readers only when the Boolean changes. Moving from item 0 to
        // item 1 flips it to true, while moving from 1 to 5 changes nothing, so the scaffold does
        // not recompose on every scroll frame.
        derivedStateOf { lazyListState.firstVisibleItemIndex > 0 }
    }

    Scaffold(modifier = Modifier.fillMaxSize(),
        scaffoldState = snackBarHostState,
        topBar = {
            TopAppBarWithNavigator(navigateBack, navigateSettings)
        },
        bottomBar = { BottomNavigationBar(uiState, onAddClick) },
        floatingActionButton = {
            if (isScrolled.value) {
                // The button exists only while the list is scrolled, and its click goes to
                // navigateToThemes.
                FloatingActionButton(onClick = { navigateToThemes() }) { }
            }
        },
        backgroundColor = Color.Transparent,
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                SearchBox(onSearchClick = navigateToSearch)
                // Reading selectedTab.intValue here recomposes this column when the tab changes.
                QuranContentList(uiState, selectedTab.intValue, lazyListState, onAddClick, onShareAction)
            }
        })
}

/**
 * The default modifier supplies full width and 16dp padding; a caller who passes its own modifier
 * loses both unless it adds them.
 */
@Composable
fun SearchBox(
    modifier: Modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp),
    onSearchClick: () -> Unit
) {
    SearchBar(
        onSearchClick,
        modifier = modifier,
        shape = ObronixTheme.shapes.medium,
        color = ColorSchemeLocal.current.getOnPrimaryContainer(),
        content = { }
    )
}

@Composable
private fun TopAppBarWithNavigator(
    navigateBack: NavigateAction,
    navigateSettings: NavigateAction
) {
    // The bar's background is the primary container, and both icons below are tinted with primary.
    SimpleTopAppBar(
        backgroundColor = ColorSchemeLocal.current.getPrimaryContainer(),
        elevation = 4
    ) {
        IconButton(
            onClick = { navigateBack() },
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    tint = ColorSchemeLocal.current.primary,
                    contentDescription = "back_indicator"
                )
            }
        )
        IconButton(onClick = { navigateSettings() }, content = {
            Icon(
                imageVector = Icons.Outlined.Settings,
                tint = ColorSchemeLocal.current.primary,
                contentDescription = "settings_indicator"
            )
        })
    }
}
