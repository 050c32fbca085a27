package app.adhan

import app.data.dao.BookTranslationDao
import app.data.dao.BookTranslationDatabase
import app.data.dao.EntryStore
import app.data.dao.UserLocalDao

/**
 * The translations' side of the Quran's contents, as TranslationLoader and SaveEntriesSuspend use
 * it: [database] the content database's translations (with the user database ATTACHed as
 * user_schema), [hizbStore] the user database's stored translations, and [searchDao] the user
 * database's search index, which the book search's Translation filter reads.
 */
class QuranRepository(
    val database: BookTranslationDatabase,
    val hizbStore: BookTranslationDao,
    val searchDao: UserLocalDao,
) {
    /** As the graph builds it: the search index DAO on the user database that [entryStore] holds. */
    constructor(database: BookTranslationDatabase, entryStore: EntryStore, hizbStore: BookTranslationDao) :
        this(database, hizbStore, UserLocalDao(entryStore.database))
}
