/*
 * Resolves one dependency per instance: each ServiceFactory holds the graph module and an integer
 * id, and get() builds or fetches the object for that id every time it is called, with no caching
 * in this class. Many cases read other dependencies back through the module's providers (database,
 * userDatabase, apiService, json, locationRequest) and cast the untyped result, so those providers
 * must return exactly the cast types or the call throws ClassCastException. The worker factory
 * cases hand this same factory, plus an index, to AppWorkerFactory or SyncWorkerFactory. Any id
 * outside 0 to 51 throws AssertionError carrying the id.
 */
package app.di

import android.content.Context
import android.os.Debug
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.migrations.AppModule as DatabaseModule
import app.database.migrations.BaseAssetUpdateMigration
import app.database.migrations.BaseDbTableCopyMigration
import app.database.migrations.DatabaseMigrations
import app.database.migrations.MigrationStep
import app.database.migrations.MappedBookChaptersMigration as UserDataMigration
// The DataStore files under the names the first commit's graph gives them.
import app.adhan3.downloadsDataStore as downloadDataStore
import app.adhan3.settingsDataStore as mainDataStore
import app.adhan3.remoteConfigDataStore as settingsDataStore
import app.adhan3.versionDataStore as updateDataStore
import app.adhan3.widgetsDataStore as widgetDataStore
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.network.ApiService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.Json as JsonFormat
import provider.ProviderFactory
import app.session.SessionState
import registry.CrashlyticsHolder as ModuleRegistry
import registry.AnalyticsTrackerImpl as ContextRegistry
import app.adhan.DeviceSettingsReporter as TagsManager
import app.adhan.BookTranslationRepository
import app.adhan.QuranRepository
import app.strings.LazyStringProvider
import shortcut.ShortcutManagerHelper
import shortcut.ShortcutManagerHelper as ShortcutRegistry
// The worker factories, under the names this factory gives them.
import app.di.AppWorkerFactory as ShareAction
import app.di.SyncWorkerFactory as ToggleAction

