/*
 * Implements one callable whose `kind`, fixed at construction, picks what a single `invoke` call
 * does. Kinds 1 and 2 send a link to `BaseDecoder.navigateToDestination`: kind 1 sends an
 * `OtherBanner`'s deeplink after a network check, and kind 2 sends the latest home message's
 * destination. Kinds 3 and 4 pass a list's size and per-item content to an `f0.j_2` scope. Kind 10
 * registers the app's destinations on a `NavGraphBuilder`. The five untyped slots are cast back
 * inside `invoke`, so each constructor must fill them in the exact order its branch reads them.
 */
package app.navigation

import android.content.Context
import android.net.ConnectivityManager

import app.adhan2.ErrorSnackbarCoroutine
import app.adhan2.HomeUiState
import app.adhan2.HomeViewModel
import app.adhan2.LambdaDispatcher
import app.adhan2.ScreenContentLambda

import app.banner.OtherBanner

import androidx.compose.runtime.MutableState as a1_2
import androidx.compose.runtime.State as y2_2

import app.data.query.ValueFactory

import app.data.dao.DispatchFunction
import app.navigation.NavArgumentFactory as c_2

import kotlinx.coroutines.CoroutineScope as z_2
import kotlinx.coroutines.launch

import v.b2_2

import app.content.ObronixMessage as AppMessage

import androidx.navigation.NavGraphBuilder as w_2
import androidx.navigation.NavHostController as y_2
import androidx.navigation.navDeepLink

import app.actions.NavRoute
import app.actions.NavigateAction
import app.actions.RouteNavigator
import app.actions.PairRouteNavigator
import app.actions.BottomSheetLambda
import app.compose.SelectionCallback
import app.home.navigation.AppRoute
import app.home.navigation.DialogRoute
import app.navigation2.ListRoute
import app.navigation3.ReadingSessionInvoker
import app.navigation4.ChapterRoute
import app.route.CalendarRoute
import app.book2.BookReaderRoute
import navigation.BookContentRoute

import y0.d4

import app.content.Telralor
import telralor.ItemLambda
import telralor.TelralorUiState
import f0.o

/** Function object whose behaviour is selected by [kind]; the other fields hold the captured values. */
class NavHostContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : uk.c_2<Any?, Any?> {

    /**
     * Fills the slots for kind 1: context goes in `first`, then `navigateBack`, `navigateToTab`,
     * `scope` and `snackbarState`. Branch 1 casts the slots back in that same order.
     */
    constructor(
        context: Context,
        navigation: RouteNavigator,
        navigateBack: uk.c_2<*, *>,
        navigateToTab: uk.c_2<*, *>,
        scope: z_2,
        snackbarState: d4
    ) : this(context, navigateBack, navigateToTab, scope, snackbarState, 1)

    /**
     * Fills the slots for kind 10 in a different order from its parameters. `routes` goes in
     * `second` and `onBackClick` in `third`, ahead of `navigateToDeepLink` and `onNavigate`.
     * `buildNavHost` reads them back in that order, so reordering either side breaks its casts at
     * run time.
     */
    constructor(
        navController: y_2,
        onBackClick: uk.a_2<*>,
        navigateToDeepLink: uk.c_2<*, *>,
        routes: ArrayList<*>,
        onNavigate: uk.e_2<*, *, *>
    ) : this(navController, routes, onBackClick, navigateToDeepLink, onNavigate, 10)

