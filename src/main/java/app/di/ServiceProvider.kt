/*
 * Builds view models on demand, one kind per integer index fixed when the ServiceProvider is
 * created. get() switches on that index and assembles each view model's constructor arguments from
 * the application-level component. Some arguments are direct accessor calls, some are untyped
 * provider results cast to their concrete types, and some are objects built inline. The module
 * field supplies the owner and the core or sync service bundles. Every successful call constructs
 * a new view model object, and an index outside 0 to 43 throws an AssertionError.
 */
package app.di

import app.adhan.BookTranslationRepository
import app.adhan.QuickAccessRepository
import app.adhan.QuranRepository
import app.adhan.WidgetHolder

import app.adhan2.HomeViewModel

import app.book.audio.QuranChapterViewModel

import provider.ProviderFactory

import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase

import telralor.TelralorViewModel

/**
 * Provides instances of service types defined within an application component.
 */
class ServiceProvider(
  @JvmField val component: AppModule,
  @JvmField val module: AppDependencyFactory,
  @JvmField val index: Int
) : ProviderFactory {

  /**
   * The when branch chosen by index decides which constructor runs, and the argument order must
   * match that constructor. Provider get() calls return Any, so each is cast with as, and a
   * binding of the wrong type fails here with ClassCastException. For example, index 10 yields a
   * ThemeViewModel built from analyticsClient() alone, while index 44 reaches else and throws
   * AssertionError(44).
   */
  override fun get(): Any = when (index) {
    0 -> splash.SplashViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.contentRepository()
    )
    // This is the only branch that pairs module.owner with a session manager. Its ErrorMapper is
    // constructed fresh on each call rather than taken from the component.
    1 -> main.MainViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      module.owner, domain.ErrorMapper(), component.settingsRepository(),
      component.resourceProvider(), component.sessionManager()
    )
    // Takes the same three dependencies as the splash branch and the login branch at index 4.
    2 -> onboarding.OnboardingViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.contentRepository()
    )
    3 -> language.LanguageViewModel(
      component.settingsRepository(),
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    4 -> login.LoginViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.contentRepository()
    )
    // Reader receives the owner first, then preferences, followed by the playback, book, cached
    // chapter and verse stores.
    5 -> reader.ReaderViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.playbackSession(), component.bookStore(),
      component.cachedChapterStore(), component.verseStore()
    )
    // This is the widest branch. It builds a DataSource inline around the user record DAO from the
    // user database, passing 14 as written; index 32 repeats that pairing. Its dispatcher comes
    // from DispatcherModule rather than from the component.
    6 -> QuranChapterViewModel(
      module.owner, component.authInterceptor(),
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.playbackSession(), component.settingsRepository(),
      component.reciterRepository(), component.bookStore(),
      component.verseStore(),
      component.bookTranslationRepositoryProvider.get() as BookTranslationRepository,
      component.cachedChapterStore(), component.downloadDataSource(),
      component.chapterStore(), component.progressDataSource(),
      component.userManager(), component.apiService(),
      component.audioDownloaderProvider.get() as media.AudioDownloader,
      app.data.dao.DataSource(
        14,
        modules.DataModule.provideUserRecordDao(
          component.obronixUserDatabaseProvider.get() as ObronixUserDatabase
        )
      ),
      component.resourceLoader(),
      dispatchers.DispatcherModule.provideDispatcher()
    )
    // Player shares most of the chapter screen's dependencies, but it gets no inline DataSource,
    // resource loader or dispatcher.
    7 -> player.PlayerViewModel(
      module.owner, component.playbackSession(),
      component.bookStore(), component.reciterRepository(),
      component.verseStore(),
      component.bookTranslationRepositoryProvider.get() as BookTranslationRepository,
      component.authInterceptor(),
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.apiService(), component.userManager(),
      component.settingsRepository(), component.chapterStore(),
      component.progressDataSource(),
      component.audioDownloaderProvider.get() as media.AudioDownloader,
      component.downloadDataSource()
    )
    // createCoreServices() is called on module, not on component. Index 30 makes the same call.
    8 -> bookmarks.BookmarksViewModel(
      module.owner, component.playbackSession(),
      component.bookStore(), module.createCoreServices()
    )
    // Calendar takes neither owner nor preferences, and it gets its own new ErrorMapper.
    9 -> app.calendar.ui.CalendarViewModel(
      component.noteStore(), component.sessionManager(),
      component.settingsRepository(), component.resourceProvider(),
      domain.ErrorMapper(), component.historyDataSource()
    )
    10 -> theme.ThemeViewModel(component.analyticsClient())
    // createSyncServices() comes from module, and index 13 and index 15 call it as well. The owner
    // is passed last here.
    11 -> prayer.PrayerTimesViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.contentRepository(),
      component.chapterStore(), module.createSyncServices(),
      component.userManager(), component.apiService(),
      component.progressDataSource(), module.owner
    )
    12 -> reciters.RecitersViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.reciterRepository()
    )
    // Location has the same argument list as prayer times, with a dispatcher inserted just before
    // the owner.
    13 -> location.LocationViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.contentRepository(),
      component.chapterStore(), module.createSyncServices(),
      component.userManager(), component.apiService(),
      component.progressDataSource(),
      dispatchers.DispatcherModule.provideDispatcher(), module.owner
    )
    14 -> translation.TranslationViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.playbackSession(), component.settingsRepository(),
      component.bookTranslationRepositoryProvider.get() as BookTranslationRepository
    )
    // Reminders needs sync services but takes no owner.
    15 -> reminders.RemindersViewModel(
      component.reciterRepository(), component.progressDataSource(),
      component.bookStore(), component.chapterStore(),
      component.userManager(), module.createSyncServices(),
      component.apiService(), component.settingsRepository(),
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    16 -> library.LibraryViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.imageLoader(), component.authInterceptor(),
      component.settingsRepository(), component.apiService(),
      component.sessionManager()
    )
    17 -> library.CategoryViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.authInterceptor(), component.settingsRepository()
    )
    // The time source is obtained directly from DataModule, as it is for notes at index 19.
    18 -> history.HistoryViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.playbackSession(), component.bookStore(),
      component.downloadDataSource(), modules.DataModule.provideTimeSource()
    )
    19 -> notes.NotesViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.bookStore(), component.downloadDataSource(),
      modules.DataModule.provideTimeSource()
    )
    // The DataSource built here passes 12 as written, wrapping the result of c_2 applied to the
    // key-value store from keyValueStoreProvider.
    20 -> library.BookDetailViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.authInterceptor(),
      app.data.dao.DataSource(
        12,
        io.sentry.internal.debugmeta.c_2(
          component.keyValueStoreProvider.get() as storage.KeyValueStore
        )
      ),
      component.imageLoader(), component.apiService()
    )
    // Home draws on accessors other branches do not use. It reads analyticsProvider and database
    // as providers, and here apiService is read through get() with a cast rather than called. It
    // also constructs two AdhanTimeProvider classes from different packages.
    21 -> HomeViewModel(
      component.analyticsProvider.get() as registry.Analytics, component.provideRequestFactory(),
      app.sync.AdhanTimeProvider(),
      app.version.AdhanTimeProvider(6, (component.database.get() as ObronixDatabase).getDownloadDao()),
      QuickAccessRepository(component.apiService.get() as ir.obronix.android.core.network.ApiService, component.provideDataStoreRepository())
    )
    // This is the only branch that reaches module.parentComponent. The NotificationHelper is built
    // inline from the application context, the resource loader, a new ErrorMapper and settings.
    22 -> TelralorViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      cache.CacheRepository(
        module.parentComponent.cacheStoreProvider.get() as storage.KeyValueStore
      ),
      component.resourceLoader(),
      notification.NotificationHelper(
        component.applicationContextModule.context,
        component.resourceLoader(), domain.ErrorMapper(),
        component.settingsRepository()
      ),
      component.cachedChapterStore()
    )
    // Downloads depends only on the playback session.
    23 -> downloads.DownloadsViewModel(component.playbackSession())
    24 -> profile.ProfileViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.resourceProvider()
    )
    // Account receives two resource providers: the component's resourceProvider() and a new
    // ResourceProvider made from the application context. Support at index 43 does the same.
    25 -> account.AccountViewModel(
      component.apiService(), component.settingsRepository(),
      component.resourceProvider(),
      resources.ResourceProvider(component.applicationContextModule.context),
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    // A new ConnectivityChecker over the application context is created on every call.
    26 -> StartupViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.apiService(), component.settingsRepository(),
      component.remoteVerseStore(), component.analyticsClient(),
      component.cachedChapterStore(),
      connectivity.ConnectivityChecker(component.applicationContextModule.context),
      component.authInterceptor()
    )
    27 -> widget.WidgetViewModel(
      component.authInterceptor(), component.settingsRepository()
    )
    // Search and favorites at index 29 both read verses through localVerseStore().
    28 -> search.SearchViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      module.owner, component.localVerseStore()
    )
    29 -> favorites.FavoritesViewModel(
      component.localVerseStore(),
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    // Here the DataSource passes 15 as written, over the sync request DAO from the user database.
    // The QuranRepository comes from its own provider and is cast.
    30 -> bookmarks.BookmarkDetailViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.playbackSession(), component.bookStore(),
      component.verseStore(),
      component.quranRepositoryProvider.get() as QuranRepository,
      app.data.dao.DataSource(
        15,
        modules.DataModule.provideSyncRequestDao(
          component.obronixUserDatabaseProvider.get() as ObronixUserDatabase
        )
      ),
      module.createCoreServices(), component.settingsRepository(),
      component.bookTranslationRepositoryProvider.get() as BookTranslationRepository
    )
    // The billing provider's result must be a BillingClientWrapper, or the cast throws.
    31 -> subscription.SubscriptionViewModel(
      component.billingProvider.get() as billing.BillingClientWrapper,
      component.resourceProvider(), component.settingsRepository()
    )
    // This branch repeats the DataSource(14, user record DAO) construction from index 6, so each
    // call creates a separate instance.
    32 -> restore.RestoreViewModel(
      component.downloadDataSource(), component.bookStore(),
      app.data.dao.DataSource(
        14,
        modules.DataModule.provideUserRecordDao(
          component.obronixUserDatabaseProvider.get() as ObronixUserDatabase
        )
      ),
      component.verseStore(), component.settingsRepository()
    )
    // Backup takes no owner or settings, only preferences and the four stores.
    33 -> backup.BackupViewModel(
      component.playbackSession(),
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.bookStore(), component.cachedChapterStore(),
      component.verseStore()
    )
    34 -> about.AboutViewModel(module.owner, component.settingsRepository())
    35 -> account.EditAccountViewModel(
      module.owner,
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.resourceProvider()
    )
    // NumberFormatter is constructed with 11, as in tutorial at index 38. ShareViewModel also
    // receives the raw application context.
    36 -> share.ShareViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      formatting.NumberFormatter(11), component.settingsRepository(),
      component.resourceProvider(),
      component.applicationContextModule.context,
      component.authInterceptor()
    )
    // The status repository is layered inline as StatusRepository over StatusDataSource over the
    // settings key-value store.
    37 -> feedback.FeedbackViewModel(
      component.bookStore(),
      connectivity.StatusRepository(
        status.StatusDataSource(
          component.settingsStoreProvider.get() as storage.KeyValueStore
        )
      ),
      component.cachedChapterStore()
    )
    38 -> tutorial.TutorialViewModel(formatting.NumberFormatter(11))
    // Stats combines settings, reciters and translations with preferences, and places the owner
    // first.
    39 -> stats.StatsViewModel(
      module.owner, component.settingsRepository(),
      component.reciterRepository(),
      component.bookTranslationRepositoryProvider.get() as BookTranslationRepository,
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    // Quiz reads verses from both the verse store and the remote verse store.
    40 -> quiz.QuizViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(),
      component.bookTranslationRepositoryProvider.get() as BookTranslationRepository,
      component.verseStore(), component.remoteVerseStore()
    )
    // News and messages at index 42 both depend on remoteVerseStore(), and only news takes the
    // owner.
    41 -> news.NewsViewModel(
      module.owner, component.settingsRepository(),
      component.remoteVerseStore(),
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    42 -> messages.MessagesViewModel(
      component.preferencesProvider.get() as registry.ObronixPreferences,
      component.settingsRepository(), component.remoteVerseStore()
    )
    // This is the last valid index, so any value above 43 falls through to the else branch.
    43 -> support.SupportViewModel(
      component.apiService(), component.settingsRepository(),
      component.resourceProvider(),
      resources.ResourceProvider(component.applicationContextModule.context),
      component.contentRepository(),
      component.preferencesProvider.get() as registry.ObronixPreferences
    )
    else -> throw AssertionError(index)
  }

}
