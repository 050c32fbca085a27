/*
 * Runs MainActivity's home against seeded databases, stores and synced workers, and reads what it
 * shows through window texts and Compose semantics nodes. Each test puts its data in place before
 * building the activity, waits with await until the home reaches a state, acts by invoking
 * semantics actions and ends with destroyAndSettle. The banner and quick-access tests first run
 * the real sync workers, so their items arrive as the program stores them. The last test builds
 * HomeViewModel by hand with an analytics sink that holds back its ready callbacks.
 */
package app.adhan2

import android.net.ConnectivityManager
import android.view.View
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.lifecycle.viewModelScope
import app.adhan.QuickAccessRepository
import app.adhan3.remoteConfigDataStore
import app.content.AdhanTime
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import app.sync.AdhanTimeProvider
import androidx.work.WorkInfo
import coil.imageLoader
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.worker.jobs.workers.QuickAccessWorker
import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker
import ir.obronix.android.worker.jobs.workers.runDelegated
import ir.obronix.android.texts
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home screen, MainActivity's first: today's prayer times at the stored place, the messages, banners, quick access and the day's mention count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class HomeScreenTest {
    /**
     * The shared graph application; the stores below come from its graph.
     */
    private val application = RuntimeEnvironment.getApplication() as GraphApp
    @Suppress("UNCHECKED_CAST")
    private val settings = application.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
    @Suppress("UNCHECKED_CAST")
    private val remoteConfig = application.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>

    @Test @Config(qualifiers = "h1200dp")
    fun todaysPrayerTimesShowForTheStoredDistrict() {
        (application.graph.database.get() as ObronixDatabase).openHelper.writableDatabase.run {
            // A country, state, city and district chain; district 7 has the same coordinates as
            // the settings below, so the home can name the place.
            execSQL("INSERT INTO location_countries (id, name) VALUES (?, ?)", arrayOf(1, "Iran"))
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (?, ?, ?)", arrayOf(1, "Khorasan", 1))
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (?, ?, ?)", arrayOf(1, 1, "Mashhad"))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(7, 1, "Mashhad", 36.3, 59.6))
        }
        // Turning automatic location off keeps the stored coordinates and district 7; the
        // permission and config alerts are switched off so neither shows over the home.
        runBlocking { settings.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = false, latitude = 36.3, longitude = 59.6, districtId = 7),
            adhanSetting = it.adhanSetting.copy(calculationMethod = CalculationMethod.Jafari, showErrorAdhanPermissionDialog = false, showAdhanConfigAlert = false)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // The day's times at the stored place by the stored method: Jafari's have neither Asr nor Isha.
        val times = AdhanTimeProvider().calculateTimes(Coordinate(36.3, 59.6), Calendar.getInstance(), CalculationMethod.Jafari)
        // Zero-padded hour and minute, so 12 and 5 become 12:05.
        val dhuhr = times.first { it.type == AdhanType.Dhuhr }.let { "%02d:%02d".format(it.hour, it.minute) }
        await { listOf("Mashhad", "Dhuhr", dhuhr).all { it in texts(view) } }
        val shown = texts(view)
        assertTrue(shown.toString(), listOf("Mashhad", "Dhuhr", dhuhr).all { it in shown })
        assertTrue(shown.toString(), "Asr" !in shown && "Isha" !in shown)
        // The start's calendar tooltip shows in its own window (SuspendTask kind 22); a tap outside it dismisses it for good.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = { (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList() }
        // Matches any root other than the activity's that shows "Calendar"; a view whose texts
        // can't be read counts as no match.
        val tooltip = { windows().firstOrNull { it !== view && runCatching { "Calendar" in texts(it) }.getOrDefault(false) } }
        await { tooltip() != null }
        // A touch outside the popup, at 0,0, is what dismisses it.
        tooltip()!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        await { tooltip() == null }
        assertEquals(null, tooltip())
        // The adhans are set up (no config alert), so the adhan tile opens the adhan settings rather than the wizard.
        clickable(view, "\u0627\u0630\u0627\u0646\u200c\u06af\u0648")!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { controller.get().deepLinkHandler!!.currentDestination?.route == "setting/adhan" }
        assertEquals("setting/adhan", controller.get().deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    @Test
    fun unreadMessagesShowTheirCountAndTheNewestDismissedForGoodIsStoredAsSeen() {
        // Three messages and a hundred older ones, one of them read: past 99 unread, the round badge (StringUtils.CircleBadge) shows 99+.
        runBlocking {
            // Times 1000, 3000 and 2000 plus 100 to 199 make 103 messages, each titled m plus its
            // time; with 1000 read, 102 are unread, which is over 99.
            remoteConfig.updateData { it.copy(messages = (listOf(1_000L, 3_000L, 2_000L) + (100L until 200L)).map { t -> DataStoreObronixMessage(null, t, "m$t", "", "", "") }) }
            settings.updateData { it.copy(readMessageTimeMillis = setOf(1_000L)) }
        }
        // Holds the settings flow so the stored seen time can be read through value while the
        // activity runs; it is closed at the end.
        val stored = Reader(settings.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        await { "99+" in texts(view) && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(view).toString(), "99+" in texts(view))
        // The newest shows in the message dialog; "don't show again" ticked and dismissed (back), it is stored as seen.
        val dialog = ShadowDialog.getLatestDialog() as ComponentDialog
        // The newest by time is 3000, though it is not last in the list.
        assertTrue(texts(dialog.window!!.decorView).toString(), "m3000" in texts(dialog.window!!.decorView))
        // The first toggleable node in the dialog is the tick.
        nodes(dialog.window!!.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The tick's state change runs on the main looper and has to land before the back press
        // dismisses the dialog.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        dialog.onBackPressedDispatcher.onBackPressed()
        // The dismissal and the store write both finish later, so both are awaited.
        await { !dialog.isShowing && stored.value.lastSeenMessageTimeMillis == 3_000L }
        assertEquals(3_000L, stored.value.lastSeenMessageTimeMillis)
        assertTrue(!dialog.isShowing)
        stored.close()
        controller.destroyAndSettle()
    }

    /** The banner: the pager's picture, clickable, with neither text, description nor role. */
    private fun banner(view: View) = nodes(view).firstOrNull {
        // A leaf with a click and no role, text or description; the scroll-range check leaves out
        // the pager itself.
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null &&
            it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) == null && it.children.isEmpty()
    }

    /**
     * The API's banner, synced as the program syncs it, shows its image from the file server; its click (the graph's NavHostContent kind 1):
     * online it opens its link, the app's own page of the qibla finder; offline it tells the user to connect.
     */
    @Test @Config(qualifiers = "h1200dp")
    fun aSyncedBannerShowsItsImageAndOpensItsLinkOnlineOnly() {
        // The worker has to succeed, so that the banner is stored before the activity starts.
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncDynamicBannerWorker::class).state)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // Waits for both the banner node and its decoded image.
        await { banner(view) != null && loaded("static/images/banner.png") }
        banner(view)!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { controller.get().deepLinkHandler!!.currentDestination?.route == "qibla" }
        assertEquals("qibla", controller.get().deepLinkHandler!!.currentDestination?.route)
        // Goes back to the home so the banner can be clicked again offline.
        controller.get().deepLinkHandler!!.popBackStack()
        // The active network has neither a transport nor the internet capability.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities on the active network, so the app sees no internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        await { controller.get().deepLinkHandler!!.currentDestination?.route == "home" && banner(view) != null }
        banner(view)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val message = application.getString(ir.obronix.android.R.string.error_connect_internet)
        await { message in texts(view) }
        assertTrue(texts(view).toString(), message in texts(view))
        // The offline click shows the message and stays on the home.
        assertEquals("home", controller.get().deepLinkHandler!!.currentDestination?.route)
        controller.destroyAndSettle()
    }

    /** The API's quick-access item, synced as the program syncs it, shows on the home with its image; a click opens its chapter in the reader (ChapterPrayerCallback, the graph's Navigator kind 2). */
    @Test @Config(qualifiers = "h1200dp")
    fun aQuickAccessItemOpensItsChapterInTheReader() {
        // The last-update time is reset to -1 before the worker runs, and the worker has to
        // succeed after it.
        runBlocking { settings.updateData { it.copy(syncedData = it.syncedData.copy(quickAccessLastUpdateInMillis = -1)) } }
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(QuickAccessWorker::class).state)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = controller.get().deepLinkHandler!!
        val item = { clickable(controller.get().window.decorView, "Ziyarat Ashura") }
        // The item is found by its title, and its image has to be loaded.
        await { item() != null && loaded("static/images/quick-access.png") }
        item()!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route?.startsWith("book/reader") == true }
        // The reader gets chapter 1131 as its argument, the chapter of the synced item.
        assertEquals(1131, navController.currentBackStackEntry!!.arguments!!.getInt("BOOK_CHAPTER_ID_ARG"))
        controller.destroyAndSettle()
    }

    /** Today's mention count from mention_counter shows on the home; a click opens the counter on it (MentionCounterSheetTest counts on and stores it back). */
    @Test
    fun todaysMentionCountShowsAndOpensTheCounter() {
        // Today's Persian date gives the julian day number that mention_counter is keyed by.
        val today = calendar.CalendarDate(calendarType = calendarsystem.CalendarType.PERSIAN)
        (application.graph.userDatabase.get() as ObronixUserDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO mention_counter (jdn, count) VALUES (?, ?)", arrayOf(today.julianDay, 12))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // The scrollable list has to be composed before it can be scrolled.
        await { nodes(view).any { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
        // It is the list's last row: scrolled to the end.
        nodes(view).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        // The count is found by its text, 12, as stored for today.
        val count = { clickable(view, "12") }
        await { count() != null }
        count()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The counter route and its title both appear only after navigation settles.
        await { controller.get().deepLinkHandler!!.currentDestination?.route == app.home.navigation.AppRoute.MENTION_COUNTER.subtitle && "Daily zekr" in texts(view) }
        assertEquals(app.home.navigation.AppRoute.MENTION_COUNTER.subtitle, controller.get().deepLinkHandler!!.currentDestination?.route)
        // The counter opens on today's stored count.
        assertTrue(texts(view).toString(), "12" in texts(view))
        controller.destroyAndSettle()
    }

    /** Whether the image at [path] of the file server (the API's stand-in) has loaded: it stands decoded in the image loader's memory. */
    private fun loaded(path: String) = application.imageLoader.memoryCache!!.keys.any { it.key == System.getProperty("obronix.files.baseUrl") + path }

    /** The innermost clickable node that shows [label]. */
    private fun clickable(view: View, label: String) = nodes(view).lastOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { text(it) == label }
    }

    /**
     * A rule of the view model's start, kept as a unit test as the program's analytics loads no flags here: the home asks the
     * analytics to read its flags again once they have loaded (the tracker's icon, the tiles and the calendar tooltip).
     */
    @Test
    fun theFlagsAreReadAgainOnceTheyLoad() {
        // Callbacks handed to runWhenReady are kept here instead of being run, so the test decides
        // when the flags count as loaded.
        val whenReady = mutableListOf<() -> Unit>()
        // Every other call goes to the no-op tracker.
        val sink = object : registry.Analytics by registry.NoOpAnalyticsTracker() { override fun runWhenReady(action: () -> Unit) { whenReady += action } }
        val graph = application.graph
        // As the graph's provider 21 builds it, on this sink.
        val viewModel = HomeViewModel(sink, graph.provideRequestFactory(), AdhanTimeProvider(), graph.provideTagStore(),
            QuickAccessRepository(graph.apiService.get() as ir.obronix.android.core.network.ApiService, graph.provideDataStoreRepository()),
            app.adhan.AudioPlayerRepository(remoteConfig), graph.provideTimeChangeMonitor(), (graph.userDatabase.get() as ObronixUserDatabase).getNotificationDao())
        // The view model's start registered exactly three ready callbacks.
        assertEquals(3, whenReady.size)
        await { viewModel.uiState.value.showCalendarTooltip }
        // Both flags are switched off by hand so that running the callbacks has a visible effect.
        viewModel.uiState.value = viewModel.uiState.value.copy(showTelralorIcon = false, showCalendarTooltip = false)
        // Runs the callbacks as the analytics would once its flags load.
        whenReady.forEach { it() }
        // Not loaded here, the flags read as on: the icon and the tooltip show again.
        await { viewModel.uiState.value.showTelralorIcon && viewModel.uiState.value.showCalendarTooltip }
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value.showTelralorIcon && viewModel.uiState.value.showCalendarTooltip)
        // The view model is never cleared, so its scope is cancelled here to stop its coroutines.
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }
}
