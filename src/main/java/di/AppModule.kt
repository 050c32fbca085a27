package app.di

import app.adhan.AdhanAudioRepository2
import app.adhan.IslamicCalendarRepository
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import adhan.SettingsSyncRepository
import android.os.Environment
import android.support.v4.media.session.r_2
import books.BookRepository
import app.calendar.PersianDateConverter
import dagger.internal.Preconditions
import com.google.android.gms.internal.measurement.j3_2
import app.data.dao.ApiDao
import app.data.dao.ConfigDao
import date.ArabicDateProvider
import flow.FlowUtils
import io.sentry.internal.debugmeta.c_2
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.network.ApiService
import migrations.AppModule as MigrationsAppModule
import app.navigation.ScopedContext
import preferences.PreferenceStore
import provider.DoubleCheckProvider
import provider.ProviderFactory
import provider.SingleCheckProvider
import repository.Codec
import repository.DataStoreHolder
import repository.DownloadDependencies
import repository.DownloadScope
import repository.PlaybackRepository
import settings.SettingsSource
import sync.ChapterRepository
import app.sync.TimeChangeMonitor
import di.DefaultDispatcherHolder
import app.version.AdhanTimeProvider
import java.io.File

/**
 * Application dependency graph. Holds the binding providers and builds the
 * repositories from the databases, preference stores and API service.
 */
class AppModule(@JvmField val appContext: ScopedContext) : BaseAppComponent() {

    /**
     * Exposes the module itself so code holding the graph can reach it through a field.
     */
    @JvmField
    val self: AppModule = this

    /**
     * The number given to ServiceFactory selects the binding, not the field's
     * position. That is why the ids here are out of order (4 before 3, 8 before 7). Changing an id
     * rewires every consumer of that field.
     */
    @JvmField
    val preferencesStoreProvider: ProviderFactory = ServiceFactory(this, 0)

    @JvmField
    val databaseProvider: ProviderFactory = ServiceFactory(this, 1)

    @JvmField
    val binding2Provider: ProviderFactory = ServiceFactory(this, 2)

    @JvmField
    val binding4Provider: ProviderFactory = ServiceFactory(this, 4)

    @JvmField
    val binding3Provider: ProviderFactory = ServiceFactory(this, 3)

    @JvmField
    val binding5Provider: ProviderFactory = ServiceFactory(this, 5)

    @JvmField
    val settingsStoreProvider: ProviderFactory = ServiceFactory(this, 6)

    @JvmField
    val binding8Provider: ProviderFactory = ServiceFactory(this, 8)

    @JvmField
    val apiServiceProvider: ProviderFactory = ServiceFactory(this, 7)

    @JvmField
    val binding9Provider: ProviderFactory = ServiceFactory(this, 9)

    @JvmField
    val userDatabaseProvider: ProviderFactory = ServiceFactory(this, 11)

