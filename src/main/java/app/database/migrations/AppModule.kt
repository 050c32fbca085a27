/*
 * Builds the app's shared objects through static factory functions that take a Context or objects
 * made by other factories here. The audio path runs in a fixed order: createMediaCache makes a
 * caching data source over an on-disk folder, createExoPlayerBuilder wraps it in a progressive
 * media source, and createExoPlayer sets playback behaviour and builds the player. The DAO
 * functions each read one property off an ObronixUserDatabase or an ObronixDatabase and create
 * nothing. The DataStore functions return Context extension properties as star-projected stores,
 * so callers must know the element type themselves.
 */
package app.database.migrations

import android.content.Context
import android.media.AudioManager
import androidx.datastore.core.DataStore
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import app.adhan3.imamHosseinEventConfigDataStore
import app.adhan3.telralorPreferencesDataStore
import app.adhan3.quranShortcutConfigDataStore
import app.player.AudioRenderersFactory
import app.player.ClockFactory
import billing.BillingConfig
import billing.BillingManager
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.data.dao.AlarmDao
import app.data.dao.ApiDao
import app.data.dao.BookTranslationDao
import app.data.dao.BookTranslationDatabase
import app.data.dao.BookmarkUserDao
import app.data.dao.ConfigDao
import app.data.dao.SyncRequest as DeviceDao
import app.data.dao.EntryStore
import app.data.dao.FilterDao
import app.data.dao.ProfileLocalDao as ProfileDao
import app.data.dao.BookDao
import app.data.dao.UserBookDao
import app.data.dao.UserLocalDao
import app.data.dao.DataSource as UserQuranDao
import kotlinx.coroutines.Dispatchers
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import java.util.concurrent.TimeUnit
import androidx.media3.extractor.DefaultExtractorsFactory
import network.applyDefaults
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineDispatcher
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import viewmodel.DefaultViewModelFactory
import kotlin.time.Duration.Companion.seconds

abstract class AppModule {

    companion object {

        @JvmStatic
        fun provideTertiaryPreferenceStore(context: Context): DataStore<*> =
            context.quranShortcutConfigDataStore

        @JvmStatic
        fun provideSecondaryPreferenceStore(context: Context): DataStore<*> =
            context.telralorPreferencesDataStore

        @JvmStatic
        fun providePrimaryPreferenceStore(context: Context): DataStore<*> =
            context.imamHosseinEventConfigDataStore

        /**
         * If the service lookup returned null, the non-null cast would throw instead of returning
         * null.
         */
        @JvmStatic
        fun provideAudioManager(context: Context): AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        /**
         * applyDefaults runs first and the two 60-second timeouts are set after it, so they
         * replace any connect or read timeout it set on the same builder.
         */
        @JvmStatic
        fun provideHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
            applyDefaults()
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
        }.build()

        @JvmStatic
        fun createDefaultFactory(): DefaultViewModelFactory = DefaultViewModelFactory()

        /**
         * Returns a dispatcher rather than a scope: the shared Dispatchers.Default pool.
         */
        @JvmStatic
        fun provideApplicationScope(): CoroutineDispatcher = Dispatchers.Default

        @JvmStatic
        fun createLocationProvider() = ClockFactory()

        /**
         * Builds a media3 AssetDataSource over the app's bundled assets.
         */
        @JvmStatic
        fun createDatabaseProvider(context: Context) = AssetDataSource(context)

        /**
         * Each call opens a new SimpleCache on cacheDir/audio. SimpleCache locks its folder, so a
         * second instance on the same folder in one process throws, and this should run once per
         * process.
         */
        @JvmStatic
        fun createMediaCache(context: Context) = CacheDataSource.Factory().apply {
            // NoOpCacheEvictor never removes entries, so the audio folder only grows until it is
            // cleared elsewhere. StandaloneDatabaseProvider keeps the cache index in a SQLite
            // database.
            setCache(
                SimpleCache(
                    context.cacheDir.resolve("audio"),
                    NoOpCacheEvictor(),
                    StandaloneDatabaseProvider(context),
                ),
            )

            // If reading from the cache fails, the request carries on from the upstream source
            // instead of failing playback.
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            // Upstream uses its own client, without the extended timeouts
            setUpstreamDataSourceFactory(
                OkHttpDataSource.Factory(OkHttpClient.Builder().apply { applyDefaults() }.build()),
            )
        }

