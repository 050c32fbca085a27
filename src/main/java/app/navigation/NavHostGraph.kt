package app.navigation

import androidx.navigation.NavGraphBuilder as w_2
import androidx.navigation.NavHostController as y_2
import app.actions.NavRoute
import app.home.navigation.AppRoute
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.actions.NavigateAction
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.adhan3.remoteConfigDataStore

/**
 * Function object whose behaviour is selected by [kind]; the other fields hold the captured values.
 * This is the part of NavHostContent.kt that is built: its graph kind (10), registering the
 * destinations (all of the original's now). NavHostContent.kt, out of the build, holds the whole
 * class: its other kinds (compiled lambdas that the shrinker merged into it, which nothing in the
 * program constructs) and its compiled registration of the same destinations.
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
     * The graph kind (10) registers the destinations on the builder; kind 1 is the home's banner click,
     * kind 2 the home's message dialog button; the other kinds stand in NavHostContent.kt, out of the
     * build.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            10 -> return buildNavHost(o)
            1 -> {
                val context = first as android.content.Context
                val navigateBack = second as uk.c_2<*, *>
                val navigateToTab = third as uk.c_2<*, *>
                val scope = fourth as kotlinx.coroutines.CoroutineScope
                val snackbarState = fifth as y0.d4
                val banner = o as app.banner.OtherBanner
                // The banner opens only when the active network has Wi-Fi, cellular or Ethernet
                // transport or the internet capability. Any other case, including no active
                // network or null capabilities, falls through to the snackbar.
                val connectivityManager = context.getSystemService("connectivity") as android.net.ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    // hasTransport and hasCapability use the platform constants: 1 Wi-Fi, 0
                    // cellular, 3 Ethernet, 12 NET_CAPABILITY_INTERNET.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasCapability(12))) {
                        // The fallback, bi.r_2(context, 0) in NavHostContent.kt, is the home's (context, kind)
                        // action whose kind 0 shows the common error (SimpleActionLambda).
                        @Suppress("UNCHECKED_CAST")
                        app.platform.BaseDecoder.navigateToDestination(context, banner.deeplink, navigateBack as (String) -> Unit, navigateToTab as (String) -> Unit, app.adhan2.SimpleActionLambda(context, 0) as () -> Unit)
                        // Returning here keeps the snackbar path only for the offline case.
                        return Unit
                    }
                }
                // No usable network: report it through the snackbar instead
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = app.adhan2.ErrorSnackbarCoroutine(0, context, null, snackbarState) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            2 -> {
                val context = first as android.content.Context
                val navigateBack = second as uk.c_2<*, *>
                val navigateToTab = third as uk.c_2<*, *>
                val homeViewModel = fourth as app.adhan2.HomeViewModel
                val uiState = fifth as androidx.compose.runtime.State<*>
                val handled = o as Boolean
                // The !! throws if the home state has no message, so this callback must only be
                // wired while a message is shown.
                val message = (uiState.value as app.adhan2.HomeUiState).latestMessage!!
                @Suppress("UNCHECKED_CAST")
                app.platform.BaseDecoder.navigateToDestination(context, message.destination, navigateBack as (String) -> Unit, navigateToTab as (String) -> Unit, app.provider.ServiceFactory(26) as () -> Unit)
                // The message is always opened. The view model's resetAdhanState (the message set
                // aside as seen, as the dialog's dismissal does) runs only when the callback argument
                // ("don't show again") is true.
                if (handled) {
                    homeViewModel.resetAdhanState()
                }
                return Unit
            }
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
            n1.e_2(-1301312158, ei.d_2(navigateToDeepLink, navController), true),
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
        // The settings tab (the bottom bar's "settings"), and the web page that its rows open.
        wj.f_2.j(navHost, NavRoute.SETTINGS, null, null, null, settingsTransition, settingsExitTransition, settingsTransition,
            n1.e_2(1068979855, aj.d_2(navController, 0), true), 6)
        navHost.composable(NavRoute.WEB.subtitle, listOf(androidx.navigation.navArgument("url") { type = androidx.navigation.NavType.StringType })) {
            settings.SettingsWebScreen(it.arguments?.getString("url") ?: "")
        }
        // The theme store (the settings' themes row); a theme's row opens its detail (RouteNavigator kind 1).
        navHost.composable(NavRoute.THEME_STORE.subtitle) {
            app.ui.theme.ThemeStoreScreen({ navController.navigateUp() }, app.actions.RouteNavigator(navController, 1))
        }
        wj.f_2.j(navHost, NavRoute.THEME_DETAIL, listOf(androidx.navigation.navArgument("item-id") { type = androidx.navigation.NavType.IntType }),
            null, null, null, null, null, n1.e_2(139722415, aj.d_2(navController, 7), true), 124)
        // The adhan alarm settings (the root settings' alarms row).
        wj.f_2.j(navHost, NavRoute.ADHAN_ALARM_SETTING, null, null, null, null, null, null, n1.e_2(-56876405, aj.d_2(navController, 14), true), 126)
        // The adhan permissions (the root settings' permissions row).
        wj.f_2.j(navHost, NavRoute.ADHAN_PERMISSIONS, null, null, null, null, null, null, n1.e_2(-1880063668, aj.d_2(navController, 15), true), 126)
        wj.f_2.j(navHost, NavRoute.WIZARD, null, null, null, null, null, null, n1.e_2(-1354061945, aj.d_2(navController, 10), true), 126)
        wj.f_2.j(navHost, NavRoute.TEXT, null, null, null, null, null, null, n1.e_2(591716365, aj.d_2(navController, 5), true), 126)
        wj.f_2.j(navHost, NavRoute.SOCIAL_CHANNEL, null, null, null, null, null, null, n1.e_2(-631461402, aj.d_2(navController, 16), true), 126)
        wj.f_2.j(navHost, NavRoute.SOCIAL_SUPPORT, null, null, null, null, null, null, n1.e_2(1840318631, aj.d_2(navController, 17), true), 126)
        // The qibla finder; its place row opens the location settings (NavigateAction kind 22).
        navHost.composable(AppRoute.QIBLA.subtitle) { sytaro.SytaRoScreen({ navController.navigateUp() }, NavigateAction(navController, 22), viewModel { appGraph(navController).qiblaViewModel() }) }
        // The location settings; the manual choice opens the place picker (a country, then its
        // states, then a state's districts), which comes back here once a district is stored. The
        // search finds a district by name (of every state, or of the state given), stores the one
        // chosen and comes back here too; a district's title would open its city, which has no screen.
        navHost.composable(NavRoute.LOCATION.subtitle) {
            app.location.LocationSettingRoute(
                navigateToChooseLocation = { country, state ->
                    navController.navigate(listOfNotNull(state?.let { "stateId=$it" }, country?.let { "countryId=$it" }).joinToString("&", "location?"))
                },
                navigateToSearch = { navController.navigate("location/search") },
                onBackClick = { navController.navigateUp() },
            )
        }
        navHost.composable(NavRoute.LOCATION_SEARCH.subtitle, listOf(androidx.navigation.navArgument("stateId") { type = androidx.navigation.NavType.StringType; nullable = true })) {
            locationsearch.LocationSearchScreen({ navController.navigateUp() }, { navController.popBackStack(NavRoute.LOCATION.subtitle, false) }, {})
        }
        // The calendar (CalendarRoute, also by its deep link); its adhan-times button opens the adhan settings.
        navHost.composable(app.route.CalendarRoute.INSTANCE.subtitle, deepLinks = listOf(navDeepLink { uriPattern = "app://sample.example/calendar" })) {
            app.content.CalendarScreen({ navController.navigateUp() }, { navController.navigate(NavRoute.ADHAN_ROOT.subtitle) })
        }
        navHost.composable(NavRoute.LOCATION_COUNTRY.subtitle, listOf(
            androidx.navigation.navArgument("stateId") { type = androidx.navigation.NavType.StringType; nullable = true },
            androidx.navigation.navArgument("countryId") { type = androidx.navigation.NavType.StringType; nullable = true },
        )) {
            app.location.SelectLocationRoute(
                onBackClick = { navController.navigateUp() },
                onSelectLocation = { navController.popBackStack(NavRoute.LOCATION.subtitle, false) },
                navigateToState = { country -> navController.navigate("location?countryId=$country") },
                navigateToCity = { country, state -> navController.navigate("location?stateId=$state&countryId=$country") },
            )
        }
        // A book's chapters (bookId, and the parent chapter when one is chosen); a chapter with
        // sub-chapters opens its own list, one without opens the reader (the last-read card too, at
        // its content), the info button the support screen (NavigateAction kind 0), the search
        // button the book's search (the first commit's SelectionCallback kinds 4 and 3 build their paths).
        navHost.composable(app.navigation4.ChapterRoute.BOOK_CHAPTERS.subtitle, listOf(
            androidx.navigation.navArgument("bookId") { type = androidx.navigation.NavType.StringType },
            androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.StringType; nullable = true },
        )) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            app.screens.BookChaptersRoute({ navController.navigateUp() }, app.compose.SelectionCallback({ _, path -> navController.navigate(path as String) }, 4, 0),
                app.compose.SelectionCallback({ _, path -> navController.navigate(path as String) }, 3, 0),
                { NavigateAction(navController, 0).invoke() }, { chapter -> navController.navigate(app.book2.BookReaderRoute.buildRoute(chapter, null)) },
                { _, content ->
                    // The last-read card opens its content's chapter in the reader, at that content.
                    scope.launch {
                        appGraph(navController).bookRepository().bookDao.getContent(content)?.let {
                            navController.navigate(app.book2.BookReaderRoute.buildRoute(it.chapterId, it.index))
                        }
                    }
                }, viewModel { appGraph(navController).bookChaptersViewModel(createSavedStateHandle()) })
        }
        // A book's search (the chapters' and the Quran tab's search buttons: bookId, and the chapter
        // it was opened from): a chapter with sub-chapters opens their list, another chapter, a
        // content or a translation opens the reader there.
        navHost.composable(app.navigation4.ChapterRoute.SEARCH_CHAPTERS.subtitle, listOf(
            androidx.navigation.navArgument("bookId") { type = androidx.navigation.NavType.StringType },
            androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.StringType; nullable = true },
        )) {
            app.search.ui2.BookSearchRoute({ result ->
                when (result) {
                    is app.search.ui2.SearchBookChapter -> navController.navigate(if (result.bookChapter.hasChildren)
                        app.navigation4.ChapterRoute.BOOK_CHAPTERS.chaptersPath(result.bookChapter.bookId, result.bookChapter.id) else app.book2.BookReaderRoute.buildRoute(result.bookChapter.id, null))
                    is app.search.ui2.QuranChapterUiState -> navController.navigate(app.book2.BookReaderRoute.buildRoute(result.chapter.id, null))
                    is app.search.ui2.SearchContent -> result.contentAndBookChapter.let { navController.navigate(app.book2.BookReaderRoute.buildRoute(it.chapter.id, it.content.index)) }
                    is app.search.ui2.SearchTranslation -> result.translationAndBookChapter.bookContentAndBookChapter.let {
                        navController.navigate(app.book2.BookReaderRoute.buildRoute(it.chapter.id, it.content.index)) }
                }
            }, viewModel { appGraph(navController).bookSearchViewModel(createSavedStateHandle()) })
        }
        // The Quran's favourites (typeTab "Content" opens the verses' tab): a row's copy, share and
        // unmarking act; a surah opens in the book content screen, a verse there at its place in
        // its surah (the content's index).
        navHost.composable(app.navigation4.ChapterRoute.FAVORITE_CHAPTERS.subtitle, listOf(
            androidx.navigation.navArgument("typeTab") { type = androidx.navigation.NavType.StringType; nullable = true },
        )) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            app.books.FavoriteScreen(it.arguments?.getString("typeTab"), { chapter, content ->
                scope.launch {
                    val index = appGraph(navController).bookRepository().bookDao.getContent(content)?.index
                    navController.navigate(navigation.BookContentRoute.buildRoute(chapter, contentIndex = index))
                }
            }, { navController.navigateUp() },
                viewModel { appGraph(navController).favoriteViewModel() })
        }
        // The book reader (BookReaderRoute: the chapter, and the content to open at, -1 for the
        // first; also by its deep link): the chapter's contents; as the original graph hands them
        // on, its menu's action opens the text settings (NavigateAction kind 17) and the chapter's
        // sound settings and the speed sheet take RouteNavigator kinds 15 and 16.
        navHost.composable(app.book2.BookReaderRoute.subtitle, listOf(
            androidx.navigation.navArgument("BOOK_CHAPTER_ID_ARG") { type = androidx.navigation.NavType.IntType },
            androidx.navigation.navArgument("content-index") { type = androidx.navigation.NavType.IntType; defaultValue = -1 },
        ), deepLinks = listOf("app://sample.example/book/reader/{BOOK_CHAPTER_ID_ARG}?content-index={content-index}",
            // The daily widget's prayer rows open their chapter by this host's link.
            "app://reader.example/book/reader/{BOOK_CHAPTER_ID_ARG}?content-index={content-index}").map { link -> navDeepLink { uriPattern = link } }) {
            app.book2.BookReaderScreen({ navController.navigateUp() }, { NavigateAction(navController, 17).invoke() },
                app.actions.RouteNavigator(navController, 15), app.actions.RouteNavigator(navController, 16),
                viewModel { appGraph(navController).bookReaderViewModel(createSavedStateHandle()) })
        }
        // The book content screen (BookContentRoute: a surah's or a book chapter's contents, or a
        // juz's or hizb's verses; also by its deep link, as the first commit's content destination
        // declares it), which the Quran tab's rows, the goto sheet and the shortcuts open: the part
        // of its screen that is built (BookContentScreenBuilt.kt) shows the contents; a surah's next
        // surah opens from the end of its list.
        navHost.composable(navigation.BookContentRoute.subtitle, listOf(
            androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.IntType },
            androidx.navigation.navArgument("start-playing") { type = androidx.navigation.NavType.BoolType },
            androidx.navigation.navArgument("is-juz") { type = androidx.navigation.NavType.BoolType },
            androidx.navigation.navArgument("content-index") { type = androidx.navigation.NavType.IntType; defaultValue = -1 },
            androidx.navigation.navArgument("telralor-id") { type = androidx.navigation.NavType.LongType; defaultValue = 0L },
            androidx.navigation.navArgument("telralor-type") { type = androidx.navigation.NavType.StringType; nullable = true },
            androidx.navigation.navArgument("telralor-from-value") { type = androidx.navigation.NavType.IntType; defaultValue = 0 },
            androidx.navigation.navArgument("telralor-to-value") { type = androidx.navigation.NavType.IntType; defaultValue = 0 },
            androidx.navigation.navArgument("is-hizb") { type = androidx.navigation.NavType.BoolType; defaultValue = false },
        ), deepLinks = listOf(navDeepLink { uriPattern = "app://sample.example/" + navigation.BookContentRoute.subtitle })) {
            app.book.audio.BookContentScreen({ navController.navigateUp() }, { chapter -> navController.navigate(navigation.BookContentRoute.buildRoute(chapter)) },
                viewModel { appGraph(navController).quranChapterViewModel(createSavedStateHandle()) })
        }
        // The adhans' settings (the root settings' adhans row): each row opens the muezzin picker; a
        // prayer's adhan turned on without the notification permission opens the permissions.
        navHost.composable(NavRoute.ADHAN.subtitle) {
            presentation.AdhansScreen(viewModel { appGraph(navController).adhanSettingsViewModel() }, { navController.navigateUp() },
                { type -> navController.navigate(if (type == null) "setting/qiraat/muezzin" else "setting/qiraat/muezzin?adhanType=${type.name}") },
                { navController.navigate(NavRoute.ADHAN_PERMISSIONS.subtitle) })
        }
        // The muezzin picker, for one prayer (adhanType) or for the general adhan.
        navHost.composable(NavRoute.QIRAAT_MUEZZIN.subtitle, listOf(androidx.navigation.navArgument("adhanType") { type = androidx.navigation.NavType.StringType; nullable = true })) {
            ui.adhan.ChooseMuezzinScreen(viewModel { appGraph(navController).adhanAlarmViewModel(createSavedStateHandle()) }, { navController.navigateUp() })
        }
        // The reminder picker, for one prayer's alarm (adhanType) or for all.
        navHost.composable(NavRoute.ADHAN_REMINDER.subtitle, listOf(androidx.navigation.navArgument("adhanType") { type = androidx.navigation.NavType.StringType; nullable = true })) {
            adhan.ui.ChooseAdhanReminderScreen(viewModel { appGraph(navController).adhanReminderViewModel(createSavedStateHandle()) }, { navController.navigateUp() })
        }
        // The translators of a book (the text settings' translation row: the Quran's): a click chooses one.
        navHost.composable(NavRoute.TRANSLATOR.subtitle, listOf(androidx.navigation.navArgument("bookId") { type = androidx.navigation.NavType.IntType },
            androidx.navigation.navArgument("typeQuranType") { type = androidx.navigation.NavType.StringType; nullable = true })) {
            app.settings.translators.ChooseTranslatorScreen({ navController.navigateUp() }, viewModel { appGraph(navController).translatorsViewModel(createSavedStateHandle()) })
        }
        // The Quran download manager (the Quran tab's download icon, NavigateAction kind 25): the
        // selected reciter's surahs with their downloads; its reciter row opens the reciter picker.
        navHost.composable(NavRoute.QIRAAT_DOWNLOAD_MANAGER.subtitle) {
            downloadmanager.DownloadManagerScreen(onNavigateToChooseReciter = {
                navController.navigate("setting/qiraat/reciters")
            }, onBackClick = { navController.navigateUp() })
        }
        // The reciter picker: a click stores the chosen reciter. The sound settings sheet opens it
        // on its own route (with the sheet's chapter), where a chapter's reciters and choice show.
        navHost.composable(NavRoute.QIRAAT_RECITERS.subtitle) {
            app.reciters.ChooseReciterScreen(androidx.hilt.navigation.compose.hiltViewModel(), { navController.navigateUp() })
        }
        navHost.composable(NavRoute.QIRAAT_RECITERS_BOTTOM_SHEET.subtitle,
            listOf(androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.IntType; defaultValue = -1 })) {
            app.reciters.ChooseReciterScreen(androidx.hilt.navigation.compose.hiltViewModel(), { navController.navigateUp() })
        }
        // The message box; a message's link opens as the app's deep links do.
        navHost.composable("message_box") {
            messagebox.ui.MessageBoxScreen({ navController.navigateUp() }, { url -> (navigateToDeepLink as (Any?) -> Any?)(url) },
                { link -> (navigateToDeepLink as (Any?) -> Any?)(link) }, viewModel = viewModel { appGraph(navController).messageBoxViewModel() })
        }
        // The reading tracker: its plans, or the form that creates one when there is none.
        navHost.composable("telralor/{isThereAnyTelralor}", listOf(androidx.navigation.navArgument("isThereAnyTelralor") { type = androidx.navigation.NavType.BoolType })) {
            telralor.TelralorRoute(it.arguments?.getBoolean("isThereAnyTelralor") ?: false, { navController.navigateUp() }, app.navigation3.ReadingSessionInvoker(0, navController), viewModel { appGraph(navController).telralorViewModel() })
        }
        // The Quran tab (the bottom bar's "quran", and its links, the home's Quran tile's among them): the surahs, or the juz when
        // quranType is "juz"; a row opens its content; the search box the Quran's search (book 2); the top bar's icons open the support screen
        // (NavigateAction kind 26) and the download manager (kind 25), the favourites take kind 28,
        // the button shown once the list is scrolled the goto sheet (kind 27), as the first commit's graph gives them.
        navHost.composable(app.navigation4.ChapterRoute.QURAN_TYPES.subtitle,
            listOf(androidx.navigation.navArgument("quranType") { type = androidx.navigation.NavType.StringType; defaultValue = "surah" }),
            listOf("https://sample.example/v/quran/{quranType}", "app://sample.example/book/chapters/quran/{quranType}",
                "https://sample.example/v/book/chapters/quran/{quranType}", "https://app.example/v/book/chapters/quran/{quranType}").map { link -> navDeepLink { uriPattern = link } }) {
            app.quran.QuranScreen(it.arguments?.getString("quranType") ?: "surah", app.adhan2.AppDestinationAction(navController), NavigateAction(navController, 26),
                NavigateAction(navController, 25), { navController.navigate("book/chapters/search?bookId=2") }, NavigateAction(navController, 28), NavigateAction(navController, 27), viewModel { appGraph(navController).quranViewModel() })
        }
        // The goto sheet (the Quran tab's button): a surah and verse, a page, a juz or a hizb opens
        // in the book content screen in place of the sheet; a page opens in its juz, at its first verse.
        navHost.dialog(app.navigation4.ChapterRoute.GOTO_CHAPTER.subtitle) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val graph = appGraph(navController)
            androidx.compose.material.Surface(color = ir.obronix.android.core.designsystem.theme.ObronixTheme.colors.background) {
                app.quran.range.ShortcutBottomSheet(viewModel { graph.surahViewModel() }, { type, number ->
                    scope.launch {
                        val route = when (type) {
                            2 -> navigation.BookContentRoute.buildRoute(number, isJuz = true)
                            3 -> navigation.BookContentRoute.buildRoute(number, isHizb = true)
                            else -> (graph.quranPages().saveSuccessInner(number) as app.content.QuranContentDetail).let {
                                navigation.BookContentRoute.buildRoute(it.page, isJuz = true, contentIndex = it.ayahIndex) }
                        }
                        navController.popBackStack()
                        navController.navigate(route)
                    }
                }, { surah, verse -> navController.popBackStack(); navController.navigate(navigation.BookContentRoute.buildRoute(surah, contentIndex = verse - 1)) },
                    { navController.popBackStack() })
            }
        }
        // The library tab (the bottom bar's "library"): a book's card opens its chapters, the
        // support card the support screen (NavigateAction kind 0).
        // The list tab (the bottom bar's "list"): the most-used lists; a card opens its list's page
        // (ListRoute.prayer, by PairRouteNavigator's kind 5), where an entry that opens a
        // chapter opens it in the reader and one that holds a list opens that list's page.
        navHost.composable("list") {
            composable.lambdas.MostUsedListScreen({}, app.actions.RouteNavigator(navController, 0), app.actions.PairRouteNavigator(navController, 5))
        }
        navHost.composable(app.navigation2.ListRoute.prayer.subtitle, listOf(
            androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.StringType },
            androidx.navigation.navArgument("title") { type = androidx.navigation.NavType.StringType },
        )) {
            app.reader.MostUsedListItemsScreen({ navController.navigateUp() }, { item ->
                val chapter = item.targetId
                if (chapter != null) navController.navigate(app.book2.BookReaderRoute.buildRoute(chapter.toInt(), null))
                else navController.navigate("list/prayer/${item.id}/${item.title}")
            })
        }
        // The favourites list (list/favorite): the user's favourite chapters by book; a row opens its chapter in the reader.
        navHost.composable(app.navigation2.ListRoute.favorite.subtitle) {
            app.ui.screen.FavoriteListScreen({ navController.navigateUp() }, { }, { chapter ->
                navController.navigate(app.book2.BookReaderRoute.buildRoute(chapter.id, null))
            })
        }
        navHost.composable("library") { app.mediacontrol.LibraryScreen(app.navigation3.Navigator(navController), NavigateAction(navController, 0)) }
        // The playback speed sheet over the screen that opens it (NavRoute.CONTENT_SPEED, the
        // current speed's name): a chosen speed is stored, then the sheet goes back; so does its
        // close button (the sheet content's kind 0).
        wj.f_2.h(navHost, navController, NavRoute.CONTENT_SPEED, listOf(androidx.navigation.navArgument("current-speed") { type = androidx.navigation.NavType.StringType }),
            n1.e_2(-2127520232, app.actions.BottomSheetLambda(navController, 0), true), 8)
        // The Quran's sound settings sheet (for a chapter's audio when chapterId is given, -1 for
        // none): its choices are stored; its reciter row opens the reciter picker, its translation
        // row the Quran's translators (the sheet content's kind 1).
        wj.f_2.h(navHost, navController, NavRoute.BOTTOM_SHEET_QIRAAT,
            listOf(androidx.navigation.navArgument("chapterId") { type = androidx.navigation.NavType.IntType; defaultValue = -1 }),
            n1.e_2(1540020321, app.actions.BottomSheetLambda(navController, 1), true), 8)
        // The update sheet (AppRoute.UPDATE, whether the update is forced), which MainContent opens
        // for AppViewModel's dialog event: its later button marks the sheet's entry (ignore_update),
        // which MainContent hands to AppViewModel; the stored prompt time then closes the sheet.
        navHost.dialog(AppRoute.UPDATE.subtitle, listOf(androidx.navigation.navArgument("counter") { type = androidx.navigation.NavType.BoolType }),
            dialogProperties = androidx.compose.ui.window.DialogProperties(dismissOnClickOutside = false)) { entry ->
            // The sheet finishes the activity (a forced update's exit and back): a dialog's own
            // context is not the activity, so the sheet is handed the activity's.
            androidx.compose.runtime.CompositionLocalProvider(androidx.compose.ui.platform.LocalContext provides navController.context) {
                androidx.compose.material.Surface(color = ir.obronix.android.core.designsystem.theme.ObronixTheme.colors.background) {
                    feature.update.UpdateBottomSheet(entry.arguments?.getBoolean("counter") ?: false) { entry.savedStateHandle["ignore_update"] = true }
                }
            }
        }
        // The event screen (AppRoute.EVENT): the remote config's event, which a link to the app's own
        // page ("https://<host>/v/event_screen": a banner's or a message's) opens; it goes back once
        // the event is no longer active. The event's live page opens in the general web view, at the
        // event's url as the remote config gives it.
        navHost.composable(AppRoute.EVENT.subtitle) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            app.audio.EventScreen({
                scope.launch {
                    val url = (navController.context.applicationContext.remoteConfigDataStore.data.first()
                        as ir.obronix.android.core.datastore.model.DataStoreRemoteConfig).event.url
                    if (!url.isNullOrEmpty()) navController.navigate(AppRoute.webViewGeneralRoute(android.net.Uri.encode(url)))
                }
            }, { navController.navigateUp() })
        }
        // The general web view (AppRoute.WEB_VIEW: the page's url, and whether a notification opened
        // it), which the event screen, the app's /wv links (a message's destination, as
        // BaseDecoder.navigateToDestination routes them) and its deep links open.
        navHost.composable(AppRoute.WEB_VIEW.subtitle, listOf(
            androidx.navigation.navArgument("url") { type = androidx.navigation.NavType.StringType },
            androidx.navigation.navArgument("from_notification") { type = androidx.navigation.NavType.BoolType; defaultValue = false },
        ), listOf(app.result.AppUrls.DOMAIN + "/wv/{url}?from_notification={from_notification}",
            "https://sample.example/{url}?from_notification={from_notification}").map { link -> navDeepLink { uriPattern = link } }) {
            app.audio.GeneralWebViewScreen(it.arguments?.getString("url") ?: "", { navController.navigateUp() })
        }
        // The mention counter sheet (AppRoute.MENTION_COUNTER, PairRouteNavigator kind 4: the day's
        // count and picture), and the plain web page (AppRoute.WEB: its url).
        wj.f_2.h(navHost, navController, AppRoute.MENTION_COUNTER, listOf(
            androidx.navigation.navArgument("counter") { type = androidx.navigation.NavType.IntType },
            androidx.navigation.navArgument("mentionImage") { type = androidx.navigation.NavType.IntType },
        ), n1.e_2(-56849740, ei.c_2(navController, 2), true), 8)
        wj.f_2.j(navHost, AppRoute.WEB, listOf(androidx.navigation.navArgument("url") { type = androidx.navigation.NavType.StringType }),
            null, null, null, null, null, n1.e_2(-1310459431, ei.b_2(navController, 1), true), 124)
        // The changelog sheet (AppRoute.CHANGELOG): the changes of the version just installed; OK goes back.
        navHost.dialog(AppRoute.CHANGELOG.subtitle) {
            androidx.compose.material.Surface(color = ir.obronix.android.core.designsystem.theme.ObronixTheme.colors.background) {
                feature.update.ChangelogBottomSheet(onDismiss = { navController.popBackStack() })
            }
        }
        // Returns unit so that kind 10 matches the other branches.
        return fk.z_2.a
    }
}

/** The program's graph (the Application's component), which builds the destinations' view models. */
private fun appGraph(navController: y_2): app.di.AppModule =
    (navController.context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppModule
