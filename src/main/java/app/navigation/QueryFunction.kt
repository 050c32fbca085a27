/*
 * Bundles a dozen operations behind one function object, where the selector fixed at construction
 * picks the branch that invoke runs with the stored argument string. Selector 0 compares a string
 * with the argument, selectors 1, 2 and 4 apply calls to a receiver passed in, and selector 3
 * combines two strings. Every other selector treats the input as an open SQLite connection and
 * runs one query with the argument bound. Each query branch prepares a statement, binds
 * parameters, resolves column indexes by name and then maps rows into entities, and use closes the
 * statement whether mapping succeeds or throws. The secondary constructor fixes the selector at
 * 10, the search data version lookup.
 */
package app.navigation

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.book.model.AdhanAudioEntity
import app.book.model.BookChapterEntity
import app.book.model.BookChapterWithChildrenSize
import app.book.model.SearchDataVersionEntity
import app.book.model.DistrictWithDetailDataModel
import app.content.ContentType2
import app.converter.ContentTypeParser
import app.data.dao.SearchDataVersionDaoImpl
import c3.u_2
import c3.x_2

/**
 * The selector is never range-checked: any value outside 0 to 10, negative ones included, falls
 * through to the adhan audio list query. If p1 has the wrong type for the chosen branch, the cast
 * fails with an exception instead of returning a value.
 */
