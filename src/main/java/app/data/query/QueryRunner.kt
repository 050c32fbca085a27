/*
 * Maps an integer kind to one of many single-argument functions, so one class can stand in for
 * many lambdas: invoke switches on the index fixed at construction and hands its argument to a
 * private method. Kinds 6 and 10 read two values from their argument and build a combined result
 * through l_2.c, choosing between two pairings by comparing those values. Kind 6 creates new
 * QueryRunner instances of kinds 7, 8 and 9, whose methods only negate an Int or pass it through.
 * The query kinds cast their argument to a SQLiteConnection, prepare one SQL statement, step
 * through its rows building entity objects, and close the statement in a finally block whether or
 * not reading fails. Calls share no state besides the immutable index.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import app.book.model.AdhanAudioEntity
import app.book.model.BookChapterEntity
import app.book.model.BookChapterWithChildrenSize
import app.book.model.BookEntity
import app.content.FavoriteBookChapter
import app.content.FavoriteBookContent
import app.book.model.TelralorEntity
import app.book.model.LocationCountryEntity
import app.book.model.MostUsedListEntity
import app.book.model.ThemeEntity
import telralor.DetailScreen
import telralor.HistoryScreen
import telralor.LoadingScreen
import telralor.LoadingState
import telralor.TelralorDestination
import m8.i_2
import u.a
import u.c
import u.d
import u.i0_2
import u.j1_2
import u.l_2
import u.q0_2
import u.u_2
import v.d_2

/**
 * Lambda bodies selected by [index]: animated content transitions (kinds 6 to 10: a counter's
 * roll and the reading tracker's destinations) and Room queries that run on the `connection`
 * argument (kinds 14 to 28; the saved-state restorers of kinds 0 to 5 and 11 to 13 stand in
 * QueryRunnerParts).
 */
