package app.adhan2

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.viewModelScope
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import androidx.room.Room
import app.adhan.NoAnalytics
import app.adhan.QuickAccessRepository
import app.adhan.SettingsRepositoryImpl
import app.data.testSettingsStore
import app.content.AdhanTime
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import app.data.DataStoreHolder
import app.result.Success
import app.session.SessionState
import app.sync.AdhanTimeProvider
import app.sync.TimeChangeMonitor
import app.adhan.RemoteConfigRepository
import ir.obronix.android.core.datastore.model.DataStoreDynamicBanner
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.network.ApiService
import java.io.File
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import app.datastore.serializers.RemoteConfigSerializer
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import app.version.AdhanTimeProvider as Places

/** The home screen and its state: today's prayer times and the place's name, from the stored location. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun todaysPrayerTimesShowForTheStoredDistrict() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.run {
            execSQL("INSERT INTO location_countries (id, name) VALUES (?, ?)", arrayOf(1, "Iran"))
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (?, ?, ?)", arrayOf(1, "Khorasan", 1))
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (?, ?, ?)", arrayOf(1, 1, "Mashhad"))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(7, 1, "Mashhad", 36.3, 59.6))
        }
        val store = testSettingsStore(context, "home_settings")
        store.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = false, latitude = 36.3, longitude = 59.6, districtId = 7),
            adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Maghrib, AdhanType.Fajr), showErrorAdhanPermissionDialog = false,
                showAdhanConfigAlert = false)) }
        val holder = DataStoreHolder(store)
        val repository = SettingsRepositoryImpl(holder, Places(6, database.getDownloadDao()))
        repository.setCalcMethod(CalculationMethod.Jafari.ordinal)
        val config = remoteConfig("home_remote_config")

        val viewModel = homeViewModel(holder, config, database, repository = repository)

        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.prayers !is Success || viewModel.uiState.value.todayDate !is Success || viewModel.uiState.value.adhanList.isEmpty() ||
            viewModel.uiState.value.showAdhanConfigAlert || viewModel.uiState.value.receivingLocation !is Success || viewModel.uiState.value.uuid == null) {
            check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val state = viewModel.uiState.value
        assertEquals(Success("Mashhad"), state.cityName)
        // The start task (HomeLaunchTask) made the install's UUID, stored it and put it in the state.
        assertEquals(repository.getUuid(), state.uuid)
        // The location is not found automatically, so the location job's state reads as success.
        assertEquals(Success(app.sync.PermissionState.Success), state.receivingLocation)
        // The adhans turned on, in the stored order; no permission error to show.
        assertEquals(listOf(AdhanType.Fajr, AdhanType.Maghrib), state.adhanList)
        assertTrue(state.hasAdhanEnable && !state.showErrorAdhanPermission)
        // The start task read the calendar tooltip's experiment flag and shows the tooltip.
        assertTrue(state.showCalendarTooltip)
        // The adhans are set up, so the adhan tile opens the adhan settings rather than the wizard.
        assertEquals("https://app.example/v/setting/adhan", state.dashboardItems.first { it.key == "azangoo" }.destination)
        // The dashboard's tiles in their order, not in the order that the constants list them.
        assertEquals(listOf("quran", "mafatih", "nahjolbalaqe", "sahife_sajjadie"), state.dashboardItems.map { it.key }.take(4))
        // The day's times at the stored place by the stored method, without Asr and Isha.
        val expected = AdhanTimeProvider().calculateTimes(Coordinate(36.3, 59.6), Calendar.getInstance(), CalculationMethod.Jafari)
            .filterNot { it.type == AdhanType.Asr || it.type == AdhanType.Isha }
        @Suppress("UNCHECKED_CAST")
        val shown = (state.prayers as Success).value as List<AdhanTime>
        assertEquals(expected.map { it.type to it.hour * 60 + it.minute }, shown.map { it.type to it.hour * 60 + it.minute })

        // The home screen shows them.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { HomeScreen({}, viewModel) } }
        ShadowLooper.idleMainLooper()
        val dhuhr = shown.first { it.type == AdhanType.Dhuhr }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), listOf("Mashhad", "Dhuhr", "%02d:%02d".format(dhuhr.hour, dhuhr.minute)).all { it in texts })
        // Today's date shows in the Persian calendar: its day, month name and year.
        val today = calendar.CalendarDate(calendarType = calendarsystem.CalendarType.PERSIAN)
        val monthName = today.getMonthName(calendarsystem.CalendarType.PERSIAN, calendarlocale.SupportedLanguage.PERSIAN)
        assertTrue(texts.toString(), texts.any { it.endsWith("${today.day} $monthName ${today.year}") })
        // The start's calendar tooltip shows in its own window (SuspendTask kind 22); a tap outside it
        // dismisses it, and that clears the flag.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = { (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList() }
        val tooltip = { windows().firstOrNull { it !== activity.window.decorView && rootOf(it) != null && "Calendar" in texts(it) } }
        ir.obronix.android.await { tooltip() != null }
        tooltip()!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        ir.obronix.android.await { !viewModel.uiState.value.showCalendarTooltip }
        assertTrue(!viewModel.uiState.value.showCalendarTooltip && tooltip() == null)
        screen.destroyAndSettle()
        // Found automatically, the place's state is the location job's: idle, as no job ran.
        store.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = true)) }
        val idleEnd = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.receivingLocation != app.result.IdleState.IDLE) {
            check(System.currentTimeMillis() < idleEnd) { "state stayed ${viewModel.uiState.value}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    @Test
    fun unreadMessagesShowTheirCountOnTheBadgeAndTheLatestAsTheDialog() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val config = remoteConfig("home_messages_config")
        // Three messages and a hundred older ones: past 99 unread, the round badge (StringUtils.CircleBadge) shows 99+.
        config.updateData { it.copy(messages = (listOf(1_000L, 3_000L, 2_000L) + (100L until 200L)).map { t -> DataStoreObronixMessage(null, t, "m$t", "", "", "") }) }
        val store = testSettingsStore(context, "home_messages_settings")
        store.updateData { it.copy(readMessageTimeMillis = setOf(1_000L)) }
        val holder = DataStoreHolder(store)
        // Read from before any write of the program: a reader that DataStore starts during a write keeps the value from before it.
        val lastSeen = holder.settings.map { it.lastSeenMessageTimeMillis }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, 0L)
        val viewModel = homeViewModel(holder, config, database)
        fun await(done: (HomeUiState) -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done(viewModel.uiState.value)) {
                check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
                ShadowLooper.idleMainLooper(); Thread.sleep(10)
            }
        }
        // All but one of the messages are unread; the newest, not yet seen, is the dialog's.
        await { it.messagesCounter == 102 }
        assertEquals(3_000L, viewModel.uiState.value.latestMessage?.timeMillis)
        assertTrue(viewModel.uiState.value.showMessageDialog)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { HomeScreen({}, viewModel) } }
        ShadowLooper.idleMainLooper()
        assertTrue(texts(screen.get().window.decorView).toString(), "99+" in texts(screen.get().window.decorView))
        // The newest shows in the message dialog; "don't show again" ticked and dismissed (back), the
        // dialog closes and the newest is stored as seen; the unread count stays.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), "m3000" in texts(dialog.window!!.decorView))
        rootOf(dialog.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        dialog.onBackPressedDispatcher.onBackPressed()
        await { !it.showMessageDialog }
        ShadowLooper.idleMainLooper()
        assertTrue(!dialog.isShowing)
        screen.destroyAndSettle()
        val end = System.currentTimeMillis() + 20_000
        while (lastSeen.value != 3_000L && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(3_000L, lastSeen.value)
        assertEquals(102, viewModel.uiState.value.messagesCounter)
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    // A screen tall enough for the pager below the countdown and the day's times, as HomeBannerTest has.
    @Test @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    fun storedBannersShowInThePagerAndOpenTheirLink() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val config = remoteConfig("home_banners_config")
        config.updateData { it.copy(dynamicBanners = listOf(DataStoreDynamicBanner("https://mainsite.example/v/qibla", "file:///banner.png"))) }
        val holder = DataStoreHolder(testSettingsStore(context, "home_banners_settings"))
        val viewModel = homeViewModel(holder, config, database)
        // The stored banner reaches the state; no event is active, so the live buttons stay hidden.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.banners.isEmpty()) {
            check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        assertEquals(listOf(app.banner.OtherBanner("file:///banner.png", "https://mainsite.example/v/qibla")), viewModel.uiState.value.banners)
        assertTrue(!viewModel.uiState.value.shouldShowLiveButtons)
        // The home's pager shows it, and a click opens its link.
        val opened = mutableListOf<String>()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { HomeScreen({ opened += it }, viewModel) } }
        ShadowLooper.idleMainLooper()
        // The pager's row follows the countdown and the day's times (how many depends on the hour): scrolled to it.
        val state = viewModel.uiState.value
        val pagerIndex = (if (state.nextTargetAdhan != null && state.nextAdhanRemainingMinute != null) 1 else 0) + ((state.prayers as? Success)?.value as? List<*>).orEmpty().size
        rootOf(screen.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(pagerIndex)
        ShadowLooper.idleMainLooper()
        val clickBanner = { rootOf(screen.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null &&
                it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.config[SemanticsActions.OnClick].action!!.invoke() }
        clickBanner()
        assertEquals(listOf("https://mainsite.example/v/qibla"), opened)
        // Offline, a click opens nothing: the home's snackbar host (ComposableSingletons' fourth) shows the connection error.
        org.robolectric.Shadows.shadowOf(context.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        clickBanner()
        val error = context.getString(ir.obronix.android.R.string.error_connect_internet)
        ir.obronix.android.await { error in texts(screen.get().window.decorView) }
        assertEquals(1, opened.size)
        screen.destroyAndSettle()
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    /** A stored quick-access item shows on the home; a click opens its chapter in the reader (ChapterPrayerCallback, the graph's Navigator kind 2). */
    @Test @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    fun aQuickAccessItemOpensItsChapterInTheReader() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val config = remoteConfig("home_quick_config")
        val store = testSettingsStore(context, "home_quick_settings")
        store.updateData { it.copy(syncedData = it.syncedData.copy(quickAccess = listOf(ir.obronix.android.core.datastore.model.DataStoreQuickAccess(42, "Kumayl", "", "")))) }
        val holder = DataStoreHolder(store)
        val viewModel = homeViewModel(holder, config, database)
        val opened = mutableListOf<Any?>()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) {
            HomeScreen({}, viewModel, onNavigateToChapter = app.navigation3.Navigator(2, { _: Any?, path: Any? -> opened += path }))
        } }
        val item = { rootOf(screen.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .firstOrNull { "Kumayl" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        ir.obronix.android.await { item() != null }
        item()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<Any?>(app.book2.BookReaderRoute.buildRoute(42, null)), opened)
        screen.destroyAndSettle()
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    /** Today's mention count from mention_counter shows on the home with the weekday's picture and opens the counter (MentionCounterSheetTest stores its count back). */
    @Test
    fun todaysMentionCountShowsAndTheCounterStoresIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val users = userDatabase(context)
        val today = calendar.CalendarDate(calendarType = calendarsystem.CalendarType.PERSIAN)
        users.openHelper.writableDatabase.execSQL("INSERT INTO mention_counter (jdn, count) VALUES (?, ?)", arrayOf(today.julianDay, 12))
        val config = remoteConfig("home_mention_config")
        val holder = DataStoreHolder(testSettingsStore(context, "home_mention_settings"))
        val viewModel = homeViewModel(holder, config, database, users)
        fun await(done: (HomeUiState) -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done(viewModel.uiState.value)) {
                check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
                ShadowLooper.idleMainLooper(); Thread.sleep(10)
            }
        }
        // The picture is the weekday's, counted from Saturday.
        val weekDay = Math.floorMod(today.julianDay + 2, 7L).toInt()
        await { it.dailyMentionCounter == 12 && it.dailyMentionImageResource == Success(weekDay) }
        // The home shows the count; a click opens the counter on the day's count and picture.
        var opened: Pair<Any?, Any?>? = null
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { HomeScreen({}, viewModel, onNavigateToMention = { c, i -> opened = c to i }) } }
        ShadowLooper.idleMainLooper()
        // It is the list's last row: scrolled to the end.
        rootOf(screen.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        ShadowLooper.idleMainLooper()
        rootOf(screen.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "12" } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(12 to weekDay, opened)
        screen.destroyAndSettle()
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        users.close()
        database.close()
    }

    /** The home asks the analytics sink to read its flags again once they have loaded: the tracker's icon, the tiles and the calendar tooltip. */
    @Test
    fun theFlagsAreReadAgainOnceTheyLoad() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val whenReady = mutableListOf<() -> Unit>()
        val sink = object : registry.Analytics by NoAnalytics { override fun runWhenReady(action: () -> Unit) { whenReady += action } }
        val config = remoteConfig("home_flags_config")
        val holder = DataStoreHolder(testSettingsStore(context, "home_flags_settings"))
        val viewModel = homeViewModel(holder, config, database, analytics = sink)
        assertEquals(3, whenReady.size)
        ir.obronix.android.await { viewModel.uiState.value.showCalendarTooltip }
        viewModel.uiState.value = viewModel.uiState.value.copy(showTelralorIcon = false, showCalendarTooltip = false)
        whenReady.forEach { it() }
        // Not loaded here, the flags read as on: the icon and the tooltip show again.
        ir.obronix.android.await { viewModel.uiState.value.showTelralorIcon && viewModel.uiState.value.showCalendarTooltip }
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value.showTelralorIcon && viewModel.uiState.value.showCalendarTooltip)
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    /** The home's view model on this test's stores, wired as the graph wires it. */
    private fun homeViewModel(holder: DataStoreHolder, config: DataStore<DataStoreRemoteConfig>, database: ObronixDatabase,
        users: ir.obronix.android.core.database.ObronixUserDatabase = userDatabase(RuntimeEnvironment.getApplication()),
        repository: SettingsRepositoryImpl = SettingsRepositoryImpl(holder, Places(6, database.getDownloadDao())), analytics: registry.Analytics = NoAnalytics): HomeViewModel {
        val context = RuntimeEnvironment.getApplication()
        return HomeViewModel(analytics, repository, AdhanTimeProvider(), Places(6, database.getDownloadDao(), context),
            QuickAccessRepository(ApiService(Json, SessionState(holder)), holder), app.adhan.AudioPlayerRepository(config),
            TimeChangeMonitor(context, RemoteConfigRepository(ApiService(Json, SessionState(holder)), config)), users.getNotificationDao())
    }

    private fun userDatabase(context: android.content.Context) =
        Room.inMemoryDatabaseBuilder(context, ir.obronix.android.core.database.ObronixUserDatabase::class.java).allowMainThreadQueries().build()

    @Suppress("UNCHECKED_CAST")
    private fun remoteConfig(name: String) = DataStoreFactory.create(RemoteConfigSerializer.INSTANCE) {
        File(RuntimeEnvironment.getApplication().filesDir, name)
    } as DataStore<DataStoreRemoteConfig>

    /** The texts that the composition under [view] shows. */
    private fun rootOf(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }

    private fun texts(view: View): List<String> {
        val top = rootOf(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
    }
}