class QueryFunction(
    val argument: String,
    val selector: Int
) : (Any?) -> Any? {

    // Builds the search data version query function.
    constructor(argument: String, dao: SearchDataVersionDaoImpl) : this(argument, 10)

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // This is plain string equality, but a p1 that is not a String, null included, throws
            // on the cast instead of yielding false.
            0 -> ((p1 as String) == argument)
            // Applies u_2.b with the argument and then u_2.d with a fixed 5 to the same receiver,
            // and returns Unit, so callers see only the side effects on the receiver.
            1 -> {
                val receiver = p1 as x_2
                u_2.b(receiver, argument)
                u_2.d(receiver, 5)
                Unit
            }
            // Calls u_2.c with the argument first and then a call on the receiver itself with a
            // zero float, and the result is Unit.
            2 -> {
                val receiver = p1 as x_2
                u_2.c(receiver, argument)
                receiver.b(c3.s_2.t, 0.0f)
                Unit
            }
            // The result starts as the argument.
            3 -> {
                val text = p1 as String
                var result = argument
                // When cl.p_2.H0 accepts the text, the longer of argument and text is kept and a
                // tie goes to text; for example, argument "abc" and text "xyz" yield "xyz".
                // Otherwise the result comes from kotlin.jvm.internal.k.F applied to argument and
                // text.
                if (cl.p_2.H0(text)) {
                    if (text.length >= result.length) {
                        result = text
                    }
                } else {
                    result = kotlin.jvm.internal.k.F(result, text)
                }
                result
            }
            4 -> {
                val receiver = p1 as x_2
                // Here the receiver call runs before u_2.c, which is the reverse of the order in
                // selector 2.
                receiver.b(c3.s_2.j, c3.f_2.a(1))
                u_2.c(receiver, argument)
                Unit
            }
            // Fetches one adhan audio of the given type whose path starts with asset. SQLite's
            // LIKE ignores ASCII case by default, so a path starting with ASSET also matches.
            5 -> (p1 as SQLiteConnection).prepare(
                "SELECT * FROM adhan_audios WHERE path LIKE 'asset%' " +
                    "and type=?"
            ).use { stmt ->
                stmt.bindText(1, argument)
                // Column indexes are resolved by name once, before any row is stepped, so a result
                // lacking one of these columns fails here. The same pattern repeats in every query
                // branch below.
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfPath = getColumnIndexOrThrow(stmt, "path")
                val _columnIndexOfDuration = getColumnIndexOrThrow(stmt, "duration")
                val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
                val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                val _result: AdhanAudioEntity
                // Only the first matching row is read and any others are ignored; with no ORDER
                // BY, SQLite decides which row comes first.
                if (stmt.step()) {
                    val _tmpId: Int
                    // Integer columns are read as Long and narrowed with toInt, so a stored value
                    // outside the Int range wraps instead of failing.
                    _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = stmt.getText(_columnIndexOfName)
                    val _tmpPath: String
                    _tmpPath = stmt.getText(_columnIndexOfPath)
                    val _tmpDuration: Int
                    _tmpDuration = stmt.getLong(_columnIndexOfDuration).toInt()
                    val _tmpOrder: Float
                    // order is read as a double and narrowed to Float, which keeps only about
                    // seven significant digits.
                    _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                    val _tmpType: String
                    _tmpType = stmt.getText(_columnIndexOfType)
                    _result = AdhanAudioEntity(_tmpId,_tmpName,_tmpPath,_tmpDuration,_tmpOrder,_tmpType)
                } else {
                    // An empty result throws IllegalStateException through error, so callers get a
                    // failure, not null, when no asset audio of this type exists.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.AdhanAudioEntity'.")
                }
                _result
            }
            // Returns every adhan audio of the given type in the order SQLite yields them, and no
            // match gives an empty list instead of an exception.
            6 -> (p1 as SQLiteConnection).prepare("SELECT * FROM adhan_audios WHERE type =?")
                    .use { stmt ->
                        stmt.bindText(1, argument)
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                        val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                        val _columnIndexOfPath = getColumnIndexOrThrow(stmt, "path")
                        val _columnIndexOfDuration = getColumnIndexOrThrow(stmt, "duration")
                        val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
                        val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                        val _result: MutableList<AdhanAudioEntity> = mutableListOf()
                        while (stmt.step()) {
                            val _item: AdhanAudioEntity
                            val _tmpId: Int
                            _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                            val _tmpName: String
                            _tmpName = stmt.getText(_columnIndexOfName)
                            val _tmpPath: String
                            _tmpPath = stmt.getText(_columnIndexOfPath)
                            val _tmpDuration: Int
                            _tmpDuration = stmt.getLong(_columnIndexOfDuration).toInt()
                            val _tmpOrder: Float
                            _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                            val _tmpType: String
                            _tmpType = stmt.getText(_columnIndexOfType)
                            _item = AdhanAudioEntity(_tmpId,_tmpName,_tmpPath,_tmpDuration,_tmpOrder,_tmpType)
                            _result.add(_item)
                        }
                        _result
                    }
            // Lists chapters whose book_id differs from the bound constant and whose name contains
            // the argument, each paired with its count of direct child chapters. The self join is
            // a LEFT JOIN, so a chapter without children still appears with a count of 0, because
            // count skips the NULL child ids. GROUP BY keeps one row per chapter, sorted by order.
            7 -> (p1 as SQLiteConnection).prepare(
                "\n            SELECT book_chapters.*, count(child_chapter.id) AS childrenSize" +
                    "\n            FROM book_chapters " +
                    "\n                LEFT JOIN book_chapters child_chapter ON child_chapter.parent_chapter_id = book_chapters.id" +
                    "\n            WHERE book_chapters.book_id != ? AND book_chapters.name LIKE '%' || ? || '%'" +
                    "\n            GROUP BY book_chapters.id" +
                    "\n            ORDER BY book_chapters.`order`" +
                    "\n        ",
            ).use { stmt ->
                var _argIndex = 1
                // Parameter 1 is always bound to 2 whatever argument was given, and only the name
                // filter follows the argument.
                stmt.bindLong(_argIndex, 2L)
                _argIndex = 2
                // The argument sits inside LIKE '%' || ? || '%', so any % or _ in it acts as a
                // wildcard, and an empty argument matches every name.
                stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
                val _columnIndexOfParentChapterId =
                    getColumnIndexOrThrow(stmt, "parent_chapter_id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
                val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
                val _columnIndexOfStartContentId = getColumnIndexOrThrow(stmt, "start_content_id")
                val _columnIndexOfChildrenSize = getColumnIndexOrThrow(stmt, "childrenSize")
                val _result: MutableList<BookChapterWithChildrenSize> = mutableListOf()
                while (stmt.step()) {
                    val _item: BookChapterWithChildrenSize
                    val _tmpChildrenSize: Int
                    // childrenSize comes from the aggregate, not from a book_chapters column, so
                    // it is wrapped alongside the chapter entity instead of inside it.
                    _tmpChildrenSize = stmt.getLong(_columnIndexOfChildrenSize).toInt()
                    val _tmpId: Int
                    _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpBookId: Int
                    _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                    // parent_chapter_id, description and start_content_id may hold NULL, so each
                    // is tested with isNull before it is read, which maps a NULL to a Kotlin null.
                    val _tmpParentChapterId: Int?
                    if (stmt.isNull(_columnIndexOfParentChapterId)) {
                        _tmpParentChapterId = null
                    } else {
                        _tmpParentChapterId = stmt.getLong(_columnIndexOfParentChapterId).toInt()
                    }
                    val _tmpName: String
                    _tmpName = stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpOrder: Float
                    _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                    val _tmpStartContentId: Int?
                    if (stmt.isNull(_columnIndexOfStartContentId)) {
                        _tmpStartContentId = null
                    } else {
                        _tmpStartContentId = stmt.getLong(_columnIndexOfStartContentId).toInt()
                    }
                    // BookChapterEntity takes its arguments positionally in this order, so a
                    // change to its constructor must be mirrored here and in selector 8.
                    val _tmpBookChapter: BookChapterEntity = BookChapterEntity(_tmpId,_tmpBookId,_tmpParentChapterId,_tmpName,_tmpDescription,_tmpOrder,_tmpStartContentId)
                    _item = BookChapterWithChildrenSize(_tmpBookChapter,_tmpChildrenSize)
                    _result.add(_item)
                }
                _result
            }
            // Unlike selector 7, this branch keeps only top-level chapters (parent_chapter_id IS
            // NULL) whose book_id equals the bound constant. Its childrenSize counts linked
            // book_contents rows, not child chapters, and a chapter with no contents still appears
            // with 0 through the LEFT JOIN.
            8 -> (p1 as SQLiteConnection).prepare(
                "\n            SELECT book_chapters.*, count(content.id) AS childrenSize" +
                    "\n            FROM book_chapters LEFT JOIN book_contents content ON content.book_chapter_id = book_chapters.id" +
                    "\n            WHERE book_chapters.book_id = ? " +
                    "\n                AND book_chapters.parent_chapter_id IS NULL" +
                    "\n                AND book_chapters.name LIKE '%' || ? || '%'" +
                    "\n            GROUP BY book_chapters.id" +
                    "\n            ORDER BY book_chapters.`order`" +
                    "\n        ",
            ).use { stmt ->
                var _argIndex = 1
                // This is again fixed at 2, so every call targets the same book id and only the
                // name filter varies.
                stmt.bindLong(_argIndex, 2L)
                _argIndex = 2
                stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(stmt, "book_id")
                val _columnIndexOfParentChapterId =
                    getColumnIndexOrThrow(stmt, "parent_chapter_id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
                val _columnIndexOfOrder = getColumnIndexOrThrow(stmt, "order")
                val _columnIndexOfStartContentId = getColumnIndexOrThrow(stmt, "start_content_id")
                val _columnIndexOfChildrenSize = getColumnIndexOrThrow(stmt, "childrenSize")
                val _result: MutableList<BookChapterWithChildrenSize> = mutableListOf()
                while (stmt.step()) {
                    val _item: BookChapterWithChildrenSize
                    val _tmpChildrenSize: Int
                    _tmpChildrenSize = stmt.getLong(_columnIndexOfChildrenSize).toInt()
                    val _tmpId: Int
                    _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpBookId: Int
                    _tmpBookId = stmt.getLong(_columnIndexOfBookId).toInt()
                    val _tmpParentChapterId: Int?
                    if (stmt.isNull(_columnIndexOfParentChapterId)) {
                        _tmpParentChapterId = null
                    } else {
                        _tmpParentChapterId = stmt.getLong(_columnIndexOfParentChapterId).toInt()
                    }
                    val _tmpName: String
                    _tmpName = stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpOrder: Float
                    _tmpOrder = stmt.getDouble(_columnIndexOfOrder).toFloat()
                    val _tmpStartContentId: Int?
                    if (stmt.isNull(_columnIndexOfStartContentId)) {
                        _tmpStartContentId = null
                    } else {
                        _tmpStartContentId = stmt.getLong(_columnIndexOfStartContentId).toInt()
                    }
                    val _tmpBookChapter: BookChapterEntity = BookChapterEntity(_tmpId,_tmpBookId,_tmpParentChapterId,_tmpName,_tmpDescription,_tmpOrder,_tmpStartContentId)
                    _item = BookChapterWithChildrenSize(_tmpBookChapter,_tmpChildrenSize)
                    _result.add(_item)
                }
                _result
            }
            // Finds districts whose name contains the argument and attaches their state and
            // country names. The joined subqueries rename their columns to city_id, state_id,
            // state_name and country_name, so the bare name in WHERE and ORDER BY can only mean
            // the district's own name. Because these are inner joins, a district whose city, state
            // or country row is missing is left out.
            9 -> (p1 as SQLiteConnection).prepare(
                "SELECT * FROM location_districts " +
                    "\n\t        INNER JOIN (SELECT id AS city_id, state_id FROM location_cities) AS location_city " +
                    "\n\t        \tON location_districts.city_id = location_city.city_id" +
                    "\n            INNER JOIN (SELECT id AS state_id, country_id, name AS state_name FROM location_states) AS location_state " +
                    "\n\t\t        ON location_city.state_id = location_state.state_id" +
                    "\n\t        INNER JOIN (SELECT id AS country_id, name AS country_name FROM location_countries) AS location_country " +
                    "\n\t\t        ON location_state.country_id = location_country.country_id" +
                    "\n            WHERE name LIKE '%' || ? || '%' ORDER BY name"
            ).use { stmt ->
                stmt.bindText(1, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                // SELECT * yields city_id from both the district and the city subquery, but the
                // join condition makes the two equal, so whichever index is found gives the same
                // value.
                val _columnIndexOfCityId = getColumnIndexOrThrow(stmt, "city_id")
                val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                val _columnIndexOfLatitude = getColumnIndexOrThrow(stmt, "latitude")
                val _columnIndexOfLongitude = getColumnIndexOrThrow(stmt, "longitude")
                val _columnIndexOfStateName = getColumnIndexOrThrow(stmt, "state_name")
                val _columnIndexOfCountryName = getColumnIndexOrThrow(stmt, "country_name")
                val _result: MutableList<DistrictWithDetailDataModel> = mutableListOf()
                while (stmt.step()) {
                    val _item: DistrictWithDetailDataModel
                    val _tmpId: Int
                    _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpCityId: Int
                    _tmpCityId = stmt.getLong(_columnIndexOfCityId).toInt()
                    val _tmpName: String
                    _tmpName = stmt.getText(_columnIndexOfName)
                    val _tmpLatitude: Double
                    // Latitude and longitude are read at full double precision, with no narrowing.
                    _tmpLatitude = stmt.getDouble(_columnIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = stmt.getDouble(_columnIndexOfLongitude)
                    val _tmpStateName: String
                    _tmpStateName = stmt.getText(_columnIndexOfStateName)
                    val _tmpCountryName: String
                    _tmpCountryName = stmt.getText(_columnIndexOfCountryName)
                    // The model takes the state and country names before the coordinates, which
                    // differs from the order they are read above.
                    _item = DistrictWithDetailDataModel(_tmpId,_tmpCityId,_tmpName,_tmpStateName,_tmpCountryName,_tmpLatitude,_tmpLongitude)
                    _result.add(_item)
                }
                _result
            }
            // Collects the search data version rows for the given data_key into a list, so zero or
            // several matches are returned as they come instead of throwing.
            10 -> (p1 as SQLiteConnection).prepare(
                "SELECT * FROM search_data_version WHERE data_key = ?",
            ).use { _stmt ->
                _stmt.bindText(1, argument)
                val _columnIndexOfDataKey: Int = getColumnIndexOrThrow(_stmt, "data_key")
                val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfNormalizationlogicversion: Int = getColumnIndexOrThrow(_stmt, "normalizationLogicVersion")
                val _result: MutableList<SearchDataVersionEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SearchDataVersionEntity
                    val _tmpDataKey: String
                    _tmpDataKey = _stmt.getText(_columnIndexOfDataKey)
                    val _tmpContentType: ContentType2
                    // content_type is stored as text and converted to ContentType2 by
                    // ContentTypeParser, so how an unknown string is handled depends on that
                    // parser.
                    _tmpContentType = ContentTypeParser.__ContentType2_stringToEnum(_stmt.getText(_columnIndexOfContentType))
                    val _tmpVersion: Long
                    // version stays a full Long, unlike the other integer columns here, while
                    // normalizationLogicVersion is narrowed to Int.
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                    val _tmpNormalizationLogicVersion: Int
                    _tmpNormalizationLogicVersion = _stmt.getLong(_columnIndexOfNormalizationlogicversion).toInt()
                    _item = SearchDataVersionEntity(_tmpDataKey,_tmpContentType,_tmpVersion,_tmpNormalizationLogicVersion)
                    _result.add(_item)
                }
                _result
            }
            else -> (p1 as SQLiteConnection).prepare("SELECT * FROM adhan_audios WHERE type = ?")
                .use { _stmt ->
                    var _argIndex: Int = 1
                    // This default branch runs the same adhan audio query as selector 6 and builds
                    // the same list, so selector 6 and every unmatched selector behave alike. An
                    // empty match again gives an empty list.
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _result: MutableList<AdhanAudioEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: AdhanAudioEntity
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
                        _item = AdhanAudioEntity(_tmpId,_tmpName,_tmpPath,_tmpDuration,_tmpOrder,_tmpType)
                        _result.add(_item)
                    }
                    _result
                }
        }
    }
}
