/*
 * Implements the Room side of ObronixDatabase: it supplies the open delegate, a change tracker
 * over twenty-one tables, the type converters each DAO needs, and a routine that clears the
 * tables. Fourteen DAOs live in Lazy fields. Each is built with this database the first time its
 * getter is read and reused after that. Room calls createOpenDelegate and
 * createInvalidationTracker while the database is being built. The same table list appears in the
 * tracker and in clearAllTables, so adding or removing a table means editing both.
 */
package ir.obronix.android.core.database

import app.data.dao.ApiDao
import app.data.dao.AppDatabaseHolder
import app.data.dao.BookDao
import app.data.dao.BookTranslationDatabase
import app.data.dao.ClipboardLocal
import app.data.dao.ChapterRepository
import app.data.dao.ConfigDao
import app.data.dao.ContentDao
import app.data.dao.FavoriteDao
import app.data.dao.RemoteDao
import app.data.dao.RouteDao
import app.data.dao.SearchDao
import app.data.dao.SettingsDao
import app.data.dao.TagDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.migrations.DatabaseSchemaDelegate
import kotlin.reflect.KClass

class ObronixDatabase_Impl : ObronixDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to a getter still create
     * only one DAO instance.
     */
    val _bookDao: Lazy<SettingsDao> = lazy { SettingsDao(this) }
    val _reciterDao: Lazy<ChapterRepository> = lazy { ChapterRepository(this) }
    val _bookChapterDao: Lazy<BookDao> = lazy { BookDao(this) }
    val _bookTranslationDao: Lazy<AppDatabaseHolder> =
        lazy { AppDatabaseHolder(this) }
    val _bookContentDao: Lazy<BookTranslationDatabase> = lazy { BookTranslationDatabase(this) }
    val _eventDao: Lazy<FavoriteDao> = lazy { FavoriteDao(this) }
    val _hadithDao: Lazy<SearchDao> = lazy { SearchDao(this) }
    val _prayerDao: Lazy<ClipboardLocal> = lazy { ClipboardLocal(this) }
    val _adhanAudioDao: Lazy<TagDao> = lazy { TagDao(this) }
    val _locationDao: Lazy<ContentDao> = lazy { ContentDao(this) }
    val _quranSegmentDao: Lazy<RouteDao> =
        lazy { RouteDao(this) }
    val _mostUsedListItemDao: Lazy<RemoteDao> =
        lazy { RemoteDao(this) }
    val _islamicDateDao: Lazy<ApiDao> = lazy { ApiDao(this) }
    val _dataVersionDao: Lazy<ConfigDao> = lazy { ConfigDao(this) }
    /**
     * No auto-migrations are declared, so the spec map passed in is never read and Room receives
     * an empty list.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    // Tables watched for changes; no shadow tables and no views.
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only the names passed here can be observed, and Room rejects an observer on a table name
        // missing from this list.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "books",
            "book_chapters",
            "book_contents",
            "reciters",
            "book_reciter",
            "book_chapter_reciter",
            "book_chapter_reciter_timing",
            "book_translations",
            "book_translation_contents",
            "events",
            "hadiths",
            "prayers",
            "adhan_audios",
            "location_countries",
            "location_states",
            "location_cities",
            "location_districts",
            "quran_segments",
            "most_used_list_items",
            "islamic_date_start_month_jdn",
            "data_version"
        )
    }

    /**
     * A new delegate is built on each call and bound to this instance; it is the RoomOpenDelegate
     * Room uses to create, validate and migrate the schema when the database opens.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

    /**
     * Empty to match createAutoMigrations: with no auto-migrations, the builder needs no
     * AutoMigrationSpec classes.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Keys are DAO classes, and each value is the converter list returned by that DAO's
        // companion getInstance; the LinkedHashMap keeps the order shown. The fourteen keys match
        // the fourteen Lazy fields, so a new DAO needs an entry here as well as a field and a
        // getter.
        val smCoordinator = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        smCoordinator[SettingsDao::class] = SettingsDao.Companion.getInstance()
        smCoordinator[ChapterRepository::class] = ChapterRepository.Companion.getInstance()
        smCoordinator[BookDao::class] = BookDao.Companion.getInstance()
        smCoordinator[AppDatabaseHolder::class] = AppDatabaseHolder.Companion.getInstance()
        smCoordinator[BookTranslationDatabase::class] = BookTranslationDatabase.Companion.getInstance()
        smCoordinator[FavoriteDao::class] = FavoriteDao.Companion.getInstance()
        smCoordinator[SearchDao::class] = SearchDao.Companion.getInstance()
        smCoordinator[ClipboardLocal::class] = ClipboardLocal.Companion.getInstance()
        smCoordinator[TagDao::class] = TagDao.Companion.getInstance()
        smCoordinator[ContentDao::class] = ContentDao.Companion.getInstance()
        smCoordinator[RouteDao::class] = RouteDao.Companion.getInstance()
        smCoordinator[RemoteDao::class] = RemoteDao.Companion.getInstance()
        smCoordinator[ApiDao::class] = ApiDao.Companion.getInstance()
        smCoordinator[ConfigDao::class] = ConfigDao.Companion.getInstance()
        return smCoordinator
    }

    /**
     * Each getter is paired with a field by return type, not by name; for example, getBookmarkDao
     * yields the AppDatabaseHolder held in _bookTranslationDao.
     */
    override fun getBookmarkDao(): AppDatabaseHolder = _bookTranslationDao.value

    override fun getNoteDao(): ConfigDao = _dataVersionDao.value

    override fun getPlaylistDao(): RemoteDao = _mostUsedListItemDao.value

    override fun getDownloadDao(): TagDao = _adhanAudioDao.value

    override fun getReminderDao(): BookDao = _bookChapterDao.value

    override fun getSettingsDao(): SettingsDao = _bookDao.value

    override fun getTranslationDao(): SearchDao = _hadithDao.value

    override fun getHistoryDao(): BookTranslationDatabase = _bookContentDao.value

    override fun getFavoriteDao(): FavoriteDao = _eventDao.value

    override fun getCalendarDao(): ClipboardLocal = _prayerDao.value

    override fun getLogDao(): RouteDao = _quranSegmentDao.value

    override fun getAdhanLogDao(): ContentDao = _locationDao.value

    override fun getBookDao(): ApiDao = _islamicDateDao.value

    override fun getQuranDao(): ChapterRepository = _reciterDao.value

    /**
     * Empties every table listed above, in one transaction.
     */
    override fun clearAllTables() {
        // Passing true tells Room the schema has foreign keys, so constraint checks are deferred
        // until commit and the tables can be emptied in the order listed.
        performClear(true,
            "books",
            "book_chapters",
            "book_contents",
            "reciters",
            "book_reciter",
            "book_chapter_reciter",
            "book_chapter_reciter_timing",
            "book_translations",
            "book_translation_contents",
            "events",
            "hadiths",
            "prayers",
            "adhan_audios",
            "location_countries",
            "location_states",
            "location_cities",
            "location_districts",
            "quran_segments",
            "most_used_list_items",
            "islamic_date_start_month_jdn",
            "data_version"
        )
    }

    /**
     * Lets the open delegate start the invalidation tracker on a newly opened connection.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

}
