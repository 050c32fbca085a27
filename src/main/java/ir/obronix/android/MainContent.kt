package ir.obronix.android

import android.content.Intent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.analytics.LocalAnalytics
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.currentBackStackEntryAsState
import app.adhan2.AlarmStateCoroutine
import app.adhan2.ScreenEffectLambda
import app.quran.queries.NotificationStateUpdater
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.content.CityInfo
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.quran.queries.BottomNavigationState
import app.ui.ObronixApp
import app.config.TitledItem
import app.navigation3.TopLevelDestination
import androidx.navigation.compose.rememberNavController
import app.di.NavigationAnalyticsListener
import app.navigation.AppNavHost
import kotlin.jvm.internal.Ref
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The activity's content: the system bars and theme for the stored display type (or the device's dark mode), and the app's
 * shell (the bottom bar's top-level destinations, [BottomNavigationState]) around the navigation host, whose controller is handed to [MainActivity.deepLinkHandler] for the links
 * that the activity receives.
 */
@Composable
fun MainContent(activity: MainActivity) {
    // The display type stored in the settings: dark or light, else as the system's.
    val themeMode by remember { activity.getViewModel().getTheme() }.collectAsState(initial = null)
    val darkTheme = when (themeMode) {
        CityInfo.Dark.name -> true
        CityInfo.Light.name -> false
        else -> isSystemInDarkTheme()
    }
    activity.ChangeSystemBarsTheme(darkTheme)
    val navController = rememberNavController()
    activity.deepLinkHandler = navController
    // Each destination change is reported as a screen with the one before it (MainEffectLambda's
    // kind 0); a new listener starts with no previous screen.
    DisposableEffect(navController) {
        val listener = NavigationAnalyticsListener(Ref.ObjectRef(), listOf("book_chapters"), activity)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    // AppViewModel's dialog event opens the update or changelog sheet, or closes the update sheet
    // (ScreenEffectLambda's kind 1); the event is cleared once handled.
    val viewModel = activity.getViewModel()
    val uiState = viewModel.uiState.collectAsState()
    LaunchedEffect(uiState.value) { ScreenEffectLambda(1, uiState, navController, viewModel).invokeSuspend(this) }
    // The activity's notifications state (read at the start and on each resume) goes into AppUiState
    // (AlarmStateCoroutine's last kind), where the start's tasks read it.
    LaunchedEffect(activity.notificationsEnabled.value) { AlarmStateCoroutine(4, viewModel).invoke(activity.notificationsEnabled.value) }
    // The update sheet's later button marks the entry below it and goes back there (NavigateAction
    // kind 8); AppViewModel then stores the prompt's time (NotificationStateUpdater's variant 0).
    val entry by navController.currentBackStackEntryAsState()
    LaunchedEffect(entry) { entry?.savedStateHandle?.getStateFlow("ignore_update", false)?.collect(NotificationStateUpdater(viewModel, 0)) }
    val snackbarHostState = remember { SnackbarHostState() }
    val appState = remember(navController) { BottomNavigationState(navController, null, false) }
    // The screens log their clicks through the activity's analytics.
    CompositionLocalProvider(LocalAnalytics provides activity.analytics) {
    ObronixTheme(darkTheme = darkTheme, dynamicColor = false) {
        // The shell's bottom bar opens the top-level destinations; the host draws in its padding.
        ObronixApp(appState) { padding ->
            AppNavHost(
                navController,
                ArrayList(appState.destinations.map { it.route }),
                // The graph's openers hand the route object and the path: a top-level destination is
                // opened as the bottom bar opens it, another route at its path.
                { route, path ->
                    if (route is TopLevelDestination) appState.navigateTo(route, path as String?)
                    else navController.navigate(path as String? ?: (route as TitledItem).subtitle)
                },
                { intent -> navController.handleDeepLink(intent as Intent) },
                { navController.navigateUp() },
                snackbarHostState,
                Modifier.padding(padding),
                null,
            )
        }
    }
    }
}