        /**
         * Expects the factory from createMediaCache and returns an unbuilt builder, which
         * createExoPlayer finishes.
         */
        @JvmStatic
        fun createExoPlayerBuilder(
            context: Context,
            cacheDataSourceFactory: CacheDataSource.Factory,
        ): ExoPlayer.Builder = ExoPlayer.Builder(context).apply {
            // The arguments are min 10 s, max 20 s, 2 s buffered before playback starts, and 4 s
            // buffered before it resumes after a stall. Loading continues until 20 s are held and
            // restarts below 10 s.
            setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(10_000, 20_000, 2000, 4000)
                    .build(),
            )

            // DefaultDataSource uses cacheDataSourceFactory for network URIs, so only those pass
            // through the cache. It reads local schemes such as file and asset directly.
            val mediaSourceFactory = ProgressiveMediaSource.Factory(
                DefaultDataSource.Factory(context, cacheDataSourceFactory),
                DefaultExtractorsFactory(),
            )
            setMediaSourceFactory(mediaSourceFactory)
            setRenderersFactory(AudioRenderersFactory(context))
            // 15.seconds gives 15000 ms back and 30.seconds gives 30000 ms forward.
            setSeekBackIncrementMs(15.seconds.inWholeMilliseconds)
            setSeekForwardIncrementMs(30.seconds.inWholeMilliseconds)
        }

        /**
         * The builder passed in must not have been built yet, because an ExoPlayer.Builder throws
         * on a second build. Playback pauses when audio becomes noisy, for example when headphones
         * are unplugged. WAKE_MODE_NETWORK holds wake and Wi-Fi locks while playing, and the true
         * flag makes the player request and follow audio focus.
         */
        @JvmStatic
        fun createExoPlayer(builder: ExoPlayer.Builder): ExoPlayer = builder
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true,
            )
            .build()

        @JvmStatic
        fun createBillingConfig() = BillingConfig()

        @JvmStatic
        fun createBillingClient(
            context: Context,
            config: BillingConfig,
        ) = BillingManager(context, config)

        /**
         * Each DAO function returns the named property of the given database. The return type, not
         * the function name, tells which DAO a caller gets.
         */
        @JvmStatic
        fun provideQuranDao(
            database: ObronixUserDatabase,
        ): BookmarkUserDao = database.bookmarkUserDao

        @JvmStatic
        fun provideNoteDao(database: ObronixUserDatabase): UserBookDao = database.userBookDao

        @JvmStatic
        fun provideBookmarkDao(
            database: ObronixUserDatabase,
        ): BookTranslationDao = database.quickAccessDao

        @JvmStatic
        fun provideReadingDao(
            database: ObronixUserDatabase,
        ): UserQuranDao = database.userQuranDao

        @JvmStatic
        fun provideHistoryDao(
            database: ObronixUserDatabase,
        ): AlarmDao = database.alarmDao

        @JvmStatic
        fun provideReminderDao(
            database: ObronixUserDatabase,
        ): EntryStore = database.reciterDao

        @JvmStatic
        fun provideListDao(
            database: ObronixUserDatabase,
        ): DeviceDao = database.deviceDao

        @JvmStatic
        fun provideMarkDao(
            database: ObronixUserDatabase,
        ): ProfileDao = database.profileDao

        @JvmStatic
        fun provideSessionDao(
            database: ObronixUserDatabase,
        ): FilterDao = database.themeDao

        @JvmStatic
        fun provideProgressDao(
            database: ObronixUserDatabase,
        ): UserLocalDao = database.subscriptionDao

        /**
         * These DAOs come from ObronixDatabase, while the ones above come from ObronixUserDatabase.
         */
        @JvmStatic
        fun provideBookDao(
            database: ObronixDatabase,
        ): BookDao = database.reminderDao

        /**
         * Reads historyDao from ObronixDatabase as a BookTranslationDatabase.
         */
        @JvmStatic
        fun provideChapterDao(
            database: ObronixDatabase,
        ): BookTranslationDatabase = database.historyDao

        @JvmStatic
        fun provideDatabaseDao(
            database: ObronixDatabase,
        ): ConfigDao = database.noteDao

        /**
         * Reads bookDao from ObronixDatabase as an ApiDao.
         */
        @JvmStatic
        fun provideSearchDao(
            database: ObronixDatabase,
        ): ApiDao = database.bookDao
    }
}
