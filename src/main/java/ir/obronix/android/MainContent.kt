package ir.obronix.android

import android.content.Intent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavOptions
import androidx.navigation.compose.rememberNavController
import app.di.NavigationAnalyticsListener
import app.navigation.AppNavHost
import kotlin.jvm.internal.Ref
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The bottom bar's routes, in its order; the graph's transitions compare them. */
private val topLevelRoutes = listOf("home", "book/chapters/quran/quranType", "list", "library", "settings")

/**
 * The activity's content: the system bars and theme for the device's dark mode, and the
 * navigation host, whose controller is handed to [MainActivity.deepLinkHandler] for the links
 * that the activity receives.
 */
@Composable
fun MainContent(activity: MainActivity) {
    val darkTheme = isSystemInDarkTheme()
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
    val snackbarHostState = remember { SnackbarHostState() }
    ObronixTheme(darkTheme = darkTheme, dynamicColor = false) {
        AppNavHost(
            navController,
            ArrayList(topLevelRoutes),
            { route, options -> navController.navigate(route as String, options as NavOptions?) },
            { intent -> navController.handleDeepLink(intent as Intent) },
            { navController.navigateUp() },
            snackbarHostState,
            Modifier,
            null,
        )
    }
}