    /**
     * Bindings wrapped in DoubleCheckProvider or SingleCheckProvider go through a caching wrapper.
     * Fields made with a bare ServiceFactory call it directly. Moving a binding between the
     * two kinds changes whether callers share one instance.
     */
    @JvmField
    val binding10Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 10))

    @JvmField
    val binding12Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 12))

    @JvmField
    val binding13Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 13))

    @JvmField
    val tokenStoreProvider: ProviderFactory = ServiceFactory(this, 15)

    @JvmField
    val binding14Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 14))

    @JvmField
    val binding17Provider: ProviderFactory = ServiceFactory(this, 17)

    @JvmField
    val binding16Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 16))

    @JvmField
    val requestProvider: ProviderFactory = ServiceFactory(this, 19)

    @JvmField
    val profileProvider: ProviderFactory = ServiceFactory(this, 20)

    @JvmField
    val binding18Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 18))

    @JvmField
    val binding21Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 21))

    @JvmField
    val imageLoaderProvider: ProviderFactory = ServiceFactory(this, 23)

    @JvmField
    val binding24Provider: ProviderFactory = ServiceFactory(this, 24)

    @JvmField
    val binding22Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 22))

    @JvmField
    val binding25Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 25))

    @JvmField
    val binding26Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 26))

    @JvmField
    val binding27Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 27))

    @JvmField
    val binding28Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 28))

    @JvmField
    val binding30Provider: ProviderFactory = ServiceFactory(this, 30)

    @JvmField
    val binding31Provider: ProviderFactory = ServiceFactory(this, 31)

    @JvmField
    val binding33Provider: ProviderFactory = ServiceFactory(this, 33)

    @JvmField
    val binding32Provider: ProviderFactory = ServiceFactory(this, 32)

    @JvmField
    val binding34Provider: ProviderFactory = ServiceFactory(this, 34)

    @JvmField
    val binding29Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 29))

    @JvmField
    val binding36Provider: ProviderFactory = ServiceFactory(this, 36)

    @JvmField
    val binding35Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 35))

    @JvmField
    val binding37Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 37))

    @JvmField
    val binding38Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 38))

    @JvmField
    val binding39Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 39))

    @JvmField
    val binding40Provider: ProviderFactory = DoubleCheckProvider.wrap(ServiceFactory(this, 40))

    /**
     * This is the only binding wrapped in SingleCheckProvider rather than DoubleCheckProvider.
     * Keep that in mind before making it match its neighbours.
     */
    @JvmField
    val binding41Provider: ProviderFactory = SingleCheckProvider.wrap(ServiceFactory(this, 41))

    @JvmField
    val binding42Provider: ProviderFactory = ServiceFactory(this, 42)

    @JvmField
    val binding43Provider: ProviderFactory = ServiceFactory(this, 43)

    @JvmField
    val binding44Provider: ProviderFactory = ServiceFactory(this, 44)

    @JvmField
    val binding45Provider: ProviderFactory = ServiceFactory(this, 45)

    @JvmField
    val binding46Provider: ProviderFactory = ServiceFactory(this, 46)

    @JvmField
    val binding47Provider: ProviderFactory = ServiceFactory(this, 47)

    @JvmField
    val binding48Provider: ProviderFactory = ServiceFactory(this, 48)

    @JvmField
    val binding49Provider: ProviderFactory = ServiceFactory(this, 49)

    @JvmField
    val binding50Provider: ProviderFactory = ServiceFactory(this, 50)

    @JvmField
    val binding51Provider: ProviderFactory = ServiceFactory(this, 51)

    /**
     * Every provide method builds a new object on each call. Repositories that call other provide
     * methods get their own fresh dependencies, not shared ones.
     */
    fun provideContentRepository(): AdhanAudioRepository2 {
        // get() is untyped, so each cast depends on the id mapping. If an id points at a different
        // type, the cast throws ClassCastException at the first call, not at startup.
        val database = databaseProvider.get() as ObronixDatabase
        val chapterDao = database.chapterDao()
        // Every DAO taken from a database accessor passes through Preconditions.checkNotNullFromProvides
        // before it reaches a constructor. Keep this check when adding new DAOs.
        Preconditions.checkNotNullFromProvides(chapterDao)
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        val verseDao = userDatabase.verseDao()
        Preconditions.checkNotNullFromProvides(verseDao)
        val apiService = apiServiceProvider.get() as ApiService
        // This builds a separate DataStoreHolder for this repository. It wraps whatever
        // preferencesStoreProvider yields.
        val dataStoreRepository = provideDataStoreRepository()
        return AdhanAudioRepository2(chapterDao, verseDao, apiService, dataStoreRepository)
    }

    fun provideUserRepository(): j3_2 {
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        val settingsDao = userDatabase.settingsDao()
        Preconditions.checkNotNullFromProvides(settingsDao)
        val apiService = apiServiceProvider.get() as ApiService
        return j3_2(settingsDao, apiService)
    }

    fun provideWorkerFactory(): ScopedContext = ScopedContext(appContext.context, 7)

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

    fun provideLocalStore(): Codec {
        val database = databaseProvider.get() as ObronixDatabase
        val contentDao = database.contentDao()
        Preconditions.checkNotNullFromProvides(contentDao)
        // The revision DAO comes from MigrationsAppModule, not straight from the user database
        // accessor, so it is not passed through requireProvided here.
        val revisionDao = MigrationsAppModule.provideRevisionDao(userDatabaseProvider.get() as ObronixUserDatabase)
        return Codec(contentDao, revisionDao)
    }

    fun providePlaybackRepository(): PlaybackRepository {
        val database = databaseProvider.get() as ObronixDatabase
        val filterDao = database.filterDao()
        Preconditions.checkNotNullFromProvides(filterDao)
        // The route DAO is read from the same database binding a second time. Whether both reads
        // yield one instance depends on databaseProvider.
        val routeDatabase = databaseProvider.get() as ObronixDatabase
        val routeDao = routeDatabase.routeDao()
        Preconditions.checkNotNullFromProvides(routeDao)
        val userLocalDao = MigrationsAppModule.provideUserLocalDao(userDatabaseProvider.get() as ObronixUserDatabase)
        return PlaybackRepository(filterDao, routeDao, userLocalDao, 1)
    }

    fun provideSyncManager(): ReciterRepositoryImpl {
        val database = databaseProvider.get() as ObronixDatabase
        val bookDao = database.bookDao()
        Preconditions.checkNotNullFromProvides(bookDao)
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        val cookieDao = userDatabase.cookieDao()
        Preconditions.checkNotNullFromProvides(cookieDao)
        val apiService = apiServiceProvider.get() as ApiService
        // The sync manager gets its own data store holder and download directory, each freshly
        // built by the calls below.
        val dataStoreRepository = provideDataStoreRepository()
        val downloadDirectory = provideDownloadDirectory()
        val dispatcher = DefaultDispatcherHolder.provideDispatcher()
        return ReciterRepositoryImpl(bookDao, cookieDao, apiService, dataStoreRepository, downloadDirectory, dispatcher)
    }

    fun provideSessionManager(): r_2 = r_2(
        MigrationsAppModule.provideBookDao(databaseProvider.get() as ObronixDatabase),
        provideDataStoreRepository(),
    )

    /**
     * The settings store binding is wrapped in a fresh SettingsSource on each call.
     * provideSettingsRepository builds its own separate one.
     */
    fun provideDownloadManager(): TimeChangeMonitor =
        TimeChangeMonitor(appContext.context, SettingsSource(settingsStoreProvider.get() as PreferenceStore))

    fun provideRequestLimiter(): DownloadScope =
        DownloadScope(4, DownloadDependencies(imageLoaderProvider.get() as PreferenceStore))

    fun provideDispatcher(): ArabicDateProvider = ArabicDateProvider(appContext.context)

    fun provideFavoriteStore(): DownloadDependencies {
        val database = databaseProvider.get() as ObronixDatabase
        val favoriteDao = database.favoriteDao()
        Preconditions.checkNotNullFromProvides(favoriteDao)
        // A new media pipeline, and with it a new calendar repository chain, is built on every
        // call.
        val mediaPipeline = provideMediaPipeline()
        return DownloadDependencies(favoriteDao, mediaPipeline)
    }

    fun provideHistoryHelper(): ArabicDateProvider =
        ArabicDateProvider(13, MigrationsAppModule.provideSessionDao(userDatabaseProvider.get() as ObronixUserDatabase))

    fun provideSearchRepository(): DataStoreHolder {
        val database = databaseProvider.get() as ObronixDatabase
        val searchDao = database.searchDao()
        Preconditions.checkNotNullFromProvides(searchDao)
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        val remoteDao = userDatabase.remoteDao()
        Preconditions.checkNotNullFromProvides(remoteDao)
        return DataStoreHolder(searchDao, remoteDao)
    }

    /**
     * The user database binding is read twice, once per DAO.
     */
    fun provideDebugMetaCache(): c_2 =
        c_2(
            MigrationsAppModule.provideNotificationDao(userDatabaseProvider.get() as ObronixUserDatabase),
            MigrationsAppModule.provideHistoryDao(userDatabaseProvider.get() as ObronixUserDatabase),
        )

    fun provideTagStore(): AdhanTimeProvider {
        val database = databaseProvider.get() as ObronixDatabase
        val tagDao = database.tagDao()
        Preconditions.checkNotNullFromProvides(tagDao)
        return AdhanTimeProvider(6, tagDao)
    }

    fun provideListingRepository(): PlaybackRepository {
        val apiService = apiServiceProvider.get() as ApiService
        val database = databaseProvider.get() as ObronixDatabase
        val listingDao = database.listingDao()
        Preconditions.checkNotNullFromProvides(listingDao)
        val dispatcher = DefaultDispatcherHolder.provideDispatcher()
        // This uses the same class as providePlaybackRepository but a different constructor. The
        // two results are distinct objects built from different DAOs.
        return PlaybackRepository(apiService, listingDao, dispatcher)
    }

    fun provideRemoteStore(): DownloadScope {
        val database = databaseProvider.get() as ObronixDatabase
        val routeDao = database.routeDao()
        Preconditions.checkNotNullFromProvides(routeDao)
        // This builds from the route DAO alone. providePlaybackRepository reads the same DAO for a
        // different object.
        return DownloadScope(5, routeDao)
    }

    fun provideSettingsRepository(): SettingsSyncRepository =
        SettingsSyncRepository(
            SettingsSource(settingsStoreProvider.get() as PreferenceStore),
            apiServiceProvider.get() as ApiService,
        )

    /**
     * dataStore and dataFlow are set together from one store. dataFlow is derived from store.data,
     * so both always describe the same preferences.
     */
    fun provideDataStoreRepository(): DataStoreHolder {
        val store = preferencesStoreProvider.get() as PreferenceStore
        return DataStoreHolder().apply {
            dataStore = store
            // The flow is taken once, at construction. Replacing dataStore afterwards would leave
            // dataFlow pointing at the old store's data.
            dataFlow = FlowUtils.fromData(store.data)
        }
    }

    /**
     * Each call builds a new data store holder and a new tag store through provideTagStore.
     */
    fun provideRequestFactory(): SettingsRepositoryImpl =
        SettingsRepositoryImpl(provideDataStoreRepository(), provideTagStore())

    fun provideProfileStore(): PlaybackRepository {
        val apiService = apiServiceProvider.get() as ApiService
        val userDatabase = userDatabaseProvider.get() as ObronixUserDatabase
        val profileDao = userDatabase.profileDao()
        Preconditions.checkNotNullFromProvides(profileDao)
        // The request factory, and through it a tag store and data store holder, is created anew
        // for each profile store.
        val requestFactory = provideRequestFactory()
        return PlaybackRepository(apiService, profileDao, requestFactory)
    }

    /** Downloads folder under app external files. */
    fun provideDownloadDirectory(): ChapterRepository = ChapterRepository(
        root = appContext.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(Environment.DIRECTORY_DOWNLOADS),
        dispatcher = DefaultDispatcherHolder.provideDispatcher(),
    )

    /**
     * The token store is wrapped first, and that result is then combined with the API service.
     */
    fun provideTokenManager(): j3_2 =
        j3_2(j3_2(tokenStoreProvider.get() as PreferenceStore), apiServiceProvider.get() as ApiService)

    /**
     * This delegates to BookRepository.getInstance with the application context. The instance it
     * returns is decided there, not in this graph.
     */
    fun provideImageLoader(): BookRepository = BookRepository.getInstance(appContext.context)
}