    /**
     * Casts `o` and the slots to the types the current `kind` expects, then returns. A wrong
     * argument type or slot order surfaces as a `ClassCastException` here, not at construction.
     */
    override fun invoke(o: Any?): Any? {
        // Every handled branch returns this same value, and `buildNavHost` returns `fk.z_2.a` too.
        val unit = fk.z_2.a
        when (kind) {
            1 -> {
                // Branch 1 needs an `OtherBanner` as `o`. Its deeplink is only followed when a
                // network is active and its capabilities pass the check below.
                val context = first as Context
                val navigateBack = second as uk.c_2<*, *>
                val navigateToTab = third as uk.c_2<*, *>
                val scope = fourth as z_2
                val snackbarState = fifth as d4
                val banner = o as OtherBanner
                // `"connectivity"` is the service name the platform registers for
                // `ConnectivityManager`, so the cast holds on a normal `Context`.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // With no active network, both `if` blocks are skipped and control falls through
                // to the snackbar launch.
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    // Capabilities can be null for a network that has just gone away, which also
                    // falls through to the snackbar. Three transport checks and one capability
                    // check are ORed, so any single one passing counts as connected.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasCapability(12))) {
                        when (banner) {
                            is OtherBanner -> {
                                // Hands the deeplink and both navigation callbacks to
                                // `BaseDecoder.navigateToDestination`, together with a
                                // `SimpleActionLambda` built for this context as a third callback.
                                @Suppress("UNCHECKED_CAST")
                                app.platform.BaseDecoder.navigateToDestination(context, banner.deeplink, navigateBack as (String) -> Unit, navigateToTab as (String) -> Unit, app.adhan2.SimpleActionLambda(context, 0) as () -> Unit)
                            }
                        }
                        // Returning here keeps the snackbar launch below for the offline case
                        // only.
                        return unit
                    }
                }
                // No usable network: report it through the snackbar instead
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = ErrorSnackbarCoroutine(0, context, null, snackbarState) as suspend z_2.() -> Unit)
                return unit
            }
            2 -> {
                // Branch 2 takes the `Boolean` passed as `o` and reads the home state at call
                // time, not at construction. The message it navigates to is whatever
                // `latestMessage` holds when the callback runs.
                val context = first as Context
                val navigateBack = second as uk.c_2<*, *>
                val navigateToTab = third as uk.c_2<*, *>
                val homeViewModel = fourth as HomeViewModel
                // The `MutableState` in `fifth` is only read here, through its read-only `State`
                // view.
                val uiState: y2_2<*> = fifth as a1_2<*>
                val handled = o as Boolean
                // `latestMessage` must be non-null when this runs; the `!!` throws
                // `NullPointerException` otherwise, before any navigation happens.
                val message: AppMessage = (uiState.value as HomeUiState).latestMessage!!
                @Suppress("UNCHECKED_CAST")
                app.platform.BaseDecoder.navigateToDestination(context, message.destination, navigateBack as (String) -> Unit, navigateToTab as (String) -> Unit, app.provider.ServiceFactory(26) as () -> Unit)
                // `resetAdhanState` runs only after navigation and only when the caller passed
                // `true`. With `false`, the view model keeps its current state.
                if (handled) {
                    homeViewModel.resetAdhanState()
                }
                return unit
            }
            3 -> {
                // Branch 3 fills an `f0.j_2` scope from the `khatms` list of the given
                // `TelralorUiState`. It adds a second block for `onFooterClick` after the items.
                val telralorState = first as TelralorUiState
                val onItemClick = second as uk.a_2<*>
                val firstState = third as a1_2<*>
                val secondState = fourth as a1_2<*>
                val onFooterClick = fifth as uk.a_2<*>
                val listScope = o as f0.j_2
                // An empty `khatms` list passes a size of 0, and the footer block is still added
                // after it.
                val items = telralorState.khatms
                val itemKey = bj.a_2(15)
                val size = items.size
                // The key factory and the content-type object both get the same `items` list. The
                // count, the keys and the per-item content therefore all follow one list.
                val keyFactory = d1.t_2(2, itemKey, items)
                val contentType = dj.a_2(2, items)
                // Variant 0 of `ItemLambda` receives the whole UI state along with the list and
                // both state holders. Branch 4 uses variant 1 with a `Telralor` instead.
                val itemContent = ItemLambda(items, telralorState, onItemClick, firstState, secondState, 0)
                // Passes the item count, key factory, content type and the `n1.e_2`-wrapped item
                // lambda to `listScope.o` in one call.
                listScope.o(size, keyFactory, contentType, n1.e_2(2039820996, itemContent, true))
                val footer = di.i_2(2, onFooterClick)
                // The footer is added through `f0.c_2.c` after the item call, so its block comes
                // after the items for this scope.
                f0.c_2.c(listScope, n1.e_2(1153426681, footer, true))
                return unit
            }
            4 -> {
                // Branch 4 differs from branch 3 in three ways: the list arrives directly in
                // `first`, null is passed where branch 3 passes a key factory, and no footer is
                // added.
                val items = first as List<*>
                val telralor = second as Telralor
                val onItemClick = third as uk.e_2<*, *, *>
                val firstState = fourth as f1.g1_2
                val secondState = fifth as f1.g1_2
                val listScope = o as f0.j_2
                val size = items.size
                val contentType = dj.a_2(3, items)
                val itemContent = ItemLambda(items, telralor, onItemClick, firstState, secondState, 1)
                // Reuses the same `n1.e_2` integer as branch 3's item content, with a different
                // `ItemLambda` variant inside.
                listScope.o(size, null, contentType, n1.e_2(2039820996, itemContent, true))
                return unit
            }
            // Kind 10 hands the `NavGraphBuilder` passed as `o` to `buildNavHost`. Any kind not
            // listed falls to the `else` branch and throws `IllegalStateException`.
            10 -> return buildNavHost(o)
            else -> error("NavHostContent kind $kind stands in NavHostContentParts.kt, out of the build")
        }
    }

    /** Builds a deep link for the given uri pattern. */
    private fun deepLink(uriPattern: String): x7.r_2 {
        // Wraps the Navigation `navDeepLink` builder. Each `{name}` in the pattern is filled from
        // the link and read as the destination argument of that name, so placeholder names must
        // match the argument names registered with the route.
        return navDeepLink { this.uriPattern = uriPattern }
    }

    /**
     * Registers every destination on `navHost`, one `wj.f_2` call each. Helper values built from
     * `navController`, `routes` and `onNavigate` are created once, just before the first
     * destination that needs them, and shared by later ones. So each local must stay declared
     * above every call that uses it.
     */
    private fun buildNavHost(o: Any?): Any? {
        val navController = first as y_2
        val onBackClick = third as uk.a_2<*>
        val navigateToDeepLink = fourth as uk.c_2<*, *>
        val routes = second as ArrayList<*>
        val onNavigate = fifth as uk.e_2<Any?, Any?, Unit>
        val navHost = o as w_2
        // This pair, from `m0.f_2(5, routes)` and `tj.b_2(1)`, fills the same two slots for
        // `SEARCH_CHAPTERS`, `QURAN_TYPES`, `BOOK_CHAPTERS` and `FAVORITE_CHAPTERS`. Changing
        // either one changes all four destinations.
        val navBackStack = m0.f_2(5, routes)
        val navBackStackNoHorizontalSlide = tj.b_2(1)
        // One `LambdaDispatcher` instance over `onNavigate` is shared by the four chapter
        // destinations and `GOTO_CHAPTER`. They all receive the same object, not separate copies.
        val homeViewModelVisibilityAware = LambdaDispatcher(13, onNavigate)
        // The three `bj.i_2` values differ only in their second argument: 2, 3 and 4. All three
        // wrap the same `onNavigate`.
        val colorPrimary = bj.i_2(onNavigate, 2, 0.toByte())
        val colorOnPrimary1 = bj.i_2(onNavigate, 3, 0.toByte())
        val onPrimaryHighContrastSplash = bj.i_2(onNavigate, 4, 0.toByte())
        // These four `aj.i_2` values each get their own index, 25 to 28, from the same controller.
        // They are passed only to the chapter destinations below.
        val bookScreenImageProvider = aj.i_2(navController, 25)
        val bookVideoScreenUrlProvider = aj.i_2(navController, 26)
        val surveyCompletionState = aj.i_2(navController, 27)
        val juzMeaningsState = aj.i_2(navController, 28)
        // Declares two arguments, `bookId` and `chapterId`, and no deep links. So this screen
        // opens only by in-app navigation with its route.
        wj.f_2.j(
            navHost,
            ChapterRoute.SEARCH_CHAPTERS,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("bookId", ng.a_2(11)),
                    w3.n_2.e("chapterId", ng.a_2(13))
                )
            ),
            null,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(
                -561220702,
                ji.g_2(
                    onBackClick,
                    homeViewModelVisibilityAware,
                    onPrimaryHighContrastSplash,
                    colorPrimary,
                    1
                ),
                true
            ),
            4
        )
        // The only argument, `quranType`, is the one placeholder in all four patterns below. Any
        // of those links fills it from the last path segment.
        val quranArguments = ck.e_2.C(w3.n_2.e("quranType", ng.a_2(14)))
        // The four patterns differ in scheme, host or path prefix, but all end in
        // `quran/{quranType}`.
        val quranDeepLinks = ck.e_2.D(
            arrayOf(
                deepLink("https://sample.example/v/quran/{quranType}"),
                deepLink("app://sample.example/book/chapters/quran/{quranType}"),
                deepLink("https://sample.example/v/book/chapters/quran/{quranType}"),
                // The home's tiles link the Quran's lists on the app's other host.
                deepLink("https://app.example/v/book/chapters/quran/{quranType}")
            )
        )
        // The only destination registered through `wj.f_2.i`. It takes the deep-link list in the
        // fourth position and no trailing integer.
        wj.f_2.i(
            navHost,
            ChapterRoute.QURAN_TYPES,
            quranArguments,
            quranDeepLinks,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(
                2114730379,
                ej.c_2(
                    homeViewModelVisibilityAware,
                    bookVideoScreenUrlProvider,
                    bookScreenImageProvider,
                    colorOnPrimary1,
                    juzMeaningsState,
                    surveyCompletionState,
                    5
                ),
                true
            )
        )
        // `GOTO_CHAPTER` goes through `wj.f_2.h`, which also receives `navController`. Like every
        // `h` call here, it has no deep-link or transition positions.
        wj.f_2.h(
            navHost,
            navController,
            ChapterRoute.GOTO_CHAPTER,
            null,
            n1.e_2(
                1440938384,
                fh.p_2(homeViewModelVisibilityAware, onBackClick, 3),
                true
            ),
            12
        )
        // Same argument names as `SEARCH_CHAPTERS`, but the factories differ:
        // `DispatchFunction(28)` for `bookId`, and `ng.a_2(12)` rather than 13 for `chapterId`.
        wj.f_2.j(
            navHost,
            ChapterRoute.BOOK_CHAPTERS,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("bookId", DispatchFunction(28)),
                    w3.n_2.e("chapterId", ng.a_2(12))
                )
            ),
            null,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(
                1771846570,
                ej.c_2(
                    onBackClick,
                    homeViewModelVisibilityAware,
                    colorOnPrimary1,
                    bookVideoScreenUrlProvider,
                    colorPrimary,
                    onPrimaryHighContrastSplash,
                    4
                ),
                true
            ),
            4
        )
        // The single argument `typeTab` comes from `DispatchFunction(29)`. The content gets the
        // shared dispatcher and `onBackClick` through `ScreenContentLambda` variant 15.
        wj.f_2.j(
            navHost,
            ChapterRoute.FAVORITE_CHAPTERS,
            ck.e_2.C(w3.n_2.e("typeTab", DispatchFunction(29))),
            null,
            null,
            navBackStack,
            null,
            navBackStackNoHorizontalSlide,
            n1.e_2(1428962761, ScreenContentLambda(homeViewModelVisibilityAware, onBackClick, 15), true),
            4
        )
        // Locals for the `ListRoute` group. `navBackStackToZikr` is shared by `prayer`, `favorite`
        // and `favoriteSearch`. `navBackStackToQuiz` goes to `prayer` and `favoriteSearch`, and
        // `navBackStackToMap` to `list` and `prayer`.
        val navBackStackForBook = m0.f_2(6, routes)
        val navBackStackForBookPopExit = tj.c_2(0, onNavigate)
        val navBackStackToZikr = tj.d_2(0, onNavigate)
        val navBackStackToZikrPopExit = aj.i_2(navController, 13)
        val navBackStackToZikrAudio = tj.d_2(1, onNavigate)
        val navBackStackToQuiz = aj.g_2(navController, 12)
        val navBackStackToMap = aj.h_2(navController, 5)
        // `navBackStackForBook` fills both the sixth and the eighth positions here, with null
        // between them.
        wj.f_2.j(
            navHost,
            ListRoute.list,
            null,
            null,
            null,
            navBackStackForBook,
            null,
            navBackStackForBook,
            n1.e_2(
                309770012,
                bk.b_2(1, navBackStackToMap, navBackStackForBookPopExit, navBackStackToZikrPopExit),
                true
            ),
            6
        )
        // Only `prayer` in this group takes an argument, `chapterId`, built by `ValueFactory(29)`.
        // Its content receives four callbacks through `li.b_2` variant 0.
        wj.f_2.j(
            navHost,
            ListRoute.prayer,
            ck.e_2.C(w3.n_2.e("chapterId", ValueFactory(29))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(
                537237587,
                li.b_2(onBackClick, navBackStackToZikr, navBackStackToQuiz, navBackStackToMap, 0),
                true
            ),
            124
        )
        // `favorite` and `favoriteSearch` both use `bk.b_2` with the same three kinds of
        // callbacks, in a different order and variant. Swapping the variant number swaps which
        // callback lands where.
        wj.f_2.j(
            navHost,
            ListRoute.favorite,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1463992340, bk.b_2(2, navBackStackToZikr, onBackClick, navBackStackToZikrAudio), true),
            126
        )
        wj.f_2.j(
            navHost,
            ListRoute.favoriteSearch,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1904220203, bk.b_2(3, navBackStackToQuiz, onBackClick, navBackStackToZikr), true),
            126
        )
        // Locals used only by `BookContentRoute`. Each is built from `navController` with its own
        // index.
        val navBackStackToBookReader = aj.i_2(navController, 14)
        val bookReaderImageProvider = aj.g_2(navController, 13)
        val navBackStackToSettings2 = aj.i_2(navController, 15)
        val navBackStackToBookAccount = aj.h_2(navController, 6)
        val bookAccountScreenImageProvider = aj.g_2(navController, 14)
        val navBackStackToShaming = aj.i_2(navController, 16)
        val navBackStackToZikrSubChapters = tj.e_2(0, navController)
        // Nine arguments, one per placeholder in the content pattern below. The first three come
        // from `b2_2`, the last six from `tj.b_2`.
        val contentArguments = ck.e_2.D(
            arrayOf<x7.f_2>(
                w3.n_2.e("chapterId", b2_2(10)), w3.n_2.e("start-playing", b2_2(11)),
                w3.n_2.e("is-juz", b2_2(12)), w3.n_2.e("content-index", tj.b_2(12)),
                w3.n_2.e("telralor-id", tj.b_2(13)), w3.n_2.e("telralor-type", tj.b_2(14)),
                w3.n_2.e("telralor-from-value", tj.b_2(15)), w3.n_2.e("telralor-to-value", tj.b_2(16)),
                w3.n_2.e("is-hizb", tj.b_2(17))
            )
        )
        // For example, a link with segments 12, `true` and `false` after `book/content/` fills
        // `chapterId`, `start-playing` and `is-juz` in that order. The query part, such as
        // `content-index=3`, fills the remaining arguments by name.
        val contentDeepLinks = ck.e_2.C(
            deepLink("app://sample.example/book/content/{chapterId}/{start-playing}/{is-juz}?content-index={content-index}&telralor-id={telralor-id}&telralor-type={telralor-type}&telralor-from-value={telralor-from-value}&telralor-to-value={telralor-to-value}&is-hizb={is-hizb}")
        )
        // `BookContentRoute` is passed as an object rather than a string constant. Its content
        // gets `onBackClick` plus the seven locals built just above.
        wj.f_2.j(
            navHost,
            BookContentRoute,
            contentArguments,
            contentDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(
                -1971699929,
                wh.b_2(
                    onBackClick,
                    navBackStackToBookReader,
                    bookReaderImageProvider,
                    navBackStackToSettings2,
                    navBackStackToBookAccount,
                    bookAccountScreenImageProvider,
                    navBackStackToShaming,
                    navBackStackToZikrSubChapters
                ),
                true
            ),
            120
        )
        val bookReaderScreenImageProvider = aj.i_2(navController, 17)
        val navBackStackToWelcome = aj.g_2(navController, 15)
        val navBackStackToSettings = aj.g_2(navController, 16)
        // `BOOK_CHAPTER_ID_ARG` is a path placeholder and `content-index` a query one. Both reader
        // patterns use exactly these two names.
        val readerArguments = ck.e_2.D(
            arrayOf<x7.f_2>(
                w3.n_2.e("BOOK_CHAPTER_ID_ARG", b2_2(21)),
                w3.n_2.e("content-index", b2_2(22))
            )
        )
        // The second pattern is joined with `+` and differs from the first only in host, so both
        // fill the same two arguments.
        val readerDeepLinks = ck.e_2.C(
            deepLink("app://sample.example/book/reader/{BOOK_CHAPTER_ID_ARG}?content-index={content-index}")
        ) + // The daily widget's prayer rows open their chapter by the app's link on its other host.
            deepLink("app://reader.example/book/reader/{BOOK_CHAPTER_ID_ARG}?content-index={content-index}")
        // The reader content gets `onBackClick` and the three locals above through `li.b_2`
        // variant 1. The same helper serves `ListRoute.prayer` with variant 0.
        wj.f_2.j(
            navHost,
            BookReaderRoute,
            readerArguments,
            readerDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(
                1765953887,
                li.b_2(
                    onBackClick,
                    bookReaderScreenImageProvider,
                    navBackStackToWelcome,
                    navBackStackToSettings,
                    1
                ),
                true
            ),
            120
        )
        // Locals for `AppRoute.HOME`, most of them passed only to its content.
        // `withdrawalSurveyState` goes to `QIBLA`, and the `tj.e_2(1, onNavigate)` value goes to
        // `TELRALOR`.
        val navBackStackForShaming = m0.f_2(1, routes)
        val navBackStackForShamingPopExit = tj.c_2(1, onNavigate)
        val navBackStackToAdhan = aj.i_2(navController, 18)
        val navBackStackToCarIntro = aj.i_2(navController, 19)
        val navBackStackToCarSubGroup = aj.i_2(navController, 20)
        val navBackStackToRules = aj.i_2(navController, 21)
        val navBackStackToWidgetsSettingsAndInstallation = tj.d_2(2, onNavigate)
        val navBackStackToWidgetSettings = aj.g_2(navController, 17)
        val withdrawalSurveyState = aj.i_2(navController, 22)
        val available_zikrs_data_with_pending_motebars = aj.i_2(navController, 23)
        val available_zikrs_data_with_active_motebars = tj.e_2(1, onNavigate)
        // The home pattern has no placeholders, so it declares no arguments.
        // `navBackStackForShaming` fills both the sixth and the eighth positions.
        wj.f_2.j(
            navHost,
            AppRoute.HOME,
            null,
            ck.e_2.C(deepLink("app://sample.example/")),
            null,
            navBackStackForShaming,
            null,
            navBackStackForShaming,
            n1.e_2(
                -1301312158,
                ei.d_2(
                    navBackStackForShamingPopExit,
                    navBackStackToCarIntro,
                    navBackStackToCarSubGroup,
                    navBackStackToWidgetsSettingsAndInstallation,
                    navController,
                    navBackStackToRules,
                    navBackStackToWidgetSettings,
                    navBackStackToAdhan,
                    navigateToDeepLink,
                    available_zikrs_data_with_pending_motebars
                ),
                true
            ),
            2
        )
        // `counter` and `mentionImage` come from different factories. `UPDATE` below also declares
        // a `counter`, but its factory is `bl.q_2(21)`.
        wj.f_2.h(
            navHost,
            navController,
            AppRoute.MENTION_COUNTER,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("counter", c_2(18)),
                    w3.n_2.e("mentionImage", bl.q_2(23))
                )
            ),
            n1.e_2(-56849740, ei.c_2(navController, 2), true),
            8
        )
        // Three destinations take an argument named `url`: `AppRoute.WEB`, `AppRoute.WEB_VIEW` and
        // `NavRoute.WEB`. Each builds it with its own factory, so they are separate arguments.
        wj.f_2.j(
            navHost,
            AppRoute.WEB,
            ck.e_2.C(w3.n_2.e("url", bl.q_2(24))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1310459431, ei.b_2(navController, 1), true),
            124
        )
        wj.f_2.j(
            navHost,
            AppRoute.QIBLA,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1528094810, ScreenContentLambda(5, navController, withdrawalSurveyState), true),
            126
        )
        wj.f_2.j(
            navHost,
            AppRoute.EVENT,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(71681755, ei.b_2(navController, 2), true),
            126
        )
        // The first pattern's prefix comes from `AppUrls.DOMAIN` at run time. Both patterns fill
        // `url` from the path and `from_notification` from the query.
        val webViewDeepLinks = ck.e_2.D(
            arrayOf(
                deepLink(app.result.AppUrls.DOMAIN + "/wv/{url}?from_notification={from_notification}"),
                deepLink("https://sample.example/{url}?from_notification={from_notification}")
            )
        )
        // These names match the `{url}` and `{from_notification}` placeholders above exactly.
        // Renaming either side alone stops links from filling that argument.
        val webViewArguments = ck.e_2.D(
            arrayOf<x7.f_2>(
                w3.n_2.e("url", c_2(17)),
                w3.n_2.e("from_notification", bl.q_2(20))
            )
        )
        wj.f_2.j(
            navHost,
            AppRoute.WEB_VIEW,
            webViewArguments,
            webViewDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(-1384731300, ei.b_2(navController, 0), true),
            120
        )
        // `UPDATE` and `CHANGELOG` use `wj.f_2.h` with variants 0 and 1 of `ei.c_2`.
        // `MENTION_COUNTER` uses variant 2.
        wj.f_2.h(
            navHost,
            navController,
            AppRoute.UPDATE,
            ck.e_2.C(w3.n_2.e("counter", bl.q_2(21))),
            n1.e_2(617015979, ei.c_2(navController, 0), true),
            8
        )
        wj.f_2.h(
            navHost,
            navController,
            AppRoute.CHANGELOG,
            null,
            n1.e_2(-839397076, ei.c_2(navController, 1), true),
            12
        )
        // The message box gets `navController` and `navigateToDeepLink` through
        // `ScreenContentLambda` variant 3.
        wj.f_2.j(
            navHost,
            DialogRoute.MESSAGE_BOX,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1453822941, ScreenContentLambda(3, navController, navigateToDeepLink), true),
            126
        )
        // The single path placeholder `{isThereAnyTelralor}` fills the one argument declared here.
        val telralorArguments = ck.e_2.C(w3.n_2.e("isThereAnyTelralor", bl.q_2(22)))
        val telralorDeepLinks = ck.e_2.C(deepLink("app://sample.example/telralor/{isThereAnyTelralor}"))
        wj.f_2.j(
            navHost,
            DialogRoute.TELRALOR,
            telralorArguments,
            telralorDeepLinks,
            null,
            null,
            null,
            null,
            n1.e_2(
                -2590114,
                ScreenContentLambda(4, navController, available_zikrs_data_with_active_motebars),
                true
            ),
            120
        )
        // Calendar locals come from `m0.f_2(2, routes)` and `tj.c_2(2, onNavigate)`.
        // `navBackStackForWv` fills both the sixth and eighth positions of the calendar call.
        val navBackStackForWv = m0.f_2(2, routes)
        val navigateFromCalendar = tj.c_2(2, onNavigate)
        val calendarDeepLinks = ck.e_2.C(deepLink("app://sample.example/calendar")) +
            // The date notification opens the calendar by the app's link on its other host.
            deepLink("app://reader.example/calendar")
        // `CalendarRoute.INSTANCE` takes no arguments, and both of its patterns have no
        // placeholders.
        wj.f_2.j(
            navHost,
            CalendarRoute.INSTANCE,
            null,
            calendarDeepLinks,
            null,
            navBackStackForWv,
            null,
            navBackStackForWv,
            n1.e_2(1137086201, ai.b_2(0, onBackClick, navigateFromCalendar), true),
            2
        )
        // Registers the destination `hi.a_2.a` with positions filled by `m0.f_2(3, routes)`. Its
        // content gets two callbacks through `ai.b_2` variant 1.
        val navBackStackForAboutUs = m0.f_2(3, routes)
        val navigateFromAboutUs = tj.d_2(3, onNavigate)
        val available_zikrs_data_with_pending_motebars2 = aj.i_2(navController, 24)
        wj.f_2.j(
            navHost,
            hi.a_2.a,
            null,
            null,
            null,
            navBackStackForAboutUs,
            null,
            navBackStackForAboutUs,
            n1.e_2(
                -278120701,
                ai.b_2(1, navigateFromAboutUs, available_zikrs_data_with_pending_motebars2),
                true
            ),
            6
        )
        // Unlike the other shared pairs, this one fills three positions: `settingsTransition`,
        // then `settingsExitTransition`, then `settingsTransition` again. `SETTINGS`, `TRANSLATOR`
        // and `ADHAN_ROOT` all share it.
        val settingsTransition = m0.f_2(4, routes)
        val settingsExitTransition = tj.b_2(2)
        wj.f_2.j(
            navHost,
            NavRoute.SETTINGS,
            null,
            null,
            null,
            settingsTransition,
            settingsExitTransition,
            settingsTransition,
            n1.e_2(1068979855, aj.d_2(navController, 0), true),
            6
        )
        // From here, most `NavRoute` contents come from `aj.d_2(navController, n)`, with a
        // different `n` per destination. Reusing an `n` would hand two routes the same content
        // variant.
        wj.f_2.j(
            navHost,
            NavRoute.TRANSLATOR,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("bookId", c_2(2)),
                    w3.n_2.e("typeQuranType", c_2(7))
                )
            ),
            null,
            null,
            settingsTransition,
            settingsExitTransition,
            settingsTransition,
            n1.e_2(469125318, aj.d_2(navController, 9), true),
            4
        )
        wj.f_2.j(
            navHost,
            NavRoute.WIZARD,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1354061945, aj.d_2(navController, 10), true),
            126
        )
        // The only destination whose content, `aj.c_2.a`, is passed as is rather than wrapped with
        // `n1.e_2`.
        wj.f_2.j(
            navHost,
            NavRoute.WEB,
            ck.e_2.C(w3.n_2.e("url", c_2(10))),
            null,
            null,
            null,
            null,
            null,
            aj.c_2.a,
            124
        )
        wj.f_2.j(
            navHost,
            NavRoute.ADHAN,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-705469175, aj.d_2(navController, 12), true),
            126
        )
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
        wj.f_2.j(
            navHost,
            NavRoute.ADHAN_ALARM_SETTING,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-56876405, aj.d_2(navController, 14), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.ADHAN_PERMISSIONS,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1880063668, aj.d_2(navController, 15), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.TEXT,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(591716365, aj.d_2(navController, 5), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.LOCATION,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1231470898, aj.d_2(navController, 11), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.SOCIAL_CHANNEL,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-631461402, aj.d_2(navController, 16), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.SOCIAL_SUPPORT,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1840318631, aj.d_2(navController, 17), true),
            126
        )
        // Registered through `wj.f_2.h` with `BottomSheetLambda` variant 1. `CONTENT_SPEED` uses
        // variant 0.
        wj.f_2.h(
            navHost,
            navController,
            NavRoute.BOTTOM_SHEET_QIRAAT,
            ck.e_2.C(w3.n_2.e("chapterId", c_2(11))),
            n1.e_2(1540020321, BottomSheetLambda(navController, 1), true),
            8
        )
        wj.f_2.j(
            navHost,
            NavRoute.QIRAAT_RECITERS,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(17131368, aj.d_2(navController, 18), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.QIRAAT_RECITERS_BOTTOM_SHEET,
            ck.e_2.C(w3.n_2.e("chapterId", c_2(12))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1806055895, aj.d_2(navController, 19), true),
            124
        )
        wj.f_2.j(
            navHost,
            NavRoute.QIRAAT_MUEZZIN,
            ck.e_2.C(w3.n_2.e("adhanType", c_2(1))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(665724138, aj.d_2(navController, 1), true),
            124
        )
        wj.f_2.j(
            navHost,
            NavRoute.QIRAAT_DOWNLOAD_MANAGER,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1157463125, aj.d_2(navController, 2), true),
            126
        )
        // Two arguments, `stateId` and `countryId`, with no deep links. `LOCATION_SEARCH` below
        // declares its own `stateId` through `c_2(5)`.
        wj.f_2.j(
            navHost,
            NavRoute.LOCATION_COUNTRY,
            ck.e_2.D(
                arrayOf<x7.f_2>(
                    w3.n_2.e("stateId", c_2(3)),
                    w3.n_2.e("countryId", c_2(4))
                )
            ),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1314316908, aj.d_2(navController, 3), true),
            124
        )
        wj.f_2.j(
            navHost,
            NavRoute.LOCATION_SEARCH,
            ck.e_2.C(w3.n_2.e("stateId", c_2(5))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-508870355, aj.d_2(navController, 4), true),
            124
        )
        // The last `wj.f_2.h` registration. It carries one argument, `current-speed`.
        wj.f_2.h(
            navHost,
            navController,
            NavRoute.CONTENT_SPEED,
            ck.e_2.C(w3.n_2.e("current-speed", c_2(6))),
            n1.e_2(-2127520232, BottomSheetLambda(navController, 0), true),
            8
        )
        wj.f_2.j(
            navHost,
            NavRoute.THEME_STORE,
            null,
            null,
            null,
            null,
            null,
            null,
            n1.e_2(1962909678, aj.d_2(navController, 6), true),
            126
        )
        wj.f_2.j(
            navHost,
            NavRoute.THEME_DETAIL,
            ck.e_2.C(w3.n_2.e("item-id", c_2(8))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(139722415, aj.d_2(navController, 7), true),
            124
        )
        wj.f_2.j(
            navHost,
            NavRoute.ADHAN_REMINDER,
            ck.e_2.C(w3.n_2.e("adhanType", c_2(9))),
            null,
            null,
            null,
            null,
            null,
            n1.e_2(-1315691707, aj.d_2(navController, 8), true),
            124
        )
        // Returns the same `fk.z_2.a` that `invoke`'s other branches return.
        return fk.z_2.a
    }
}
