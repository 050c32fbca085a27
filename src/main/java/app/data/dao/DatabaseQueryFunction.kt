/*
 * Runs one of eleven fixed SQL statements on a SQLite connection and turns the result into a
 * scalar, an entity, a list or Unit. The statement is chosen by queryType, and its single integer
 * parameter comes from argument. Both are fixed at construction, so each instance always runs the
 * same query. invoke casts the connection, prepares the statement, binds the argument, steps
 * through the rows and maps them. The statement is closed when the branch ends. Each branch
 * returns a different type, so the caller must cast the Any? result to match the queryType it
 * chose.
 */
package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.book.model.AdhanAudioEntity
import app.book.model.BookContentEntity
import app.book.model.QuranContentDetailEntity
import app.book.model.RecentSearchEntity
import app.book.model.ThemeEntity

/**
 * Runs one of several DAO queries on a connection; [queryType] selects the query and [argument] is its bound value.
 */
class DatabaseQueryFunction(@JvmField val argument: Int, @JvmField val queryType: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on the branch. Branches 0 and 4 return Int, 1 and 2 return
     * List<BookContentEntity>, 3 returns QuranContentDetailEntity, 5 and 8 return Unit, 6 returns
     * List<RecentSearchEntity>, 7 returns ThemeEntity, 9 returns AdhanAudioEntity?, and all others
     * return Int?.
     */
    override fun invoke(connection: Any?): Any? {
        // The connection is typed Any? to fit Function1. A null or any non-SQLiteConnection value
        // makes this cast throw before any SQL runs.
        val db = connection as SQLiteConnection
        // Any queryType outside 0 to 9, including negative values, falls through to the else
        // branch, which looks up a chapter's selected reciter.
        return when (queryType) {
            0 -> {
                val bookContentId = argument
                val sql =
                    """
                    SELECT hizb FROM quran_segments WHERE book_content_id = ?
                    """.trimIndent()
                // use closes the prepared statement when the block ends, including when a read
                // inside it throws; every branch follows this pattern.
                db.prepare(sql).use { st ->
                    st.bindLong(1, bookContentId.toLong())
                    // Only the first matching row is read. When no segment has this
                    // book_content_id the result is 0, not null, so a missing row and a stored
                    // hizb of 0 look the same to the caller.
                    if (st.step()) st.getLong(0).toInt() else 0
                }
            }
            1 -> {
                val hizbNumber = argument
                // Rows are sorted by segment order, not content order. quran_segments.order is
                // aliased to sort_order so it can drive ORDER BY without clashing with the order
                // column from book_contents.
                val _sql =
                    "SELECT book_contents.*, quran_segments.`order` as sort_order\n\t\t        from quran_segments\n" +
                        "                INNER JOIN book_contents ON book_content_id = book_contents.id\n" +
                        "\t\t        WHERE hizb = ? ORDER BY sort_order"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, hizbNumber.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfBookChapterId = getColumnIndexOrThrow(_stmt, "book_chapter_id")
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    // Because the segment column is renamed sort_order, "order" can only resolve
                    // to book_contents.order. Each entity therefore carries the content's own
                    // order, while the list is sorted by the segment's.
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _result = mutableListOf<BookContentEntity>()
                    // Each joined row becomes one entity, so a hizb with no segments yields an
                    // empty list rather than an error.
                    while (_stmt.step()) {
                        val _item: BookContentEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpBookChapterId: Int
                        _tmpBookChapterId = _stmt.getLong(_columnIndexOfBookChapterId).toInt()
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpOrder: Float
                        _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
                        _item =
                            BookContentEntity(
                                id = _tmpId,
                                chapterId = _tmpBookChapterId,
                                text = _tmpText,
                                order = _tmpOrder,
                            )
                        _result.add(_item)
                    }
                    _result
                }
            }
            2 -> {
                val juzNumber = argument
                // This is the same join and mapping as branch 1, filtered on juz instead of hizb.
                // Any change to column handling in one branch has to be mirrored in the other.
                val _sql =
                    "SELECT book_contents.*, quran_segments.`order` as sort_order\n\t\t        from quran_segments\n" +
                        "                INNER JOIN book_contents ON book_content_id = book_contents.id\n" +
                        "\t\t        WHERE juz = ? ORDER BY sort_order"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, juzNumber.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfBookChapterId = getColumnIndexOrThrow(_stmt, "book_chapter_id")
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _result = mutableListOf<BookContentEntity>()
                    while (_stmt.step()) {
                        val _item: BookContentEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpBookChapterId: Int
                        _tmpBookChapterId = _stmt.getLong(_columnIndexOfBookChapterId).toInt()
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpOrder: Float
                        _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
                        _item =
                            BookContentEntity(
                                id = _tmpId,
                                chapterId = _tmpBookChapterId,
                                text = _tmpText,
                                order = _tmpOrder,
                            )
                        _result.add(_item)
                    }
                    _result
                }
            }
            3 -> {
                val pageInQuran = argument
                // The scalar subquery yields its first row, which after ORDER BY is the smallest
                // order in the same juz. order_in_juz is therefore the row's offset from the start
                // of its juz: if a juz starts at order 100, a segment at order 105 gives 5.
                val _sql =
                    "SELECT juz AS juz_no, (quran_segments.`order` - (SELECT `order` FROM quran_segments AS juzs  WHERE juzs.juz =quran_segments.juz ORDER BY `order` )) AS order_in_juz FROM quran_segments WHERE page = ? ORDER BY `order`"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, pageInQuran.toLong())
                    val _result: QuranContentDetailEntity
                    // Only the first segment on the page, in segment order, is used; later rows
                    // for the same page are ignored.
                    if (_stmt.step()) {
                        val _tmpJuzNo: Int
                        _tmpJuzNo = _stmt.getLong(0).toInt()
                        val _tmpOrderInJuz: Int
                        _tmpOrderInJuz = _stmt.getLong(1).toInt()
                        _result =
                            QuranContentDetailEntity(
                                juzNo = _tmpJuzNo,
                                orderInJuz = _tmpOrderInJuz,
                            )
                    } else {
                        // A page with no segments throws IllegalStateException instead of
                        // returning null, because the declared result is non-null.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.QuranContentDetailEntity'.")
                    }
                    _result
                }
            }
            4 -> {
                val page = argument
                // OFFSET picks the chapter at that zero-based position among the chapters with
                // book_id 2, sorted by order. An argument of 0 gives the first chapter and 3 gives
                // the fourth.
                val sql =
                    """
                    SELECT id from book_chapters where book_id=2 ORDER BY `order` LIMIT 1 OFFSET ? 
                    """.trimIndent()
                db.prepare(sql).use { st ->
                    st.bindLong(1, page.toLong())
                    // An offset past the last chapter yields no row, so the result is 0.
                    if (st.step()) st.getLong(0).toInt() else 0
                }
            }
            5 -> {
                val bookId = argument
                // This removes every recent search for the given book; a book with none leaves the
                // table unchanged.
                val _sql = "DELETE FROM recent_searches WHERE book_id = ?"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, bookId.toLong())
                    // step() executes the DELETE. Its Boolean is discarded because a DELETE
                    // produces no result rows.
                    _stmt.step()
                }
                // Unit is returned explicitly so this branch still supplies a value to the when
                // expression.
                Unit
            }
            6 -> {
                val bookId = argument
                // Searches come back newest first, capped by the second placeholder.
                val sql =
                    "\n        SELECT * FROM recent_searches\n        WHERE book_id = ?\n" +
                        "        ORDER BY searched_at DESC\n        LIMIT ?\n        "
                db.prepare(sql).use { st ->
                    st.bindLong(1, bookId.toLong())
                    // The limit is bound as 10 rather than taken from argument, so at most ten
                    // searches are returned for a book.
                    st.bindLong(2, 10)

                    val bookIdIdx = getColumnIndexOrThrow(st, "book_id")
                    val queryIdx = getColumnIndexOrThrow(st, "search_query")
                    val searchedAtIdx = getColumnIndexOrThrow(st, "searched_at")
                    val result = mutableListOf<RecentSearchEntity>()
                    // Rows map one-to-one to RecentSearchEntity; only book_id, search_query and
                    // searched_at are read.
                    while (st.step()) {
                        result.add(
                            RecentSearchEntity(
                                bookId = st.getLong(bookIdIdx).toInt(),
                                query = st.getText(queryIdx),
                                searchedAt = st.getLong(searchedAtIdx),
                            ),
                        )
                    }
                    result
                }
            }
            7 -> {
                val themeId = argument
                val _sql = "SELECT * FROM theme WHERE id = ?"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, themeId.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                    val _columnIndexOfSponsoredPrice = getColumnIndexOrThrow(_stmt, "sponsoredPrice")
                    val _columnIndexOfProductId = getColumnIndexOrThrow(_stmt, "productId")
                    val _columnIndexOfSponsoredProductId = getColumnIndexOrThrow(_stmt, "sponsoredProductId")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfScreenshots = getColumnIndexOrThrow(_stmt, "screenshots")
                    val _columnIndexOfLightColors = getColumnIndexOrThrow(_stmt, "lightColors")
                    val _columnIndexOfDarkColors = getColumnIndexOrThrow(_stmt, "darkColors")
                    val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt, "label")
                    val _columnIndexOfDiscount = getColumnIndexOrThrow(_stmt, "discount")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _result: ThemeEntity
                    // Only one row is read for the id. If none matches, the else branch throws.
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpPrice: Int
                        _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
                        val _tmpSponsoredPrice: Int
                        _tmpSponsoredPrice = _stmt.getLong(_columnIndexOfSponsoredPrice).toInt()
                        val _tmpProductId: String
                        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
                        val _tmpSponsoredProductId: String
                        _tmpSponsoredProductId = _stmt.getText(_columnIndexOfSponsoredProductId)
                        val _tmpThumbnail: String
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                        val _tmpScreenshots: String
                        _tmpScreenshots = _stmt.getText(_columnIndexOfScreenshots)
                        val _tmpLightColors: String
                        _tmpLightColors = _stmt.getText(_columnIndexOfLightColors)
                        val _tmpDarkColors: String
                        _tmpDarkColors = _stmt.getText(_columnIndexOfDarkColors)
                        // label is the only column here checked for NULL before reading; the other
                        // text columns are read directly with getText.
                        val _tmpLabel: String?
                        if (_stmt.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                        }
                        val _tmpDiscount: Int
                        _tmpDiscount = _stmt.getLong(_columnIndexOfDiscount).toInt()
                        val _tmpOrder: Float
                        _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
                        _result =
                            ThemeEntity(
                                id = _tmpId,
                                name = _tmpName,
                                price = _tmpPrice,
                                sponsoredPrice = _tmpSponsoredPrice,
                                productId = _tmpProductId,
                                sponsoredProductId = _tmpSponsoredProductId,
                                thumbnail = _tmpThumbnail,
                                screenshots = _tmpScreenshots,
                                lightColors = _tmpLightColors,
                                darkColors = _tmpDarkColors,
                                label = _tmpLabel,
                                discount = _tmpDiscount,
                                order = _tmpOrder,
                            )
                    } else {
                        // A missing theme id throws IllegalStateException. Branch 9, by contrast,
                        // returns null for a missing audio id.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.ThemeEntity'.")
                    }
                    _result
                }
            }
            8 -> {
                val audioId = argument
                val _sql = "DELETE FROM adhan_audios WHERE id = ?"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, audioId.toLong())
                    // As in branch 5, step() runs the DELETE and the branch yields Unit; an
                    // unknown id deletes nothing.
                    _stmt.step()
                }
                Unit
            }
            9 -> {
                val audioId = argument
                val _sql = "SELECT * FROM adhan_audios WHERE id = ?"
                db.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, audioId.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfPath = getColumnIndexOrThrow(_stmt, "path")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    // The result is nullable, so a missing audio id gives null instead of an
                    // exception.
                    val _result: AdhanAudioEntity?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpPath: String
                        _tmpPath = _stmt.getText(_columnIndexOfPath)
                        val _tmpDuration: Int
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpOrder: Float
                        _tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        _result =
                            AdhanAudioEntity(
                                id = _tmpId,
                                name = _tmpName,
                                path = _tmpPath,
                                duration = _tmpDuration,
                                order = _tmpOrder,
                                type = _tmpType,
                            )
                    } else {
                        _result = null
                    }
                    _result
                }
            }
            else -> {
                val chapterId = argument
                val sql =
                    "\n            SELECT selected_reciter_id\n            FROM book_chapter_reciter\n" +
                        "            WHERE book_chapter_id=?\n    "
                db.prepare(sql).use { st ->
                    st.bindLong(1, chapterId.toLong())
                    // The result is null both when the chapter has no row in book_chapter_reciter
                    // and when its selected_reciter_id is NULL. step() is checked first so isNull
                    // is only called when a row exists.
                    if (st.step() && !st.isNull(0)) st.getLong(0).toInt() else null
                }
            }
        }
    }
}
