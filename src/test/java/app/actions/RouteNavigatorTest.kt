package app.actions

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteNavigatorTest {
    @Test
    fun routesOpenTheirDestinationsWithTheirArguments() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.setViewModelStore(ViewModelStore())
        // Destinations under the route patterns that NavRoute gives the settings graph.
        navController.graph = navController.createGraph(startDestination = NavRoute.SETTINGS.subtitle) {
            composable(NavRoute.SETTINGS.subtitle) {}
            composable(NavRoute.THEME_DETAIL.subtitle, listOf(navArgument("item-id") { type = NavType.IntType })) {}
            composable(NavRoute.TRANSLATOR.subtitle, listOf(navArgument("bookId") { type = NavType.IntType })) {}
            composable(NavRoute.QIRAAT_RECITERS_BOTTOM_SHEET.subtitle, listOf(navArgument("chapterId") { type = NavType.IntType })) {}
        }
        RouteNavigator(navController, 1).invoke(7)
        var entry = navController.currentBackStackEntry!!
        assertEquals(NavRoute.THEME_DETAIL.subtitle, entry.destination.route)
        assertEquals(7, entry.arguments!!.getInt("item-id"))

        RouteNavigator(navController, 3).invoke(12)
        entry = navController.currentBackStackEntry!!
        assertEquals(NavRoute.TRANSLATOR.subtitle, entry.destination.route)
        assertEquals(12, entry.arguments!!.getInt("bookId"))

        // A missing chapter goes as -1, so the route still carries its argument.
        RouteNavigator(navController, 4).invoke(null)
        entry = navController.currentBackStackEntry!!
        assertEquals(-1, entry.arguments!!.getInt("chapterId"))

        // Kind 11 stores the counter on the current entry instead of navigating.
        RouteNavigator(navController, 11).invoke(3)
        assertEquals(3, navController.currentBackStackEntry!!.savedStateHandle.get<Int>("counter"))
        // The graph and the four screens: the counter opened none.
        assertEquals(5, navController.currentBackStack.value.size)
    }
}
