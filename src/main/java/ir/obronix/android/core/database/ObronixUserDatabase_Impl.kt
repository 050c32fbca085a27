/*
 * Implements the Room side of ObronixUserDatabase with fifteen lazily built DAOs, an invalidation
 * tracker over eighteen tables, the converter requirements for each DAO, and a routine that clears
 * the tables. Three of the tracked tables are full-text search tables, and changes to them are
 * detected through their content tables. As in the content database, each DAO is created with this
 * instance the first time its getter is read. Room builds the tracker and the open delegate when
 * the database is created. The table list in the tracker must stay in step with the one in
 * clearAllTables.
 */
package ir.obronix.android.core.database

import app.data.dao.AlarmDao
import app.data.dao.BookTranslationDao
import app.data.dao.BookmarkUserDao
import app.data.dao.CookieDao
import app.data.dao.DataSource
import app.data.dao.EntryStore
import app.data.dao.FilterDao
import app.data.dao.HistoryDao
import app.data.dao.ProfileDao
import app.data.dao.ProfileLocalDao
import app.data.dao.ProgressDao
import app.data.dao.SyncRequest
import app.data.dao.UserBookDao
import app.data.dao.UserDao
import app.data.dao.UserLocalDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.migrations.DatabaseSchemaDelegate
import kotlin.reflect.KClass

class ObronixUserDatabase_Impl : ObronixUserDatabase() {
    /**
     * Same pattern as the content database: the DAO is built with this database on first access,
     * under lazy's default synchronization, and the same instance is kept afterwards.
     */
    val _userBookDao: Lazy<UserBookDao> = lazy { UserBookDao(this) }
    val _userQuranDao: Lazy<DataSource> = lazy { DataSource(this) }
    val _notificationDao: Lazy<HistoryDao> =
        lazy { HistoryDao(this) }
    val _progressDao: Lazy<ProgressDao> = lazy { ProgressDao(this) }
    val _quickAccessDao: Lazy<BookTranslationDao> =
        lazy { BookTranslationDao(this) }
    val _remoteConfigDao: Lazy<CookieDao> =
        lazy { CookieDao(this) }
    val _profileDao: Lazy<ProfileDao> = lazy { ProfileDao(this) }
    val _userSettingsDao: Lazy<UserDao> =
        lazy { UserDao(this) }
    val _bookmarkUserDao: Lazy<BookmarkUserDao> =
        lazy { BookmarkUserDao(this) }
    val _alarmDao: Lazy<AlarmDao> = lazy { AlarmDao(this) }
    val _searchDao: Lazy<UserLocalDao> = lazy { UserLocalDao(this) }
    val _searchDataVersionDao: Lazy<FilterDao> =
        lazy { FilterDao(this) }
    val _reciterDao: Lazy<EntryStore> = lazy { EntryStore(this) }
    val _recentSearchDao: Lazy<ProfileLocalDao> =
        lazy { ProfileLocalDao(this) }
    val _deviceDao: Lazy<SyncRequest> = lazy { SyncRequest(this) }
    /**
     * Returns an empty list, so the spec map is never read; getRequiredAutoMigrationSpecClasses
     * likewise names no classes.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    // Tables watched for changes; each full-text search table maps to its content table.
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        // Virtual FTS tables cannot carry SQLite triggers, so Room puts its change triggers on the
        // mapped content table. A write to search_book_chapters_content is then reported to
        // observers of search_book_chapters.
        shadowTablesMap["search_book_chapters"] = "search_book_chapters_content"
        shadowTablesMap["searchable_book_contents"] = "searchable_book_contents_content"
        shadowTablesMap["searchable_book_translation_contents"] = "searchable_book_translation_contents_content"
        val viewTables = mutableMapOf<String, Set<String>>()
        // Eighteen table names follow the two maps. adhan_audios, book_translation_contents and
        // book_chapter_reciter share names with tables in ObronixDatabase_Impl, but each class
        // lists its own set.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "favorite_book_chapter",
            "favorite_book_content",
            "mention_counter",
            "adhan_audios",
            "book_translation_contents",
            "book_chapter_reciter",
            "theme",
            "theme_collection",
            "purchased_themes",
            "purchased_theme_collections",
            "adhan_log",
            "telralor",
            "search_book_chapters",
            "searchable_book_contents",
            "searchable_book_translation_contents",
            "search_data_version",
            "telralor_reminders",
            "recent_searches"
        )
    }

    /**
     * Uses the same DatabaseSchemaDelegate class as ObronixDatabase_Impl, but constructs it around
     * this user database on each call.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // There are fifteen entries, one per DAO field, each mapping the DAO class to the
        // converter list returned by its companion getInstance. A DAO added without an entry here
        // is missing from the map Room reads for required converters.
        val smCoordinator = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        smCoordinator[UserBookDao::class] = UserBookDao.Companion.getInstance()
        smCoordinator[DataSource::class] = DataSource.Companion.getInstance()
        smCoordinator[HistoryDao::class] = HistoryDao.Companion.getInstance()
        smCoordinator[ProgressDao::class] = ProgressDao.Companion.getInstance()
        smCoordinator[BookTranslationDao::class] = BookTranslationDao.Companion.getInstance()
        smCoordinator[CookieDao::class] = CookieDao.Companion.getInstance()
        smCoordinator[ProfileDao::class] = ProfileDao.Companion.getInstance()
        smCoordinator[UserDao::class] = UserDao.Companion.getInstance()
        smCoordinator[BookmarkUserDao::class] = BookmarkUserDao.Companion.getInstance()
        smCoordinator[AlarmDao::class] = AlarmDao.Companion.getInstance()
        smCoordinator[UserLocalDao::class] = UserLocalDao.Companion.getInstance()
        smCoordinator[FilterDao::class] = FilterDao.Companion.getInstance()
        smCoordinator[EntryStore::class] = EntryStore.Companion.getInstance()
        smCoordinator[ProfileLocalDao::class] = ProfileLocalDao.Companion.getInstance()
        smCoordinator[SyncRequest::class] = SyncRequest.Companion.getInstance()
        return smCoordinator
    }

    /**
     * Getters are matched to fields by return type, not by name. getSearchDao returns the
     * ProfileDao in _profileDao, getSubscriptionDao returns the UserLocalDao in _searchDao, and
     * getProfileDao returns the ProfileLocalDao in _recentSearchDao.
     */
    override fun getUserBookDao(): UserBookDao = _userBookDao.value