// Creates the dependency selected by [providerID].
class ServiceFactory(
    @JvmField val module : AppModule,
    val providerID : Int
) : ProviderFactory {
    override fun get(): Any? {
        when(providerID) {
            0 -> return module.appContext.context.mainDataStore
            // Content database: on first open Room copies the bundled asset into the file. If no
            // migration path covers a version jump, the destructive fallback recreates the
            // database and drops all tables.
            1 -> {
                val db: Context = module.appContext.context
                val builder = Room.databaseBuilder(db, ObronixDatabase::class.java, "internal.db")
                builder.createFromAsset("base.db")
                builder.fallbackToDestructiveMigration(true)
                builder.addCallback(MigrationStep(0, db))
                // The callback's ATTACH turns write-ahead logging off, which reopens the connection and
                // drops Room's change-tracking table, so Room's flows on this database would fail:
                // the journal stays out of WAL from the start.
                builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                // Room throws IllegalStateException for queries on the main thread; this relaxes
                // that only when a debugger is attached at build time.
                if (Debug.isDebuggerConnected()) {
                    builder.allowMainThreadQueries()
                }
                // Room picks each migration by its start and end versions, not by the order added
                // here, so a jump with no covering path goes to the destructive fallback above.
                builder.addMigrations(DatabaseMigrations.MIGRATION_21_22)
                builder.addMigrations(DatabaseMigrations.MIGRATION_22_23)
                builder.addMigrations(DatabaseMigrations.MIGRATION_23_24)
                builder.addMigrations(DatabaseMigrations.MIGRATION_25_26)
                builder.addMigrations(DatabaseMigrations.SCHEMA_0)
                builder.addMigrations(DatabaseMigrations.SCHEMA_1)
                // Unlike the static migrations, these steps are built with the context; the two
                // BaseAssetUpdateMigration instances differ only in their integer argument.
                builder.addMigrations(BaseDbTableCopyMigration(db))
                builder.addMigrations(BaseAssetUpdateMigration(db, 0))
                builder.addMigrations(BaseAssetUpdateMigration(db, 1))
                builder.addMigrations(DatabaseMigrations.SCHEMA_2)
                return builder.build()
            }
            // Under the import aliases, ContextRegistry is AnalyticsTrackerImpl and ModuleRegistry
            // is CrashlyticsHolder.
            2 -> return ContextRegistry(module.appContext.context)
            3 -> return ModuleRegistry(module.mediaStore)
            // Returns the process-wide Crashlytics singleton rather than a new object.
            4 -> return FirebaseCrashlytics.getInstance()
            5 -> return ShortcutRegistry(module.appContext.context)
            6 -> return module.appContext.context.settingsDataStore
            // The Json comes from module.json's provider, and the session store is wrapped in a
            // new SessionState on each call.
            7 -> return ApiService(
                module.json.get() as JsonFormat,
                SessionState(module.provideSessionStore())
            )
            // encodeDefaults writes properties even when they equal their defaults;
            // ignoreUnknownKeys lets payloads with extra fields decode instead of throwing.
            8 -> return Json { encodeDefaults = true; ignoreUnknownKeys = true }
            9 -> return DatabaseModule.providePrimaryPreferenceStore(module.appContext.context)
            // ShareAction is AppWorkerFactory; across its cases the indices 0 through 15 are each
            // used once, with this factory passed in so the worker factory can reach the graph.
            10 -> return ShareAction(this, 7)
            // User database: there is no asset and no destructive fallback, so a version jump that
            // no migration covers makes Room throw on open instead of wiping user data.
            11 -> {
                val appContext = module.appContext.context
                return Room.databaseBuilder(appContext, ObronixUserDatabase::class.java, "user.db").apply {
                    if (Debug.isDebuggerConnected()) {
                        allowMainThreadQueries()
                    }
                    addMigrations(DatabaseMigrations.MIGRATION_1_2)
                    addMigrations(DatabaseMigrations.MIGRATION_2_3)
                    addMigrations(DatabaseMigrations.MIGRATION_3_4)
                    // UserDataMigration is MappedBookChaptersMigration under an alias; it is the
                    // only user-database step built with the context.
                    addMigrations(UserDataMigration(appContext))
                    addMigrations(DatabaseMigrations.MIGRATION_5_6)
                    addMigrations(DatabaseMigrations.MIGRATION_6_7)
                    addMigrations(DatabaseMigrations.MIGRATION_7_8)
                    addMigrations(DatabaseMigrations.MIGRATION_8_9)
                    addMigrations(DatabaseMigrations.MIGRATION_9_10)
                    addMigrations(DatabaseMigrations.MIGRATION_10_11)
                    addMigrations(DatabaseMigrations.SCHEMA_3)
                    addMigrations(DatabaseMigrations.SCHEMA_4)
                }.build()
            }
            12 -> return ShareAction(this, 8)
            13 -> return ShareAction(this, 9)
            14 -> return ShareAction(this, 10)
            15 -> return module.appContext.context.updateDataStore
            16 -> return ShareAction(this, 11)
            17 -> return module.appContext.context.widgetDataStore
            18 -> return ShareAction(this, 12)
            // Both DAOs come from whatever module.database yields, which must be an
            // ObronixDatabase.
            19 -> return DatabaseModule.provideSearchDao(module.database.get() as ObronixDatabase)
            20 -> return DatabaseModule.provideDatabaseDao(module.database.get() as ObronixDatabase)
            21 -> return ShareAction(this, 13)
            22 -> return ShareAction(this, 14)
            23 -> return module.appContext.context.downloadDataStore
            24 -> return DatabaseModule.provideHttpClient()
            25 -> return ShareAction(this, 15)
            26 -> return ShareAction(this, 0)
            27 -> return ShareAction(this, 1)
            28 -> return ShareAction(this, 2)
            29 -> return ShareAction(this, 3)
            30 -> return LocationServices.getFusedLocationProviderClient(module.appContext.context)
            // Balanced-power one-shot request that accepts a cached fix up to 10000 ms (10 s) old.
            31 -> return CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                .setMaxUpdateAgeMillis(10000L)
                .build()
            // Builds the settings check from module.locationRequest, which must yield a
            // LocationRequest.
            32 -> {
                val loc = module.locationRequest.get() as LocationRequest
                return LocationSettingsRequest.Builder()
                    .addLocationRequest(loc)
                    .build()
            }
            // Requests a fix every 60000 ms (60 s) but never faster than 30000 ms, and asks the
            // provider to wait for an accurate location before the first delivery.
            33 -> return LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60000L)
                .setMinUpdateIntervalMillis(30000L)
                .setWaitForAccurateLocation(true)
                .build()
            34 -> return LocationServices.getSettingsClient(module.appContext.context)
            35 -> return ShareAction(this, 4)
            // TagsManager is DeviceSettingsReporter under an alias.
            36 -> return TagsManager(
                module.apiService.get() as ApiService,
                module.appContext.context,
                module.provideRequestFactory()
            )
            37 -> return ShareAction(this, 5)
            38 -> return ShareAction(this, 6)
            // ToggleAction is SyncWorkerFactory, used with indices 0 and 1 only.
            39 -> return ToggleAction(this, 0)
            40 -> return ToggleAction(this, 1)
            41 -> return LazyStringProvider()
            // Mixes DAOs from both databases: chapters from the content database and bookmarks
            // from the user database, so both providers are resolved here.
            42 -> return BookTranslationRepository(
                DatabaseModule.provideChapterDao(module.database.get() as ObronixDatabase),
                DatabaseModule.provideBookmarkDao(module.userDatabase.get() as ObronixUserDatabase),
                module.apiService.get() as ApiService
            )
            43 -> return ShortcutManagerHelper(module.appContext.context)
            // Calls userDatabase.get() twice, once for the reminder DAO and once for the bookmark
            // DAO.
            44 -> return QuranRepository(
                DatabaseModule.provideChapterDao(module.database.get() as ObronixDatabase),
                DatabaseModule.provideReminderDao(module.userDatabase.get() as ObronixUserDatabase),
                DatabaseModule.provideBookmarkDao(module.userDatabase.get() as ObronixUserDatabase)
            )
            45 -> return DatabaseModule.createMediaCache(module.appContext.context)
            46 -> return DatabaseModule.createLocationProvider()
            47 -> return DatabaseModule.createDatabaseProvider(module.appContext.context)
            48 -> return DatabaseModule.provideSecondaryPreferenceStore(module.appContext.context)
            // The billing config is created inline for each billing client.
            49 -> return DatabaseModule.createBillingClient(
                module.appContext.context,
                DatabaseModule.createBillingConfig()
            )
            50 -> return DatabaseModule.provideTertiaryPreferenceStore(module.appContext.context)
            51 -> return DatabaseModule.provideAudioManager(module.appContext.context)
            else -> throw AssertionError(providerID)
        }
    }
}

/**
 * The graph holds the application context itself, where the first commit's graph held it in a
 * module object and read it as `appContext.context`: this reads it so.
 */
private val Context.context: Context get() = this
