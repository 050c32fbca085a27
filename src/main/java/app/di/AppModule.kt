package app.di

import android.app.Service
import android.content.Context
import androidx.datastore.core.DataStore
import ir.obronix.android.core.datastore.model.SettingPreferences
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import app.adhan.RemoteConfigRepository
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.adhan.BookReciterRepository
import app.adhan.BookReciterRepositoryImpl
import app.adhan.SettingRepository
import data.BookChapterRepository
import data.BookChapterRepositoryImpl
import data.Codec
import data.BookContentRepository
import data.BookContentRepositoryImpl
import data.JuzRepository
import data.JuzRepositoryImpl
import download.DownloadWorkerMonitor
import download.WorkDownloadMonitor
import repository.BookRepository
import storage.FileManager
import app.data.DataStoreHolder
import app.data.DownloadScope
import app.data.DrawerActions as DownloadDependencies
import app.version.AdhanTimeProvider
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.internal.Preconditions
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.network.ApiService
import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import ir.obronix.android.worker.jobs.workers.*
import javax.inject.Provider
import androidx.room.RoomDatabase
import app.data.dao.TelralorDao
import ir.obronix.android.common.AdhanAlarmSchedulerWorker
import ir.obronix.android.common.TelralorReminderSchedulerWorker
import telralor.TelralorRepository
import app.adhan3.telralorPreferencesDataStore
import app.adhan3.remoteConfigDataStore
import provider.DoubleCheckProvider
import worker.DelegatingEntryPoint
import app.adhan.ThemeRepository
import app.adhan3.downloadsDataStore
import app.sync.TimeChangeMonitor
import ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetWorker
import oj.AdhanWidgetComponent
import adhan.alarm.tasks.AlarmTaskEntryPoint
import app.adhan5.ReceiverComponent
import app.adhan.AdhanAudioRepository
import app.adhan.AdhanLogRepositoryImpl
import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan.alarm2.AdhanAlarmViewModel
import dao.UserContentDao
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import qj.DateEntryPoint
import ir.obronix.android.feature.widget.date.DateWidgetWorker
import app.adhan.IslamicCalendarRepository
import app.calendar.PersianDateConverter
import app.core.util.ArabicDateProvider
import app.data.dao.ApiDao
import app.data.dao.ConfigDao
import app.data.dao.ContentDao
import app.data.dao.TagDao
import app.navigation.ScopedContext
import app.adhan.AdhanAudioRepository as AdhanAudioRepository2
import checks.ProvisionChecks
import inject.Providers
import provider.BindingProvider
import provider.SingleCheckProvider
import di.DefaultDispatcherHolder
import android.support.v4.media.session.r_2
import app.database.migrations.AppModule as MigrationsAppModule

/**
 * Application dependency graph. Holds the binding providers and builds the
 * repositories from the databases, preference stores and API service.
 */
class AppModule(@JvmField val appContext: Context) : BaseAppComponent(), ServiceComponentBuilderEntryPoint, DelegatingEntryPoint, AdhanWidgetComponent, AlarmTaskEntryPoint, DateEntryPoint, ReceiverComponent, rj.HadithEntryPoint, pj.DailyWidgetComponent {

    /**
     * Exposes the module itself so code holding the graph can reach it through a field.
     */
    @JvmField
    val self: AppModule = this

    /**
     * The number given to Providers.create or ProviderFactory selects the binding, not the field's
     * position. That is why the ids here are out of order (4 before 3, 8 before 7). Changing an id
     * rewires every consumer of that field.
     */
    @JvmField
    val preferencesStoreProvider: BindingProvider = Providers.create(this, 0)

