/*
 * Builds every view model that the app's screens ask for by class. AppDependencyFactory holds one
 * ServiceProvider per index, all sharing the AppModule graph and the factory's SavedStateHandle.
 * getHiltViewModelMap pairs each view-model class name with its provider. When a view model is
 * requested, its provider's get() switches on the index and constructs a new instance, pulling
 * repositories, DAOs, DataStores and WorkManager from the graph. Nothing is cached here, and
 * repositories created inline are new for each instance.
 */
package app.di

import adhan.settings.AdhanRootSettingViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.adhan.QuickAccessRepository
import app.adhan2.HomeViewModel
import components.ViewModelComponentBase
import dagger.internal.LazyClassKeyMap
import ir.obronix.android.core.database.ObronixDatabase
import javax.inject.Provider
import provider.ProviderFactory
import app.adhan3.remoteConfigDataStore
import app.adhan3.imamHosseinEventConfigDataStore

/**
 * The part of AppDependencyFactory.java and ServiceProvider.kt that is built: the view-model
 * component with the providers of the view models whose screens are built, keyed as
 * ActivityComponent's view-model keys are. The two files, out of the build, hold the whole classes:
 * their other view models and services need classes that stand nowhere; each comes here as its
 * view model does.
 */
class AppDependencyFactory(
    @JvmField val component: AppModule,
    componentModule: ComponentModule,
    @JvmField val savedStateRegistry: SavedStateHandle?,
) : ViewModelComponentBase {
    /**
     * Index 21 gives HomeViewModel; each field's number is the index its get() switches on.
     */
    @JvmField val provider21 = ServiceProvider(component, this, 21)
    /**
     * Index 44 gives AdhanRootSettingViewModel.
     */
    @JvmField val provider44 = ServiceProvider(component, this, 44)
    /**
     * Index 16 gives MediaSessionViewModel.
     */
    @JvmField val provider16 = ServiceProvider(component, this, 16)
    /**
     * Index 45 gives BookChaptersViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider45 = ServiceProvider(component, this, 45)
    /**
     * Index 46 gives AudioSpeedViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider46 = ServiceProvider(component, this, 46)
    /**
     * Index 47 gives LocationSettingViewModel.
     */
    @JvmField val provider47 = ServiceProvider(component, this, 47)
    /**
     * Index 48 gives SelectLocationViewModel; a null savedStateRegistry becomes an empty
     * SavedStateHandle.
     */
    @JvmField val provider48 = ServiceProvider(component, this, 48)
    /**
     * Index 49 gives TextSettingViewModel.
     */
    @JvmField val provider49 = ServiceProvider(component, this, 49)
    /**
     * Index 110 gives the adhan4 LocationSettingsViewModel. The fields follow the map's order, not
     * their numbers.
     */
    @JvmField val provider110 = ServiceProvider(component, this, 110)
    /**
     * Index 51 gives the social SettingsViewModel.
     */
    @JvmField val provider51 = ServiceProvider(component, this, 51)
    /**
     * Index 70 gives settings.SettingViewModel.
     */
    @JvmField val provider70 = ServiceProvider(component, this, 70)
    /**
     * Index 100 gives CalendarViewModel.
     */
    @JvmField val provider100 = ServiceProvider(component, this, 100)
    /**
     * Index 180 gives LocationSearchViewModel; a null savedStateRegistry becomes an empty handle.
     */
    @JvmField val provider180 = ServiceProvider(component, this, 180)
    /**
     * Index 160 gives ThemeStoreViewModel.
     */
    @JvmField val provider160 = ServiceProvider(component, this, 160)
    /**
     * Index 183 gives ThemeDetailViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider183 = ServiceProvider(component, this, 183)
    /**
     * Index 130 gives BookReaderViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider130 = ServiceProvider(component, this, 130)
    /**
     * Index 131 gives FavoriteViewModel.
     */
    @JvmField val provider131 = ServiceProvider(component, this, 131)
    /**
     * Index 150 gives MostUsedListViewModel.
     */
    @JvmField val provider150 = ServiceProvider(component, this, 150)
    /**
     * Index 151 gives the reader's ChapterViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider151 = ServiceProvider(component, this, 151)
    /**
     * Index 152 gives FavoriteChaptersViewModel.
     */
    @JvmField val provider152 = ServiceProvider(component, this, 152)
    /**
     * Index 260 gives FavoriteSearchViewModel; a null savedStateRegistry becomes an empty handle.
     */
    @JvmField val provider260 = ServiceProvider(component, this, 260)
    /**
     * Index 170 gives AlarmViewModel.
     */
    @JvmField val provider170 = ServiceProvider(component, this, 170)
    /**
     * Index 140 gives TranslatorsViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider140 = ServiceProvider(component, this, 140)
    /**
     * Index 141 gives BookSearchViewModel2 and needs a non-null savedStateRegistry.
     */
    @JvmField val provider141 = ServiceProvider(component, this, 141)
    /**
     * Index 190 gives DownloadManagerViewModel.
     */
    @JvmField val provider190 = ServiceProvider(component, this, 190)
    /**
     * Index 111 gives ChangelogViewModel.
     */
    @JvmField val provider111 = ServiceProvider(component, this, 111)
    /**
     * Index 112 gives AppViewModel.
     */
    @JvmField val provider112 = ServiceProvider(component, this, 112)
    /**
     * Index 181 gives ChooseReciterViewModel; a null savedStateRegistry becomes an empty handle.
     */
    @JvmField val provider181 = ServiceProvider(component, this, 181)
    /**
     * Index 182 gives the app.compose ChapterViewModel; a null savedStateRegistry becomes an empty
     * handle.
     */
    @JvmField val provider182 = ServiceProvider(component, this, 182)
    /**
     * Index 200 gives QuranChapterViewModel and needs a non-null savedStateRegistry.
     */
    @JvmField val provider200 = ServiceProvider(component, this, 200)
    /**
     * Index 230 gives RemoteConfigViewModel.
     */
    @JvmField val provider230 = ServiceProvider(component, this, 230)
    /**
     * Index 231 gives the app.audio SettingsViewModel; a null savedStateRegistry becomes an empty
     * handle.
     */
    @JvmField val provider231 = ServiceProvider(component, this, 231)

    /**
     * LazyClassKeyMap keeps the class names as strings and matches a Class key by its name. A view
     * model that is renamed or moved needs its string changed here, or a lookup by its class finds
     * nothing. The two ChapterViewModel classes and the two SettingsViewModel classes stay apart
     * because the full package name is the key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(mapOf(
        "app.adhan2.HomeViewModel" to provider21,
        "adhan.settings.AdhanRootSettingViewModel" to provider44,
        "app.mediacontrol.MediaSessionViewModel" to provider16,
        "app.screens.BookChaptersViewModel" to provider45,
        "app.flow.AudioSpeedViewModel" to provider46,
        "app.location.LocationSettingViewModel" to provider47,
        "app.location.SelectLocationViewModel" to provider48,
        "app.settings.text.TextSettingViewModel" to provider49,
        "app.adhan4.LocationSettingsViewModel" to provider110,
        "app.settings.social.SettingsViewModel" to provider51,
        "settings.SettingViewModel" to provider70,
        "app.calendar.ui.CalendarViewModel" to provider100,
        "locationsearch.LocationSearchViewModel" to provider180,
        "theme.ThemeStoreViewModel" to provider160,
        "app.ui.themedetail.ThemeDetailViewModel" to provider183,
        "app.book2.BookReaderViewModel" to provider130,
        "app.books.FavoriteViewModel" to provider131,
        "composable.lambdas.MostUsedListViewModel" to provider150,
        "app.reader.ChapterViewModel" to provider151,
        "app.ui.screen.FavoriteChaptersViewModel" to provider152,
        "app.search.ui.FavoriteSearchViewModel" to provider260,
        "adhan.AlarmViewModel" to provider170,
        "app.settings.translators.TranslatorsViewModel" to provider140,
        "app.search.ui2.BookSearchViewModel2" to provider141,
        "downloadmanager.DownloadManagerViewModel" to provider190,
        "feature.update.ChangelogViewModel" to provider111,
        "app.di.AppViewModel" to provider112,
        "app.data.lists.ChooseReciterViewModel" to provider181,
        "app.compose.ChapterViewModel" to provider182,
        "app.book.audio.QuranChapterViewModel" to provider200,
        "app.audio.RemoteConfigViewModel" to provider230,
        "app.audio.SettingsViewModel" to provider231,
    ) as Map<String, Provider<ViewModel>>)

    /** No view model here takes assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

/** Builds a new instance of the view model selected by index on every call. */
class ServiceProvider(
  @JvmField val component: AppModule,
  @JvmField val module: AppDependencyFactory,
  @JvmField val index: Int
) : ProviderFactory {

  /**
   * Every call constructs anew, so two requests for the same index return different objects. Each
   * cast on a graph provider's result throws ClassCastException if the provider yields another
   * type. An index outside these cases throws AssertionError.
   */
  override fun get(): Any = when (index) {
    // HomeViewModel gets a new AdhanTimeProvider and a QuickAccessRepository over the API service
    // and the data-store repository. It also gets an AudioPlayerRepository over the remote-config
    // DataStore and the user database's notification DAO.
    21 -> HomeViewModel(
      component.analyticsProvider.get() as registry.Analytics, component.provideRequestFactory(),
      app.sync.AdhanTimeProvider(),
      component.provideTagStore(),
      QuickAccessRepository(component.apiService.get() as ir.obronix.android.core.network.ApiService, component.provideDataStoreRepository()),
      app.adhan.AudioPlayerRepository(component.appContext.remoteConfigDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreRemoteConfig>),
      component.provideTimeChangeMonitor(),
      (component.userDatabase.get() as ir.obronix.android.core.database.ObronixUserDatabase).getNotificationDao(),
      component.eventRepository(), component.provideMetaLoader()
    )
    // This view model takes only the request factory and analytics, with no saved state.
    44 -> AdhanRootSettingViewModel(component.provideRequestFactory(), component.analyticsProvider.get() as registry.Analytics)
    // It shares the graph's book repository.
    16 -> app.mediacontrol.MediaSessionViewModel(component.bookRepository())
    // With a null savedStateRegistry, the !! throws NullPointerException here, before anything
    // else is built.
    45 -> app.screens.BookChaptersViewModel(
      module.savedStateRegistry!!, component.analyticsProvider.get() as registry.Analytics, component.bookRepository(),
      component.chapterSource(), app.data.DownloadScope(0, (component.database.get() as ObronixDatabase).getAdhanLogDao())
    )
    // Saved state is required, as for index 45.
    46 -> app.flow.AudioSpeedViewModel(module.savedStateRegistry!!, component.provideRequestFactory())
    // WorkManager comes from the application context. The tag store is requested twice, once for
    // each of two parameters.
    47 -> app.location.LocationSettingViewModel(androidx.work.WorkManager.getInstance(component.appContext), component.provideRequestFactory(),
      component.provideTagStore(), component.provideTagStore(), component.analyticsProvider.get() as registry.Analytics)
    // It falls back to a new empty SavedStateHandle, so it can be built without saved state,
    // though it then reads nothing from the handle.
    48 -> app.location.SelectLocationViewModel(module.savedStateRegistry ?: SavedStateHandle(), component.analyticsProvider.get() as registry.Analytics,
      component.provideRequestFactory(), component.provideTagStore())
    // A new BookTranslatorRepository is built over both databases and the API service; index 182
    // builds a separate one of its own.
    49 -> app.settings.text.TextSettingViewModel(component.provideDataStoreRepository(),
      app.adhan.BookTranslatorRepository(component.database.get() as ObronixDatabase, component.apiService.get() as ir.obronix.android.core.network.ApiService, component.userDatabase.get() as androidx.room.RoomDatabase))
    // The arguments match index 47, plus the graph's adhan audio repository.
    110 -> app.adhan4.LocationSettingsViewModel(androidx.work.WorkManager.getInstance(component.appContext), component.provideRequestFactory(),
      component.provideTagStore(), component.provideTagStore(), component.adhanAudioRepository(), component.analyticsProvider.get() as registry.Analytics)
    // The settings DataStore is checked only as a DataStore, not for its element type.
    51 -> app.settings.social.SettingsViewModel(component.settingsStoreProvider.get() as androidx.datastore.core.DataStore<*>)
    // The social-media repository is an empty object implementing SocialMediaRepository, so the
    // view model sees only that interface's default members.
    70 -> settings.SettingViewModel(component.analyticsProvider.get() as registry.Analytics, object : app.social.SocialMediaRepository {},
      component.provideRequestFactory(), component.provideTagStore(), component.appContext,
      app.adhan.AudioPlayerRepository(component.appContext.remoteConfigDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreRemoteConfig>))
    // The only dependency is the event repository.
    100 -> app.calendar.ui.CalendarViewModel(component.eventRepository())
    // The arguments match index 48, with an empty SavedStateHandle when none is set.
    180 -> locationsearch.LocationSearchViewModel(module.savedStateRegistry ?: SavedStateHandle(), component.analyticsProvider.get() as registry.Analytics,
      component.provideRequestFactory(), component.provideTagStore())
    // The widget preferences go in twice: directly, and inside a new SettingsRepository that also
    // takes the graph's storeBilling.
    160 -> theme.ThemeStoreViewModel(component.provideWidgetPreferences(), component.apiService.get() as ir.obronix.android.core.network.ApiService,
      component.provideRequestFactory(), settings.SettingsRepository(component.provideWidgetPreferences(), component.provideRequestFactory(), component.storeBilling))
    // It builds its own SettingsRepository, separate from the one at index 160, and a new
    // Navigator.
    183 -> app.ui.themedetail.ThemeDetailViewModel(module.savedStateRegistry!!,
      settings.SettingsRepository(component.provideWidgetPreferences(), component.provideRequestFactory(), component.storeBilling),
      navigation.Navigator(), component.analyticsProvider.get() as registry.Analytics)
    // The graph builds this view model from the non-null saved state; indices 140, 141 and 200 go
    // the same way.
    130 -> component.bookReaderViewModel(module.savedStateRegistry!!)
    // The graph builds this one entirely, with no saved state.
    131 -> component.favoriteViewModel()
    140 -> component.translatorsViewModel(module.savedStateRegistry!!)
    141 -> component.bookSearchViewModel(module.savedStateRegistry!!)
    // It takes the main database's playlist DAO.
    150 -> composable.lambdas.MostUsedListViewModel((component.database.get() as ObronixDatabase).getPlaylistDao(), component.analyticsProvider.get() as registry.Analytics)
    // It takes the same DAO as index 150, plus the required saved state.
    151 -> app.reader.ChapterViewModel(module.savedStateRegistry!!, (component.database.get() as ObronixDatabase).getPlaylistDao())
    // The chapter repository wraps the DAO-level ChapterRepository over the main database.
    // Favourites read the user database's book DAO, and the work runs on Dispatchers.IO.
    152 -> app.ui.screen.FavoriteChaptersViewModel(component.analyticsProvider.get() as registry.Analytics, component.bookRepository(),
      chapters.ChapterRepository(app.data.dao.ChapterRepository(component.database.get() as ObronixDatabase)),
      data.FavoriteRepository((component.userDatabase.get() as ir.obronix.android.core.database.ObronixUserDatabase).userBookDao), kotlinx.coroutines.Dispatchers.IO)
    // ChangelogRepository combines new favourites and chapter repositories, built the same way as
    // for index 152, plus a new AppConfigProvider and DispatcherProvider.
    260 -> app.search.ui.FavoriteSearchViewModel(module.savedStateRegistry ?: SavedStateHandle(), component.analyticsProvider.get() as registry.Analytics,
      app.data.ChangelogRepository(data.FavoriteRepository((component.userDatabase.get() as ir.obronix.android.core.database.ObronixUserDatabase).userBookDao),
        chapters.ChapterRepository(app.data.dao.ChapterRepository(component.database.get() as ObronixDatabase))),
      app.config.AppConfigProvider(), app.content.DispatcherProvider())
    // It shares the graph's adhan audio repository with index 110.
    170 -> adhan.AlarmViewModel(component.analyticsProvider.get() as registry.Analytics, component.provideRequestFactory(), component.adhanAudioRepository())
    // A new ExoPlayer is built for every instance and handed to the view model inside an
    // AudioPlaybackController.
    190 -> downloadmanager.DownloadManagerViewModel(component.settingRepository(), component.reciterRepository(), component.chapterSource(),
      component.downloadRepository(), component.fileManager(), androidx.work.WorkManager.getInstance(component.appContext),
      playback.AudioPlaybackController(androidx.media3.exoplayer.ExoPlayer.Builder(component.appContext).build()))
    // The token-store provider's result is cast to the VersionPreferences DataStore, as index 112
    // also does.
    111 -> feature.update.ChangelogViewModel(component.tokenStoreProvider.get() as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.VersionPreferences>)
    // MainActivity's view model: the settings, the Quran pages, the alarms' work, the network
    // monitor, the sign-in stand-in, the stored themes and the version store.
    112 -> AppViewModel(component.analyticsProvider.get() as registry.Analytics, component.provideRequestFactory(),
      app.data.DownloadScope(0, (component.database.get() as ObronixDatabase).getAdhanLogDao()), androidx.work.WorkManager.getInstance(component.appContext),
      app.book.ParsedLog(component.appContext), app.adhan.AuthInterceptor(), component.provideWidgetPreferences(),
      component.tokenStoreProvider.get() as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.VersionPreferences>)

    // The graph's reciter repository is cast to ReciterRepositoryImpl, so any other implementation
    // throws ClassCastException here.
    181 -> app.data.lists.ChooseReciterViewModel(component.settingRepository(), component.reciterRepository() as app.adhan.ReciterRepositoryImpl, module.savedStateRegistry ?: SavedStateHandle())
    // It casts the reciter repository the same way and builds a new BookTranslatorRepository, as
    // index 49 does.
    182 -> app.compose.ChapterViewModel(module.savedStateRegistry ?: SavedStateHandle(), component.settingRepository(),
      component.reciterRepository() as app.adhan.ReciterRepositoryImpl,
      app.adhan.BookTranslatorRepository(component.database.get() as ObronixDatabase, component.apiService.get() as ir.obronix.android.core.network.ApiService, component.userDatabase.get() as androidx.room.RoomDatabase),
      component.analyticsProvider.get() as registry.Analytics)
    // The graph builds this view model from the required saved state.
    200 -> component.quranChapterViewModel(module.savedStateRegistry!!)
    // The event screen's view model (EventScreenKt's EventViewModel) and the general web view's (its GeneralWebViewViewModel).
    230 -> app.audio.RemoteConfigViewModel(component.analyticsProvider.get() as registry.Analytics, app.navigation.ScopedContext(component.appContext, 2),
      repository.AudioPlayerRepository(component.provideAuthInterceptor(), component.appContext.remoteConfigDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreRemoteConfig>),
      component.provideRequestFactory(), androidx.work.WorkManager.getInstance(component.appContext), component.provideTimeChangeMonitor())
    // Besides the remote-config AudioPlayerRepository, it reads the Imam Hossein event DataStore
    // through an ArabicDateProvider. Unlike index 230, its AudioPlayerRepository is app.adhan's,
    // built without the auth interceptor.
    231 -> app.audio.SettingsViewModel(module.savedStateRegistry ?: SavedStateHandle(), component.analyticsProvider.get() as registry.Analytics, component.provideRequestFactory(),
      app.adhan.AudioPlayerRepository(component.appContext.remoteConfigDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreRemoteConfig>),
      app.data.ArabicDateProvider(component.appContext.imamHosseinEventConfigDataStore as androidx.datastore.core.DataStore<ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent>),
      app.navigation.ScopedContext(component.appContext, 2), androidx.work.WorkManager.getInstance(component.appContext))
    else -> throw AssertionError(index)
  }
}