class QueryRunner(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Indexes outside 6 to 10 and 14 to 28 fall through to the same query as index 17, so a mistyped index
     * still returns a list of translation ids rather than failing.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        // Kinds 6 and 10 cast the argument to u_2, and kinds 7 to 9 cast it to Int. A caller must
        // pair each kind with the matching argument type, or the cast throws ClassCastException.
        6 -> counterTransition(p1)
        7 -> negateIncoming(p1)
        8 -> identity(p1)
        9 -> negateOutgoing(p1)
        10 -> screenTransition(p1)
        // Every kind from 14 to 28 casts its argument to SQLiteConnection. Each returns a freshly
        // built ArrayList, except kind 18, which returns a nullable Int.
        14 -> loadStartMonthJdns(p1)
        15 -> loadRootChapters(p1)
        16 -> loadBooks(p1)
        17 -> loadTranslationIds(p1)
        18 -> loadStartMonthJdnVersion(p1)
        19 -> loadFavoriteChapters(p1)
        20 -> loadFavoriteChaptersOfBook(p1)
        21 -> loadFavoriteContentsOfBook(p1)
        22 -> loadKhatms(p1)
        23 -> loadActiveKhatms(p1)
        24 -> loadCountries(p1)
        25 -> loadMostUsedRootItems(p1)
        26 -> loadJuzNumbers(p1)
        27 -> loadThemes(p1)
        28 -> loadAdhanAudios(p1)
        else -> loadTranslationIds(p1)
    }

    /**
     * Compares the two Int values read through scope.c() and scope.a() and swaps which lambda
     * kinds are handed to q0_2.k and q0_2.n. Example: c() gives 5 and a() gives 3, so 5 > 3 takes
     * the first branch and pairs kind 7 with q0_2.k and kind 8 with q0_2.n. With 3 and 5, or with
     * equal values such as 4 and 4, the else branch pairs kind 8 with q0_2.k and kind 9 with
     * q0_2.n.
     */
    private fun counterTransition(p: Any?): Any? {
        val scope = p as u_2<*>
        // Both values go through Number.toInt(), so any numeric type is accepted and a Long or
        // Double is truncated before the comparison. A non-number throws ClassCastException.
        val first = (scope.c() as Number).toInt()
        val second = (scope.a() as Number).toInt()
        return if (first > second) {
            // Both branches pass identical arguments to d_2.s; they differ only in which
            // QueryRunner kinds are paired with q0_2.k and q0_2.n. Each call builds new
            // QueryRunner instances.
            l_2.c(
                q0_2.k(d_2.s(400, 0, null, 6), QueryRunner(7)),
                q0_2.n(d_2.s(400, 0, null, 6), QueryRunner(8))
            )
        } else {
            l_2.c(
                q0_2.k(d_2.s(400, 0, null, 6), QueryRunner(8)),
                q0_2.n(d_2.s(400, 0, null, 6), QueryRunner(9))
            )
        }
    }

    /**
     * Kinds 7 and 9 share this negating body, e.g. 120 gives -120. Int.MIN_VALUE negates to itself
     * by overflow.
     */
    private fun negateIncoming(p: Any?): Any? = -((p as Int))

    /**
     * Kind 8 returns its Int unchanged and is used by both branches of counterTransition: on the
     * q0_2.n side when the first value is greater, and on the q0_2.k side otherwise.
     */
    private fun identity(p: Any?): Any? = (p as Int)

    /**
     * Kind 9 gives the same result as kind 7; counterTransition uses it only in its else branch,
     * on the q0_2.n side.
     */
    private fun negateOutgoing(p: Any?): Any? = -((p as Int))

    /**
     * Ranks the destinations read through scope.c() and scope.a() and picks one of two combined
     * results from l_2.c. The choice depends on the two ranks and on whether the two destinations
     * are equal.
     */
    private fun screenTransition(p: Any?): Any? {
        val scope = p as u_2<*>
        // LoadingScreen and HistoryScreen rank 0, LoadingState and DetailScreen rank 1.
        val first = scope.c() as TelralorDestination
        // This when has no else branch, so it compiles only because it covers every destination
        // (TelralorDestination). Adding a destination breaks the build here and in the next when
        // until it is given a rank.
        val firstRank = when (first) {
            is LoadingScreen -> 0
            is HistoryScreen -> 0
            is LoadingState -> 1
            is DetailScreen -> 1
        }
        // This mapping must give each destination the same rank as the mapping above it, or the
        // comparison below stops treating the two sides alike.
        val second = scope.a() as TelralorDestination
        val secondRank = when (second) {
            is LoadingScreen -> 0
            is HistoryScreen -> 0
            is LoadingState -> 1
            is DetailScreen -> 1
        }
        // enter is declared without a value and assigned exactly once in each branch, so the
        // compiler checks that every path sets it before the d assignment.
        val enter: i0_2
        // Takes this branch when the first rank is at least the second and the destinations differ
        // by equals. DetailScreen then LoadingScreen gives 1 >= 0 with different destinations, so
        // this branch runs, and LoadingScreen then HistoryScreen (0 >= 0) runs it too.
        // LoadingScreen then DetailScreen gives 0 >= 1, which is false, so the else branch runs.
        // The same destination on both sides always goes to else, whatever its rank.
        if (firstRank >= secondRank && scope.c() != scope.a()) {
            // The branches mirror each other. Here q0_2.c with 500 comes first, and q0_2.f joined
            // through .a with q0_2.d comes second. The else branch puts q0_2.e joined with q0_2.c
            // first and q0_2.d with 500 second.
            enter = l_2.c(
                q0_2.c(d_2.s(500, 0, null, 6), 2),
                q0_2.f(d_2.s(300, 0, null, 6), 1.5f, 4).a(
                    q0_2.d(d_2.s(300, 0, null, 6), 2)
                )
            )
        } else {
            enter = l_2.c(
                q0_2.e(d_2.s(300, 0, null, 6), 1.5f, 0L, 4).a(
                    q0_2.c(d_2.s(300, 0, null, 6), 2)
                ),
                q0_2.d(d_2.s(500, 0, null, 6), 2)
            )
        }
        // Both branches meet here, so the j1_2(false) assignment to field d applies to whichever
        // result was chosen, before it is returned.
        enter.d = j1_2(false)
        return enter
    }

    /**
     * Reads every jdn of islamic_date_start_month_jdn by column position 0, since the query
     * selects only that column. The query has no ORDER BY, so list order is whatever SQLite
     * returns, and an empty table gives an empty list.
     */
    private fun loadStartMonthJdns(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT jdn FROM islamic_date_start_month_jdn")
        try {
            val result = ArrayList<Int>()
            while (st.step()) {
                // getLong(...).toInt() keeps only the low 32 bits, so a stored value outside the
                // Int range wraps rather than failing.
                result.add(st.getLong(0).toInt())
            }
            return result
        } finally {
            // The finally block closes the statement after a normal return and also when step or a
            // getter throws. Every query method below follows the same pattern.
            st.close()
        }
    }

    /**
     * Returns the top-level chapters (parent_chapter_id IS NULL) of one book, each with the number
     * of book_contents rows pointing at it, sorted by the chapter's order column.
     */
    private fun loadRootChapters(p: Any?): Any? {
        val connection = p as SQLiteConnection
        // count(content.id) over a LEFT JOIN counts only matching content rows. A chapter with no
        // contents still appears with childrenSize 0, and one with three contents gives 3. GROUP
        // BY book_chapters.id collapses the joined rows back to one per chapter, and `order` is
        // quoted because ORDER is an SQL keyword.
        val st = connection.prepare("\n            SELECT book_chapters.*, count(content.id) AS childrenSize\n            FROM book_chapters LEFT JOIN book_contents content ON content.book_chapter_id = book_chapters.id\n            WHERE book_chapters.book_id = ? AND book_chapters.parent_chapter_id IS NULL\n            GROUP BY book_chapters.id\n            ORDER BY book_chapters.`order`\n        ")
        try {
            // Binds the constant 2 to the only placeholder, book_chapters.book_id; placeholder
            // positions start at 1.
            st.bindLong(1, 2L)
            // Each column index is computed once by name before the loop and reused for every row;
            // childrenSize is the alias defined in the query.
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "book_id")
            val idx2 = i_2.i(st, "parent_chapter_id")
            val idx3 = i_2.i(st, "name")
            val idx4 = i_2.i(st, "description")
            val idx5 = i_2.i(st, "order")
            val idx6 = i_2.i(st, "start_content_id")
            val idx7 = i_2.i(st, "childrenSize")
            val result = ArrayList<BookChapterWithChildrenSize>()
            while (st.step()) {
                val childrenSize = st.getLong(idx7).toInt()
                val id = st.getLong(idx0).toInt()
                val bookId = st.getLong(idx1).toInt()
                // parent_chapter_id, description and start_content_id are checked with isNull and
                // become Kotlin null. The WHERE clause makes parent_chapter_id null in every row
                // returned here.
                val parentChapterId = if (st.isNull(idx2)) null else st.getLong(idx2).toInt()
                val name = st.getText(idx3)
                val description = if (st.isNull(idx4)) null else st.getText(idx4)
                // order is read as a double and narrowed to Float, so fractional order values
                // survive but lose precision beyond what a Float holds.
                val order = st.getDouble(idx5).toFloat()
                val startContentId = if (st.isNull(idx6)) null else st.getLong(idx6).toInt()
                val bookChapter = BookChapterEntity(id, bookId, parentChapterId, name, description, order, startContentId)
                val item = BookChapterWithChildrenSize(bookChapter, childrenSize)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Returns every book sorted ascending by the `order` column, one BookEntity per row.
     */
    private fun loadBooks(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM books ORDER BY `order` ASC")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "name")
            val idx2 = i_2.i(st, "description")
            val idx3 = i_2.i(st, "order")
            val result = ArrayList<BookEntity>()
            while (st.step()) {
                val id = st.getLong(idx0).toInt()
                val name = st.getText(idx1)
                val description = st.getText(idx2)
                val order = st.getDouble(idx3).toFloat()
                val item = BookEntity(id, name, description, order)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Lists each distinct book_translation_id once, because GROUP BY merges rows that share an id:
     * ids 3, 3, 7 give [3, 7]. There is no ORDER BY, so the order is whatever SQLite yields.
     */
    private fun loadTranslationIds(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("\n            SELECT book_translation_contents.book_translation_id  \n            FROM book_translation_contents\n            GROUP BY book_translation_id\n    ")
        try {
            val result = ArrayList<Int>()
            while (st.step()) {
                result.add(st.getLong(0).toInt())
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Looks up the version in data_version for data_key islamic_date_start_month_jdn and type
     * calendar, bound as text to positions 1 and 2.
     */
    private fun loadStartMonthJdnVersion(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT version FROM data_version WHERE data_key = ? AND type = ?")
        try {
            st.bindText(1, "islamic_date_start_month_jdn")
            st.bindText(2, "calendar")
            // Only the first matching row is read, and any further matching rows are ignored. No
            // row, or a NULL version, gives null; a row with version 4 gives 4.
            val version = if (st.step() && !st.isNull(0)) st.getLong(0).toInt() else null
            return version
        } finally {
            st.close()
        }
    }

    /**
     * Returns every favorite_book_chapter row as a FavoriteBookChapter of chapter id and book id,
     * with no filtering or ordering.
     */
    private fun loadFavoriteChapters(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM favorite_book_chapter")
        try {
            val idx0 = i_2.i(st, "chapter_id")
            val idx1 = i_2.i(st, "book_id")
            val result = ArrayList<FavoriteBookChapter>()
            while (st.step()) {
                val chapterId = st.getLong(idx0).toInt()
                val bookId = st.getLong(idx1).toInt()
                val item = FavoriteBookChapter(chapterId, bookId)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Uses the same row mapping as loadFavoriteChapters, restricted by WHERE book_id = ?.
     */
    private fun loadFavoriteChaptersOfBook(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM favorite_book_chapter WHERE book_id = ?")
        try {
            // The bound value is the constant 2, as in loadRootChapters and
            // loadFavoriteContentsOfBook.
            st.bindLong(1, 2L)
            val idx0 = i_2.i(st, "chapter_id")
            val idx1 = i_2.i(st, "book_id")
            val result = ArrayList<FavoriteBookChapter>()
            while (st.step()) {
                val chapterId = st.getLong(idx0).toInt()
                val bookId = st.getLong(idx1).toInt()
                val item = FavoriteBookChapter(chapterId, bookId)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Returns the favorite_book_content rows for the bound book_id as FavoriteBookContent pairs of
     * content id and book id.
     */
    private fun loadFavoriteContentsOfBook(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM favorite_book_content WHERE book_id = ?")
        try {
            st.bindLong(1, 2L)
            val idx0 = i_2.i(st, "book_content_id")
            val idx1 = i_2.i(st, "book_id")
            val result = ArrayList<FavoriteBookContent>()
            while (st.step()) {
                val bookContentId = st.getLong(idx0).toInt()
                val bookId = st.getLong(idx1).toInt()
                val item = FavoriteBookContent(bookContentId, bookId)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Maps every telralor row to a TelralorEntity, reading its 26 columns by name.
     */
    private fun loadKhatms(p: Any?): Any? {
        val connection = p as SQLiteConnection
        // created_at DESC puts the newest telralor first.
        val st = connection.prepare("SELECT * FROM telralor ORDER BY created_at DESC")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "name")
            val idx2 = i_2.i(st, "telralor_type")
            val idx3 = i_2.i(st, "from_value")
            val idx4 = i_2.i(st, "to_value")
            val idx5 = i_2.i(st, "per_day")
            val idx6 = i_2.i(st, "current_progress")
            val idx7 = i_2.i(st, "start_date_millis")
            val idx8 = i_2.i(st, "is_reminder_enabled")
            val idx9 = i_2.i(st, "is_fajr_reminder_enabled")
            val idx10 = i_2.i(st, "is_dhuhr_reminder_enabled")
            val idx11 = i_2.i(st, "is_asr_reminder_enabled")
            val idx12 = i_2.i(st, "is_maghrib_reminder_enabled")
            val idx13 = i_2.i(st, "is_isha_reminder_enabled")
            val idx14 = i_2.i(st, "fajr_reminder_minutes")
            val idx15 = i_2.i(st, "dhuhr_reminder_minutes")
            val idx16 = i_2.i(st, "asr_reminder_minutes")
            val idx17 = i_2.i(st, "maghrib_reminder_minutes")
            val idx18 = i_2.i(st, "isha_reminder_minutes")
            val idx19 = i_2.i(st, "start_page")
            val idx20 = i_2.i(st, "total_pages")
            val idx21 = i_2.i(st, "last_read_content_id")
            val idx22 = i_2.i(st, "end_date_millis")
            val idx23 = i_2.i(st, "is_active")
            val idx24 = i_2.i(st, "is_completed")
            val idx25 = i_2.i(st, "created_at")
            val result = ArrayList<TelralorEntity>()
            while (st.step()) {
                // id, start_date_millis, end_date_millis and created_at stay Long, while the other
                // numeric columns are narrowed to Int.
                val id = st.getLong(idx0)
                val name = st.getText(idx1)
                val telralorType = st.getText(idx2)
                val fromValue = st.getLong(idx3).toInt()
                val toValue = st.getLong(idx4).toInt()
                val perDay = st.getLong(idx5).toInt()
                val currentProgress = st.getLong(idx6).toInt()
                val startDateMillis = st.getLong(idx7)
                // Flags are stored as integers and become true when their low 32 bits are
                // non-zero, so 1 gives true and 0 gives false.
                val reminderEnabled = st.getLong(idx8).toInt() != 0
                val fajrReminderEnabled = st.getLong(idx9).toInt() != 0
                val dhuhrReminderEnabled = st.getLong(idx10).toInt() != 0
                val asrReminderEnabled = st.getLong(idx11).toInt() != 0
                val maghribReminderEnabled = st.getLong(idx12).toInt() != 0
                val ishaReminderEnabled = st.getLong(idx13).toInt() != 0
                val fajrMinutes = st.getLong(idx14).toInt()
                val dhuhrMinutes = st.getLong(idx15).toInt()
                val asrMinutes = st.getLong(idx16).toInt()
                val maghribMinutes = st.getLong(idx17).toInt()
                val ishaMinutes = st.getLong(idx18).toInt()
                val startPage = st.getLong(idx19).toInt()
                val totalPages = st.getLong(idx20).toInt()
                val lastReadContentId = st.getLong(idx21).toInt()
                val endDateMillis = st.getLong(idx22)
                val active = st.getLong(idx23).toInt() != 0
                val completed = st.getLong(idx24).toInt() != 0
                val createdAt = st.getLong(idx25)
                // The TelralorEntity arguments are positional and grouped by type, not in column
                // order. Reordering them may still compile if the types line up, while silently
                // swapping fields.
                val item = TelralorEntity(
                    id, name, telralorType, fromValue, toValue, perDay, currentProgress, startDateMillis,
                    reminderEnabled, fajrReminderEnabled, dhuhrReminderEnabled, asrReminderEnabled,
                    maghribReminderEnabled, ishaReminderEnabled, fajrMinutes, dhuhrMinutes, asrMinutes,
                    maghribMinutes, ishaMinutes, startPage, totalPages, lastReadContentId, endDateMillis,
                    active, completed, createdAt
                )
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Uses the same column mapping as loadKhatms, still newest created_at first. The query keeps
     * only rows with is_active = 1 and is_completed = 0, so every returned entity has active true
     * and completed false.
     */
    private fun loadActiveKhatms(p: Any?): Any? {
        val connection = p as SQLiteConnection
        // The filter compares against the literal integers 1 and 0, so only rows storing exactly
        // those values qualify.
        val st = connection.prepare("SELECT * FROM telralor WHERE is_active = 1 AND is_completed = 0 ORDER BY created_at DESC")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "name")
            val idx2 = i_2.i(st, "telralor_type")
            val idx3 = i_2.i(st, "from_value")
            val idx4 = i_2.i(st, "to_value")
            val idx5 = i_2.i(st, "per_day")
            val idx6 = i_2.i(st, "current_progress")
            val idx7 = i_2.i(st, "start_date_millis")
            val idx8 = i_2.i(st, "is_reminder_enabled")
            val idx9 = i_2.i(st, "is_fajr_reminder_enabled")
            val idx10 = i_2.i(st, "is_dhuhr_reminder_enabled")
            val idx11 = i_2.i(st, "is_asr_reminder_enabled")
            val idx12 = i_2.i(st, "is_maghrib_reminder_enabled")
            val idx13 = i_2.i(st, "is_isha_reminder_enabled")
            val idx14 = i_2.i(st, "fajr_reminder_minutes")
            val idx15 = i_2.i(st, "dhuhr_reminder_minutes")
            val idx16 = i_2.i(st, "asr_reminder_minutes")
            val idx17 = i_2.i(st, "maghrib_reminder_minutes")
            val idx18 = i_2.i(st, "isha_reminder_minutes")
            val idx19 = i_2.i(st, "start_page")
            val idx20 = i_2.i(st, "total_pages")
            val idx21 = i_2.i(st, "last_read_content_id")
            val idx22 = i_2.i(st, "end_date_millis")
            val idx23 = i_2.i(st, "is_active")
            val idx24 = i_2.i(st, "is_completed")
            val idx25 = i_2.i(st, "created_at")
            val result = ArrayList<TelralorEntity>()
            while (st.step()) {
                val id = st.getLong(idx0)
                val name = st.getText(idx1)
                val telralorType = st.getText(idx2)
                val fromValue = st.getLong(idx3).toInt()
                val toValue = st.getLong(idx4).toInt()
                val perDay = st.getLong(idx5).toInt()
                val currentProgress = st.getLong(idx6).toInt()
                val startDateMillis = st.getLong(idx7)
                val reminderEnabled = st.getLong(idx8).toInt() != 0
                val fajrReminderEnabled = st.getLong(idx9).toInt() != 0
                val dhuhrReminderEnabled = st.getLong(idx10).toInt() != 0
                val asrReminderEnabled = st.getLong(idx11).toInt() != 0
                val maghribReminderEnabled = st.getLong(idx12).toInt() != 0
                val ishaReminderEnabled = st.getLong(idx13).toInt() != 0
                val fajrMinutes = st.getLong(idx14).toInt()
                val dhuhrMinutes = st.getLong(idx15).toInt()
                val asrMinutes = st.getLong(idx16).toInt()
                val maghribMinutes = st.getLong(idx17).toInt()
                val ishaMinutes = st.getLong(idx18).toInt()
                val startPage = st.getLong(idx19).toInt()
                val totalPages = st.getLong(idx20).toInt()
                val lastReadContentId = st.getLong(idx21).toInt()
                val endDateMillis = st.getLong(idx22)
                val active = st.getLong(idx23).toInt() != 0
                val completed = st.getLong(idx24).toInt() != 0
                val createdAt = st.getLong(idx25)
                // The arguments must stay in step with the TelralorEntity call in loadKhatms.
                val item = TelralorEntity(
                    id, name, telralorType, fromValue, toValue, perDay, currentProgress, startDateMillis,
                    reminderEnabled, fajrReminderEnabled, dhuhrReminderEnabled, asrReminderEnabled,
                    maghribReminderEnabled, ishaReminderEnabled, fajrMinutes, dhuhrMinutes, asrMinutes,
                    maghribMinutes, ishaMinutes, startPage, totalPages, lastReadContentId, endDateMillis,
                    active, completed, createdAt
                )
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Returns every location_countries row as a LocationCountryEntity of id and name, with no
     * ORDER BY.
     */
    private fun loadCountries(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM location_countries")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "name")
            val result = ArrayList<LocationCountryEntity>()
            while (st.step()) {
                val id = st.getLong(idx0).toInt()
                val name = st.getText(idx1)
                val item = LocationCountryEntity(id, name)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Selects only root items (parentId IS NULL), so parentId is null in every returned
     * MostUsedListEntity even though it is read through an isNull check.
     */
    private fun loadMostUsedRootItems(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM most_used_list_items WHERE parentId IS NULL")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "title")
            val idx2 = i_2.i(st, "subtitle")
            val idx3 = i_2.i(st, "icon")
            val idx4 = i_2.i(st, "image")
            val idx5 = i_2.i(st, "uuid")
            val idx6 = i_2.i(st, "parentId")
            val idx7 = i_2.i(st, "chapterId")
            val result = ArrayList<MostUsedListEntity>()
            while (st.step()) {
                val id = st.getLong(idx0).toInt()
                val title = st.getText(idx1)
                // subtitle, icon, image, uuid and chapterId may be NULL and map to Kotlin null; id
                // and title are read without that check.
                val subtitle = if (st.isNull(idx2)) null else st.getText(idx2)
                val icon = if (st.isNull(idx3)) null else st.getText(idx3)
                val image = if (st.isNull(idx4)) null else st.getText(idx4)
                val uuid = if (st.isNull(idx5)) null else st.getText(idx5)
                val parentId = if (st.isNull(idx6)) null else st.getLong(idx6).toInt()
                val chapterId = if (st.isNull(idx7)) null else st.getLong(idx7).toInt()
                val item = MostUsedListEntity(id, title, subtitle, icon, image, uuid, parentId, chapterId)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Returns each distinct juz of quran_segments once, e.g. segments in juz 1, 1, 2 give [1, 2].
     * With no ORDER BY, the order is whatever SQLite yields.
     */
    private fun loadJuzNumbers(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT juz FROM quran_segments GROUP BY juz")
        try {
            val result = ArrayList<Int>()
            while (st.step()) {
                result.add(st.getLong(0).toInt())
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Returns every theme row as a ThemeEntity, sorted by the `order` column, with order narrowed
     * from double to Float.
     */
    private fun loadThemes(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM theme ORDER BY `order`")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "name")
            val idx2 = i_2.i(st, "price")
            val idx3 = i_2.i(st, "sponsoredPrice")
            val idx4 = i_2.i(st, "productId")
            val idx5 = i_2.i(st, "sponsoredProductId")
            val idx6 = i_2.i(st, "thumbnail")
            val idx7 = i_2.i(st, "screenshots")
            val idx8 = i_2.i(st, "lightColors")
            val idx9 = i_2.i(st, "darkColors")
            val idx10 = i_2.i(st, "label")
            val idx11 = i_2.i(st, "discount")
            val idx12 = i_2.i(st, "order")
            val result = ArrayList<ThemeEntity>()
            while (st.step()) {
                val id = st.getLong(idx0).toInt()
                val name = st.getText(idx1)
                val price = st.getLong(idx2).toInt()
                val sponsoredPrice = st.getLong(idx3).toInt()
                val productId = st.getText(idx4)
                val sponsoredProductId = st.getText(idx5)
                val thumbnail = st.getText(idx6)
                val screenshots = st.getText(idx7)
                val lightColors = st.getText(idx8)
                val darkColors = st.getText(idx9)
                // label is the only column here checked for NULL; the other text columns go
                // straight to getText.
                val label = if (st.isNull(idx10)) null else st.getText(idx10)
                val discount = st.getLong(idx11).toInt()
                val order = st.getDouble(idx12).toFloat()
                // ThemeEntity takes these 13 arguments by position. A reorder that still matches
                // the types would compile while silently swapping fields such as price and
                // sponsoredPrice, or productId and sponsoredProductId.
                val item = ThemeEntity(
                    id, name, price, sponsoredPrice, productId, sponsoredProductId, thumbnail,
                    screenshots, lightColors, darkColors, label, discount, order
                )
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }

    /**
     * Returns every adhan_audios row as an AdhanAudioEntity, with duration narrowed to Int and
     * order to Float. The query has no ORDER BY.
     */
    private fun loadAdhanAudios(p: Any?): Any? {
        val connection = p as SQLiteConnection
        val st = connection.prepare("SELECT * FROM adhan_audios")
        try {
            val idx0 = i_2.i(st, "id")
            val idx1 = i_2.i(st, "name")
            val idx2 = i_2.i(st, "path")
            val idx3 = i_2.i(st, "duration")
            val idx4 = i_2.i(st, "order")
            val idx5 = i_2.i(st, "type")
            val result = ArrayList<AdhanAudioEntity>()
            while (st.step()) {
                val id = st.getLong(idx0).toInt()
                val name = st.getText(idx1)
                val path = st.getText(idx2)
                val duration = st.getLong(idx3).toInt()
                val order = st.getDouble(idx4).toFloat()
                val type = st.getText(idx5)
                val item = AdhanAudioEntity(id, name, path, duration, order, type)
                result.add(item)
            }
            return result
        } finally {
            st.close()
        }
    }
}