    /** The content database: one scoped binding, so the program opens one database and its flows see its writes. */
    @JvmField
    val databaseProvider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 1))

    @JvmField
    val binding2Provider: BindingProvider = Providers.create(this, 2)

    @JvmField
    val binding4Provider: BindingProvider = Providers.create(this, 4)

    @JvmField
    val binding3Provider: BindingProvider = Providers.create(this, 3)

    @JvmField
    val binding5Provider: BindingProvider = Providers.create(this, 5)

    @JvmField
    val settingsStoreProvider: BindingProvider = Providers.create(this, 6)

    @JvmField
    val binding8Provider: BindingProvider = Providers.create(this, 8)

    @JvmField
    val apiServiceProvider: BindingProvider = Providers.create(this, 7)

    @JvmField
    val binding9Provider: BindingProvider = Providers.create(this, 9)

    /** The user database: one scoped binding, as the content database's. */
    @JvmField
    val userDatabaseProvider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 11))

    /**
     * Bindings wrapped in DoubleCheckProvider or SingleCheckProvider go through a caching wrapper.
     * Fields made with Providers.create call the factory directly. Moving a binding between the
     * two kinds changes whether callers share one instance.
     */
    @JvmField
    val binding10Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 10))

    @JvmField
    val binding12Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 12))

    @JvmField
    val binding13Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 13))

    @JvmField
    val tokenStoreProvider: BindingProvider = Providers.create(this, 15)

    @JvmField
    val binding14Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 14))

    @JvmField
    val binding17Provider: BindingProvider = Providers.create(this, 17)

    @JvmField
    val binding16Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 16))

    @JvmField
    val requestProvider: BindingProvider = Providers.create(this, 19)

    @JvmField
    val profileProvider: BindingProvider = Providers.create(this, 20)

    @JvmField
    val binding18Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 18))

    @JvmField
    val binding21Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 21))

    @JvmField
    val imageLoaderProvider: BindingProvider = Providers.create(this, 23)

    @JvmField
    val binding24Provider: BindingProvider = Providers.create(this, 24)

    @JvmField
    val binding22Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 22))

    @JvmField
    val binding25Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 25))

    @JvmField
    val binding26Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 26))

    @JvmField
    val binding27Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 27))

    @JvmField
    val binding28Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 28))

    @JvmField
    val binding30Provider: BindingProvider = Providers.create(this, 30)

    @JvmField
    val binding31Provider: BindingProvider = Providers.create(this, 31)

    @JvmField
    val binding33Provider: BindingProvider = Providers.create(this, 33)

    @JvmField
    val binding32Provider: BindingProvider = Providers.create(this, 32)

    @JvmField
    val binding34Provider: BindingProvider = Providers.create(this, 34)

    @JvmField
    val binding29Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 29))

    @JvmField
    val binding36Provider: BindingProvider = Providers.create(this, 36)

    @JvmField
    val binding35Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 35))

    @JvmField
    val binding37Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 37))

    @JvmField
    val binding38Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 38))

    @JvmField
    val binding39Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 39))

    @JvmField
    val binding40Provider: BindingProvider = DoubleCheckProvider.create(ProviderFactory(this, 40))

    /**
     * This is the only binding wrapped in SingleCheckProvider rather than DoubleCheckProvider.
     * Keep that in mind before making it match its neighbours.
     */
    @JvmField
    val binding41Provider: BindingProvider = SingleCheckProvider.create(ProviderFactory(this, 41))

    /** The bindings under the names that ServiceFactory, the workers' factories and the provide methods read them by. */
    @JvmField
    val database: BindingProvider = databaseProvider

    @JvmField
    val userDatabase: BindingProvider = userDatabaseProvider

    @JvmField
    val analyticsProvider: BindingProvider = binding2Provider

    /** The analytics tracker (binding 2) under the name LoggerInitializer reads it by. */
    @JvmField
    val syncStore: BindingProvider = binding2Provider

    @JvmField
    val mediaStore: BindingProvider = binding4Provider

    @JvmField
    val sessionStore: BindingProvider = binding3Provider

    @JvmField
    val json: BindingProvider = binding8Provider

    @JvmField
    val apiService: BindingProvider = apiServiceProvider

    @JvmField
    val cacheStore: BindingProvider = requestProvider

    @JvmField
    val userProvider: BindingProvider = profileProvider

    @JvmField
    val locationRequest: BindingProvider = binding33Provider

    /** The device-info reporter (binding 36) under the name the contents' sync worker reads it by. */
    @JvmField
    val provideDownloadDirectory: BindingProvider = binding36Provider

    @JvmField
    val binding42Provider: BindingProvider = Providers.create(this, 42)

    @JvmField
    val binding43Provider: BindingProvider = Providers.create(this, 43)

    @JvmField
    val binding44Provider: BindingProvider = Providers.create(this, 44)

    @JvmField
    val binding45Provider: BindingProvider = Providers.create(this, 45)

    @JvmField
    val binding46Provider: BindingProvider = Providers.create(this, 46)

    @JvmField
    val binding47Provider: BindingProvider = Providers.create(this, 47)

    @JvmField
    val binding48Provider: BindingProvider = Providers.create(this, 48)

    @JvmField
    val binding49Provider: BindingProvider = Providers.create(this, 49)

    @JvmField
    val binding50Provider: BindingProvider = Providers.create(this, 50)

    @JvmField
    val binding51Provider: BindingProvider = Providers.create(this, 51)

    /**
     * The holder wraps the settings store that preferencesStoreProvider yields.
     */
    /** The settings holder under the name the API service's session reads it by. */
    fun provideSessionStore(): DataStoreHolder = provideDataStoreRepository()

    @Suppress("UNCHECKED_CAST")
    fun provideDataStoreRepository(): DataStoreHolder =
        DataStoreHolder(preferencesStoreProvider.get() as DataStore<SettingPreferences>)

    fun provideTagStore(): AdhanTimeProvider {
        val database = databaseProvider.get() as ObronixDatabase
        val tagDao = database.tagDao()
        ProvisionChecks.requireProvided(tagDao)
        return AdhanTimeProvider(6, tagDao, appContext)
    }

    /**
     * Every provide method builds a new object on each call. Repositories that call other provide
     * methods get their own fresh dependencies, not shared ones.
     */
    fun provideContentRepository(): AdhanAudioRepository2 {
        // get() is untyped, so each cast depends on the id mapping. If an id points at a different
        // type, the cast throws ClassCastException at the first call, not at startup.
        val database = databaseProvider.get() as ObronixDatabase
        val chapterDao = database.chapterDao()
        // Every DAO taken from a database accessor passes through ProvisionChecks.requireProvided
        // before it reaches a constructor. Keep this check when adding new DAOs.
        ProvisionChecks.requireProvided(chapterDao)
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        val verseDao = userDatabase.verseDao()
        ProvisionChecks.requireProvided(verseDao)
        val apiService = apiServiceProvider.get() as ApiService
        // This builds a separate DataStoreHolder for this repository. It wraps whatever
        // preferencesStoreProvider yields.
        val dataStoreRepository = provideDataStoreRepository()
        return AdhanAudioRepository2(chapterDao, verseDao, apiService, dataStoreRepository)
    }

    fun provideMediaPipeline(): ArabicDateProvider =
        ArabicDateProvider(
            24,
            PersianDateConverter(
                IslamicCalendarRepository(
                    apiServiceProvider.get() as ApiService,
                    requestProvider.get() as ApiDao,
                    profileProvider.get() as ConfigDao,
                )
            ),
        )

    /**
     * Each call builds a new data store holder and a new tag store through provideTagStore.
     */
    fun provideRequestFactory(): SettingsRepositoryImpl =
        SettingsRepositoryImpl(provideDataStoreRepository(), provideTagStore())

    /** The reading plans' repository on the user database's telralor tables. */
    fun provideMetaLoader(): TelralorRepository = TelralorRepository(TelralorDao(userDatabase.get() as RoomDatabase))

    /** One monitor for the program: it keeps its time broadcasts' receiver registered. */
    val timeChangeMonitor: TimeChangeMonitor by lazy { TimeChangeMonitor(appContext, provideAuthInterceptor()) }

    fun provideTimeChangeMonitor(): TimeChangeMonitor = timeChangeMonitor

    /** Today's date for the hadith widget: the program's one monitor. */
    fun provideDownloadManager(): TimeChangeMonitor = timeChangeMonitor

    /** The widgets' themes, in the user database. */
    /** The lunar date of the tiles and widgets, by the observed month starts in the content database. */
    fun arabicDateProvider(): ArabicDateProvider = provideMediaPipeline()

    /** The calendar's events of a day (the content database's events, on the Persian, Gregorian and lunar dates). */
    fun eventRepository(): data.EventDataSource = provideFavoriteStore()

    /** The events' data source: the content database's events table (its FavoriteDao) and the lunar dates. */
    fun provideFavoriteStore(): data.EventDataSource {
        val database = databaseProvider.get() as ObronixDatabase
        val favoriteDao = database.favoriteDao()
        ProvisionChecks.requireProvided(favoriteDao)
        // A new media pipeline, and with it a new calendar repository chain, is built on every
        // call.
        val mediaPipeline = provideMediaPipeline()
        return data.EventDataSource(favoriteDao.database, mediaPipeline)
    }

    /** The hadiths of the content database, which the hadith widget shows one a day. */
    fun provideSearchRepository(): o9.DataStoreHolder = o9.DataStoreHolder(contentDatabase)

    fun provideWidgetPreferences(): ThemeRepository = ThemeRepository(userDatabase.get() as RoomDatabase)

    /** The market's in-app billing, where the themes are sold (a stand-in: it answers unpaid). */
    val storeBilling: billing.StoreBilling by lazy { billing.StoreBilling() }

    fun themeRepository(): ThemeRepository = provideWidgetPreferences()

    /** Today's date for the widgets' rows, from the program's time broadcasts. */
    fun calendarDateProvider(): TimeChangeMonitor = timeChangeMonitor

    @Suppress("UNCHECKED_CAST")
    fun provideAuthInterceptor(): RemoteConfigRepository = RemoteConfigRepository(
        apiService.get() as ApiService,
        settingsStoreProvider.get() as DataStore<DataStoreRemoteConfig>,
    )

    /** The books' translations that AudioService is handed: the content database's, the user's downloads, the API. */
    @JvmField
    val bookTranslationRepositoryProvider: BindingProvider = binding42Provider

    /** The books' translations: the content database's translations, the user database's downloaded ones, fetched through the API. */
    fun bookTranslationRepository(): app.adhan.BookTranslationRepository = binding42Provider.get() as app.adhan.BookTranslationRepository

    /**
     * The audio cache's data source factory that AudioService's player reads through (the Hilt
     * module's createMediaCache): one for the app, since its SimpleCache locks its folder.
     */
    @JvmField
    val cacheProvider: BindingProvider = DoubleCheckProvider.wrap(binding45Provider)

    /** The file data source factory that AudioService's player is handed (the Hilt module's kind 46). */
    @JvmField
    val cacheDataSourceProvider: BindingProvider = binding46Provider

    /** The app's bundled-asset data source (the Hilt module's kind 47). */
    @JvmField
    val dataSourceProvider: BindingProvider = binding47Provider

    /** The app store's texts that MainActivity is handed, each read once on first use (one provider for the program). */
    @JvmField
    val stringProvider: BindingProvider = binding41Provider

    private val contentDatabase get() = database.get() as ObronixDatabase

    fun bookContentRepository(): BookContentRepository = BookContentRepositoryImpl(contentDatabase.reminderDao)

    fun juzRepository(): JuzRepository = JuzRepositoryImpl(contentDatabase.logDao, quranPages())

    fun bookChapterRepository(): BookChapterRepository = BookChapterRepositoryImpl(contentDatabase.reminderDao)

    fun chapterSource(): Codec = BookChapterRepositoryImpl(contentDatabase.reminderDao)

    /** The book repository (its short name r_2): the books of the content database and their names. */
    fun bookRepository(): r_2 = provideSessionManager()

    fun provideWorkerFactory(): ScopedContext = ScopedContext(appContext.context, 7)

    fun provideHistoryHelper(): ArabicDateProvider =
        ArabicDateProvider(13, MigrationsAppModule.provideSessionDao(userDatabaseProvider.get() as ObronixUserDatabase))

    fun provideRemoteStore(): DownloadScope {
        val database = databaseProvider.get() as ObronixDatabase
        val routeDao = database.routeDao()
        ProvisionChecks.requireProvided(routeDao)
        // This builds from the route DAO alone.
        return DownloadScope(5, routeDao)
    }

    fun provideSessionManager(): r_2 = r_2(
        MigrationsAppModule.provideBookDao(databaseProvider.get() as ObronixDatabase),
        provideDataStoreRepository(),
    )

    fun settingRepository(): SettingsRepositoryImpl = provideRequestFactory()

    /** The view models that the graph's destinations build for their screens. */
    @Suppress("UNCHECKED_CAST")
    fun telralorViewModel(): telralor.TelralorViewModel = telralor.TelralorViewModel(
        analyticsProvider.get() as registry.Analytics,
        appContext.telralorPreferencesDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences>,
        provideMetaLoader(), app.adhan5.ScheduleRepository(appContext, provideMetaLoader(), app.sync.AdhanTimeProvider(), provideRequestFactory()),
        app.data.DownloadScope(0, contentDatabase.getAdhanLogDao()),
    )

    @Suppress("UNCHECKED_CAST")
    fun messageBoxViewModel(): messagebox.ui.ToggleActionHandler = messagebox.ui.ToggleActionHandler(
        appContext.remoteConfigDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreRemoteConfig>, provideDataStoreRepository())

    fun qiblaViewModel(): sytaro.ScreenAction =
        sytaro.ScreenAction(settingRepository(), app.sensors.CompassSensor(appContext, app.sensors.CompassSensorListener()))

    fun bookChaptersViewModel(handle: androidx.lifecycle.SavedStateHandle): app.screens.BookChaptersViewModel = app.screens.BookChaptersViewModel(
        handle, analyticsProvider.get() as registry.Analytics, bookRepository(), chapterSource(), app.data.DownloadScope(0, contentDatabase.getAdhanLogDao()))

    /** The book reader's view model (the route's chapter in [handle]): the content database's books, the settings, the user's favourites. */
    fun bookReaderViewModel(handle: androidx.lifecycle.SavedStateHandle): app.book2.BookReaderViewModel {
        val user = userDatabase.get() as ObronixUserDatabase
        val favorites = app.core.util.ArabicDateProvider(0, user.userBookDao)
        return app.book2.BookReaderViewModel(
            handle, bookRepository(), playback.Codec(contentDatabase.bookmarkDao), repository.ReciterStore(user.reciterDao, contentDatabase.bookmarkDao),
            repository.PlaybackRepository(contentDatabase.reminderDao, user), app.adhan.BookTranslatorRepository(contentDatabase, apiService.get() as ApiService, userDatabase.get() as RoomDatabase),
            app.adhan.AudioPlayerRepository(appContext.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>), analyticsProvider.get() as registry.Analytics,
            bookTranslationRepositoryProvider.get() as BookRepository, app.data.dao.ChapterRepository(contentDatabase), settingRepository(),
            playback.DownloadScope(downloadRepository(), fileManager(), androidx.work.WorkManager.getInstance(appContext)), favorites,
            shortcut.ShortcutManagerHelper(), favorites)
    }

    /**
     * The book content screen's view model (the route's chapter, juz or hizb in [handle]): its
     * contents from the content database with the chosen translator's text, the settings, the
     * user's favourite mark and telralor progress (user database), and the audio service's player.
     */
    internal fun quranChapterViewModel(handle: androidx.lifecycle.SavedStateHandle): app.book.audio.QuranChapterViewModel {
        val userRecords = app.util.ArabicDateProvider(app.util.UserRecordDao(userDatabase.get() as RoomDatabase))
        return app.book.audio.QuranChapterViewModel(
            handle, app.adhan.AuthInterceptor(), analyticsProvider.get() as registry.Analytics, bookRepository(), settingRepository(),
            reciterRepository() as app.adhan.ReciterRepositoryImpl, chapterSource(),
            repository.PlaybackRepository(contentDatabase.reminderDao, userDatabase.get() as RoomDatabase),
            app.adhan.BookTranslatorRepository(contentDatabase, apiService.get() as ApiService, userDatabase.get() as RoomDatabase), quranPages(), userRecords, quranPages(),
            userRecords, app.sync.ChapterRepository(provideDataStoreRepository(), contentDatabase), app.book.BookRepository(provideDataStoreRepository()),
            shortcut.ShortcutManagerHelper(appContext), userRecords, provideMetaLoader(), kotlinx.coroutines.Dispatchers.IO,
            downloadRepository(), fileManager(), androidx.work.WorkManager.getInstance(appContext),
        )
    }

    /**
     * The book search's view model (the route's bookId and chapterId in [handle]): the search index
     * and recent searches of the user database, prepared from the content database's book.
     */
    fun bookSearchViewModel(handle: androidx.lifecycle.SavedStateHandle): app.search.ui2.BookSearchViewModel2 {
        val users = userDatabase.get() as ObronixUserDatabase
        val codec = app.data.repository.Codec(users.subscriptionDao)
        return app.search.ui2.BookSearchViewModel2(handle, analyticsProvider.get() as registry.Analytics, android.support.v4.media.session.SearchSession(), codec,
            app.data.repository.PlaybackRepository(), bookTranslationRepository(), users, app.config.Builder(contentDatabase, codec),
            provideDataStoreRepository(), app.adhan.BookTranslatorRepository(contentDatabase, apiService.get() as ApiService, userDatabase.get() as RoomDatabase))
    }

    /** The Quran favourites' view model: the user's favourite surahs and verses (user database) with their surahs (content database). */
    fun favoriteViewModel(): app.books.FavoriteViewModel {
        val user = userDatabase.get() as ir.obronix.android.core.database.ObronixUserDatabase
        return app.books.FavoriteViewModel(app.core.util.ArabicDateProvider(0, user.userBookDao), chapterSource(),
            app.core.util.ArabicDateProvider(0, user.userQuranDao), repository.PlaybackRepository(contentDatabase.reminderDao, user), settingRepository())
    }

    /** The translators' view model (the route's bookId in [handle]): the book's translators, synced from the API, and the chosen one in the settings. */
    fun translatorsViewModel(handle: androidx.lifecycle.SavedStateHandle): app.settings.translators.TranslatorsViewModel = app.settings.translators.TranslatorsViewModel(
        handle, analyticsProvider.get() as registry.Analytics, bookRepository(), settingRepository(),
        app.adhan.BookTranslatorRepository(contentDatabase, apiService.get() as ApiService, userDatabase.get() as RoomDatabase),
        bookTranslationRepository(),
        quranRepository())

    /** The Quran's translations with the user database's search index (the translators' downloads index through it). */
    fun quranRepository(): app.adhan.QuranRepository = binding44Provider.get() as app.adhan.QuranRepository

    /** The muezzin picker's view model (the route's adhanType in [handle]), with its own preview player. */
    fun adhanAlarmViewModel(handle: androidx.lifecycle.SavedStateHandle): ui.adhan.AdhanAlarmViewModel = ui.adhan.AdhanAlarmViewModel(
        analyticsProvider.get() as registry.Analytics, settingRepository(), adhanAudioRepository(), downloadRepository(),
        playback.AudioPlaybackController(androidx.media3.exoplayer.ExoPlayer.Builder(appContext).build()), appContext.filesDir,
        androidx.work.WorkManager.getInstance(appContext), handle)

    /** The reminder picker's view model (the route's adhanType in [handle]), with its own preview player. */
    fun adhanReminderViewModel(handle: androidx.lifecycle.SavedStateHandle): adhan.ui.AdhanReminderViewModel = adhan.ui.AdhanReminderViewModel(
        analyticsProvider.get() as registry.Analytics, settingRepository(), adhanAudioRepository(),
        playback.AudioPlaybackController(androidx.media3.exoplayer.ExoPlayer.Builder(appContext).build()), downloadRepository(),
        androidx.work.WorkManager.getInstance(appContext), appContext.filesDir, kotlinx.coroutines.Dispatchers.IO, handle)

    /** The Quran tab's view model: the surahs, the juz and the Quran's last-read verse. */
    fun quranViewModel(): app.quran.AdhanSettingsViewModel = app.quran.AdhanSettingsViewModel(
        bookRepository(), analyticsProvider.get() as registry.Analytics, chapterSource(), juzRepository(), bookContentRepository())

    /** The goto sheet's view model: the surahs, and the Quran's last read from the settings. */
    fun surahViewModel(): app.quran.range.SurahViewModel = app.quran.range.SurahViewModel(
        chapterSource(), app.book.Preferences(provideDataStoreRepository()), quranPages())

    /** The Quran's pages: where each begins (its juz and first verse there). */
    fun quranPages(): app.data.DownloadScope = app.data.DownloadScope(0, contentDatabase.getAdhanLogDao())

    fun adhanSettingsViewModel(): presentation.AdhanSettingsViewModel =
        presentation.AdhanSettingsViewModel(analyticsProvider.get() as registry.Analytics, settingRepository(), adhanAudioRepository())

    fun bookReciterRepository(): BookReciterRepository = BookReciterRepositoryImpl(contentDatabase.bookmarkDao)

    fun downloadWorkerMonitor(): DownloadWorkerMonitor = WorkDownloadMonitor(appContext)

    /** The reciters' repository on the content database, its sync time in the settings store. */
    fun reciterRepository(): app.adhan.ReciterRepository = provideSyncManager()

    @Suppress("UNCHECKED_CAST")
    private val downloadsStore get() = appContext.downloadsDataStore as DataStore<ir.obronix.android.core.datastore.model.DataStoreDownload>

    /** The download queue, in the downloads store (binding 23). */
    fun provideRequestLimiter(): DownloadScope =
        DownloadScope(4, DownloadDependencies(imageLoaderProvider.get() as PreferenceStore))

    fun downloadRepository(): app.adhan.DownloadRepository = provideRequestLimiter()

    fun trackDownloader(): app.download.TrackDownloader = app.download.TrackDownloader(downloadsStore, okhttp3.OkHttpClient())

    /** The audio files sit under the app's files directory. */
    fun fileManager(): FileManager = FileManager(appContext.filesDir)

    /** The downloads' directory: the app's files directory, where the audio files are downloaded to. */
    fun provideDownloadDirectory(): FileManager = fileManager()

    /**
     * The assisted factories of the workers that DelegatingWorker routes to, keyed by the worker's
     * class name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun workerFactories(): Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> = mapOf(
        SyncIslamicCalendarWorker::class.java.name to binding39Provider,
        SyncRemoteConfigWorker::class.java.name to binding40Provider,
        // AppWorkerFactory's types 0 to 15, by the ids that ServiceFactory builds them under.
        TelralorReminderSchedulerWorker::class.java.name to binding26Provider,
        MigrateOldPreferencesWorker::class.java.name to binding27Provider,
        QuickAccessWorker::class.java.name to binding28Provider,
        ReceiveLocationWorker::class.java.name to binding29Provider,
        SyncContentsWorker::class.java.name to binding35Provider,
        SyncDynamicBannerWorker::class.java.name to binding37Provider,
        SyncEventRegistrationWorker::class.java.name to binding38Provider,
        AdhanAlarmSchedulerWorker::class.java.name to binding10Provider,
        AdhanTimeWidgetWorker::class.java.name to binding12Provider,
        AdhansLogWorker::class.java.name to binding13Provider,
        CheckUpdateWorker::class.java.name to binding14Provider,
        ir.obronix.android.feature.widget.daily.DailyWidgetWorker::class.java.name to binding16Provider,
        ir.obronix.android.notification.DateNotificationWorker::class.java.name to binding18Provider,
        DateWidgetWorker::class.java.name to binding21Provider,
        DownloadWorker::class.java.name to binding22Provider,
        ir.obronix.android.feature.widget.hadith.HadithWidgetWorker::class.java.name to binding25Provider,
    ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>

    /** The names AppWorkerFactory reads: the settings holder, the reciters' sync, the marked chapters, the adhan log and the update check. */
    fun provideDataStoreHolder(): DataStoreHolder = provideDataStoreRepository()

    fun provideSyncManager(): ReciterRepositoryImpl {
        val database = databaseProvider.get() as ObronixDatabase
        val bookDao = database.bookDao()
        ProvisionChecks.requireProvided(bookDao)
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        // The reciters' tables stand in the content database; the user's chosen reciters in the user database.
        val cookieDao = app.data.dao.CookieDao(database)
        ProvisionChecks.requireProvided(cookieDao)
        val apiService = apiServiceProvider.get() as ApiService
        // The sync manager gets its own data store holder and download directory, each freshly
        // built by the calls below.
        val dataStoreRepository = provideDataStoreRepository()
        val downloadDirectory = provideDownloadDirectory()
        val dispatcher = DefaultDispatcherHolder.dispatcher()
        return ReciterRepositoryImpl(bookDao, cookieDao, apiService, dataStoreRepository, downloadDirectory, dispatcher,
            repository.ReciterStore(userDatabase.reciterDao, database.bookmarkDao))
    }

    fun provideListingRepository(): app.adhan.MarkedBookChapterRepository {
        val apiService = apiServiceProvider.get() as ApiService
        val database = databaseProvider.get() as ObronixDatabase
        // The most-used lists are read and replaced through the content database itself.
        return app.adhan.MarkedBookChapterRepository(apiService, database)
    }

    fun provideAnalytics(): AdhanLogRepositoryImpl = adhanLogRepository()

    @Suppress("UNCHECKED_CAST")
    fun provideUpdateChecker(): app.adhan.VersionRepository =
        app.adhan.VersionRepository(apiService.get() as ApiService, tokenStoreProvider.get() as DataStore<ir.obronix.android.core.datastore.model.VersionPreferences>)

    /** The adhan log, in the user database; played times are reported through the API. */
    fun adhanLogRepository(): AdhanLogRepositoryImpl =
        AdhanLogRepositoryImpl((userDatabase.get() as ObronixUserDatabase).getAlarmDao(), apiService.get() as ApiService)

    /** The adhan audios: the server's in the content database, the imported ones in the user database. */
    fun adhanAudioRepository(): AdhanAudioRepository = provideContentRepository()

    override fun injectAdhanAlarmReceiver(receiver: AdhanAlarmReceiver) {
        receiver.settingsRepository = settingRepository()
        receiver.adhanTimeProvider = app.sync.AdhanTimeProvider()
    }

    override fun injectAdhanAlarmService(service: AdhanAlarmService) {
        service.settingRepository = settingRepository()
        service.adhanRepository = adhanAudioRepository()
        service.adhanLogRepository = adhanLogRepository()
    }

    override fun injectAdhanAlarmViewModel(viewModel: AdhanAlarmViewModel) {
        viewModel.settingRepository = settingRepository()
    }

    /**
     * Each service that Hilt's ServiceComponentManager injects gets its own ComponentGraph on this
     * graph.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this

        override fun build(): ServiceComponent = ComponentGraph(this@AppModule)
    }
}

/** The content database's adhan audio queries, under the name the provide methods give them. */
private fun ObronixDatabase.chapterDao(): ContentDao = adhanLogDao

/** The content database's reciter tables, under the name the provide methods give them. */
private fun ObronixDatabase.bookDao(): app.data.dao.AppDatabaseHolder = app.data.dao.AppDatabaseHolder(this)

/** The content database's events table, under the name the provide methods give it. */
private fun ObronixDatabase.favoriteDao(): app.data.dao.FavoriteDao = getFavoriteDao()

/** The content database's route queries, under the name the provide methods give them. */
private fun ObronixDatabase.routeDao(): app.data.dao.RouteDao = logDao

/** The content database's location tables, under the name the provide methods give them. */
private fun ObronixDatabase.tagDao(): TagDao = downloadDao

/** The user database's imported adhan audios, under the name the provide methods give them. */
private fun ObronixUserDatabase.verseDao(): UserContentDao = UserContentDao(this)

/** The graph's switching factory under the name the binding fields build it by: the provider of binding `providerID`. */
typealias ProviderFactory = ServiceFactory

/** The graph holds the application context itself; the provide methods read it as `appContext.context`. */
private val android.content.Context.context: android.content.Context get() = this

/** The DataStores that the bindings hand out untyped, under the name the provide methods cast them to. */
private typealias PreferenceStore = DataStore<*>
