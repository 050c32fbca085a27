package app.navigation

import androidx.navigation.NavGraphBuilder as w_2
import androidx.navigation.NavHostController as y_2
import app.actions.NavRoute
import app.home.navigation.AppRoute
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import app.actions.NavigateAction

/**
 * Function object whose behaviour is selected by [kind]; the other fields hold the captured values.
 * This is the part of NavHostContent.kt that is built: its graph kind (10), registering the
 * destinations whose screens are built. NavHostContent.kt, out of the build, holds the whole class:
 * its other kinds (compiled lambdas that the shrinker merged into it, which nothing in the program
 * constructs) and the destinations that wait on their screens; each comes here as its screen does.
 */
class NavHostContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : uk.c_2<Any?, Any?> {

    /**
     * Adapter for kind 10. Routes moves into second and onBackClick into third because
     * buildNavHost reads the fields in that order. Swapping them here would break the casts there.
     */
    constructor(
        navController: y_2,
        onBackClick: uk.a_2<*>,
        navigateToDeepLink: uk.c_2<*, *>,
        routes: ArrayList<*>,
        onNavigate: uk.e_2<*, *, *>
    ) : this(navController, routes, onBackClick, navigateToDeepLink, onNavigate, 10)

    /**
     * The graph kind (10) registers the destinations on the builder; the other kinds stand in
     * NavHostContent.kt, out of the build.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            10 -> return buildNavHost(o)
            else -> error("NavHostContent kind $kind stands in NavHostContent.kt, out of the build")
        }
    }

    /**
     * Registers every destination on navHost. The transition and callback objects are created once
     * and shared, so destinations given the same instance animate identically.
     */
    private fun buildNavHost(o: Any?): Any? {
        val navController = first as y_2
        val onBackClick = third as uk.a_2<*>
        val navigateToDeepLink = fourth as uk.c_2<*, *>
        val routes = second as ArrayList<*>
        val onNavigate = fifth as uk.e_2<*, *, *>
        val navHost = o as w_2
        // The home destination: the start. Its other callbacks (aj.i_2, aj.g_2, tj.c_2, tj.d_2) open
        // screens that are not built, so it takes the deep-link handler alone for now. The bare
        // scheme and host deep link resolves to this destination.
        wj.f_2.j(
            navHost,
            AppRoute.HOME,
            null,
            ck.e_2.C(navDeepLink { uriPattern = "app://sample.example/" }),
            null,
            null,
            null,
            null,
            n1.e_2(-1301312158, ei.d_2(navigateToDeepLink), true),
            122
        )
        // The enter, exit and pop transitions are shared by several settings destinations, so
        // changing them changes all of them.
        val settingsTransition = m0.f_2(4, routes)
        val settingsExitTransition = tj.b_2(2)
        wj.f_2.j(
            navHost,
            NavRoute.ADHAN_ROOT,
            null,
            null,
            null,
            settingsTransition,
            settingsExitTransition,
            settingsTransition,
            n1.e_2(1766310858, aj.d_2(navController, 13), true),
            6
        )
        wj.f_2.j(navHost, NavRoute.WIZARD, null, null, null, null, null, null, n1.e_2(-1354061945, aj.d_2(navController, 10), true), 126)
        wj.f_2.j(navHost, NavRoute.TEXT, null, null, null, null, null, null, n1.e_2(591716365, aj.d_2(navController, 5), true), 126)
        wj.f_2.j(navHost, NavRoute.SOCIAL_CHANNEL, null, null, null, null, null, null, n1.e_2(-631461402, aj.d_2(navController, 16), true), 126)
        wj.f_2.j(navHost, NavRoute.SOCIAL_SUPPORT, null, null, null, null, null, null, n1.e_2(1840318631, aj.d_2(navController, 17), true), 126)
        // The qibla finder; its place row opens the location settings (NavigateAction kind 22).
        navHost.composable(AppRoute.QIBLA.subtitle) { sytaro.SytaRoScreen({ navController.navigateUp() }, NavigateAction(navController, 22)) }
        // A book's chapters (bookId, and the parent chapter when one is chosen); a chapter with
        // sub-chapters opens its own list, the other callbacks wait on their screens.
        navHost.composable(app.navigation4.ChapterRoute.BOOK_CHAPTERS.subtitle, listOf(
            androidx.navigation.navArgument("bookId") { type = androidx.navigation.NavType.StringType },
            androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.StringType; nullable = true },
        )) {
            app.screens.BookChaptersRoute({ navController.navigateUp() }, { book, chapter -> navController.navigate(app.navigation4.ChapterRoute.BOOK_CHAPTERS.chaptersPath(book, chapter)) },
                { _, _ -> }, {}, {}, { _, _ -> })
        }
        // Returns unit so that kind 10 matches the other branches.
        return fk.z_2.a
    }
}