    override fun getUserQuranDao(): DataSource = _userQuranDao.value

    override fun getUserSettingsDao(): UserDao = _userSettingsDao.value

    override fun getBookmarkUserDao(): BookmarkUserDao = _bookmarkUserDao.value

    override fun getAlarmDao(): AlarmDao = _alarmDao.value

    override fun getNotificationDao(): HistoryDao = _notificationDao.value

    override fun getDeviceDao(): SyncRequest = _deviceDao.value

    override fun getSearchDao(): ProfileDao = _profileDao.value

    override fun getProgressDao(): ProgressDao = _progressDao.value

    override fun getQuickAccessDao(): BookTranslationDao = _quickAccessDao.value

    override fun getRemoteConfigDao(): CookieDao = _remoteConfigDao.value

    override fun getReciterDao(): EntryStore = _reciterDao.value

    override fun getSubscriptionDao(): UserLocalDao = _searchDao.value

    override fun getThemeDao(): FilterDao = _searchDataVersionDao.value

    override fun getProfileDao(): ProfileLocalDao = _recentSearchDao.value

    /**
     * Empties every table listed above, in one transaction.
     */
    override fun clearAllTables() {
        // Passing false tells Room no foreign-key checks need deferring, unlike the true passed by
        // the content database. The eighteen names are the same as the tracker's list, so
        // observers of any cleared table can be notified.
        performClear(false,
            "favorite_book_chapter",
            "favorite_book_content",
            "mention_counter",
            "adhan_audios",
            "book_translation_contents",
            "book_chapter_reciter",
            "theme",
            "theme_collection",
            "purchased_themes",
            "purchased_theme_collections",
            "adhan_log",
            "telralor",
            "search_book_chapters",
            "searchable_book_contents",
            "searchable_book_translation_contents",
            "search_data_version",
            "telralor_reminders",
            "recent_searches"
        )
    }

    /**
     * Lets the open delegate start the invalidation tracker on a newly opened connection.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

}
