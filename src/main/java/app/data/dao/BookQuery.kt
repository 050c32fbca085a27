/*
 * Runs one of sixteen SQL statements against a given connection, chosen by kind, with firstArg and
 * secondArg bound as its integer parameters. Each call to invoke prepares the statement, binds the
 * arguments, steps through the rows, maps each row into a model object and closes the statement in
 * a finally block, so a thrown error never leaves it open. Reads return a list, a single object or
 * a nullable object, and deletes return Unit. Several reads page through rows by id in chunks of
 * 1000, and several join the main translation table with the one in user_schema. The result is
 * typed Any?, so the caller must cast it to the type the chosen kind produces.
 */
package app.data.dao

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.book.model.BookChapterEntity
import app.book.model.BookChapterReciterTimingEntity
import app.book.model.BookContentEntity
import app.book.model.BookContentWithTranslation
import app.book.model.BookContentWithTranslationAndSegments
import app.book.model.BookTranslationContentsEntity
import app.content.FavoriteBookChapter
import app.content.FavoriteBookContent
import app.book.model.UserBookTranslationContentsEntity

/**
 * Implements a function from a connection to a result, so an instance can be passed wherever a
 * (SQLiteConnection) -> Any? is expected; one instance always runs the same statement with the
 * same two values.
 */
internal class BookQuery(
	public val firstArg: Int,
	public val secondArg: Int,
	private val kind: Int,
) : Function1<SQLiteConnection, Any?> {
	/**
	 * Every branch widens the Int arguments to Long for binding, so any Int is accepted. Integer
	 * columns read back with getLong are cut to Int by toInt, which keeps only the low 32 bits.
	 * Real columns read with getDouble are narrowed to Float.
	 */
	override fun invoke(connection: SQLiteConnection): Any? {
		when (kind) {
			// Pages the chapters of book firstArg by id: only rows with id above secondArg are
			// returned, at most 1000, in ascending id order. With ids 1 to 2500 and secondArg 0,
			// the first call returns 1 to 1000. Passing 1000 next returns 1001 to 2000, then
			// passing 2000 returns 2001 to 2500, and passing 2500 returns an empty list.
			0 -> {
				val _result = run {
					val _stmt = connection.prepare(
						" SELECT * FROM book_chapters WHERE book_id = ? AND id > ? ORDER BY id LIMIT 1000",
					)
					try {
						// Binding happens after prepare and before the first step; indexes start
						// at 1 and match the ? marks in the order they appear in the text.
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						// getColumnIndexOrThrow fails at once if a column is absent from the
						// result, so a mismatch with the book_chapters columns surfaces here
						// before any row is read.
						val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
						val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
						val _columnIndexOfParentChapterId: Int =
								getColumnIndexOrThrow(_stmt, "parent_chapter_id")
						val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
						val _columnIndexOfDescription: Int =
								getColumnIndexOrThrow(_stmt, "description")
						val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
						val _columnIndexOfStartContentId: Int =
								getColumnIndexOrThrow(_stmt, "start_content_id")
						val _result: MutableList<BookChapterEntity> = ArrayList<BookChapterEntity>()
						while (_stmt.step()) {
							val _item: BookChapterEntity
							val _tmpId: Int
							_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							val _tmpBookId: Int
							_tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
							val _tmpParentChapterId: Int?
							if (_stmt.isNull(_columnIndexOfParentChapterId)) {
								_tmpParentChapterId = null
							} else {
								_tmpParentChapterId = _stmt.getLong(_columnIndexOfParentChapterId).toInt()
							}
							val _tmpName: String
							_tmpName = _stmt.getText(_columnIndexOfName)
							val _tmpDescription: String?
							if (_stmt.isNull(_columnIndexOfDescription)) {
								_tmpDescription = null
							} else {
								_tmpDescription = _stmt.getText(_columnIndexOfDescription)
							}
							val _tmpOrder: Float
							// order is read as a double and narrowed to Float. A value such as 2.5
							// keeps its value exactly, while values with more digits than a Float
							// holds are rounded.
							_tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
							val _tmpStartContentId: Int?
							if (_stmt.isNull(_columnIndexOfStartContentId)) {
								_tmpStartContentId = null
							} else {
								_tmpStartContentId = _stmt.getLong(_columnIndexOfStartContentId).toInt()
							}
							_item =
								BookChapterEntity(_tmpId,_tmpBookId,_tmpParentChapterId,_tmpName,_tmpDescription,_tmpOrder,_tmpStartContentId)
							_result.add(_item)
						}
						// The list is the value of run. The finally below closes the statement
						// after the list is built or after any exception; every field was copied
						// out of the row before that happens.
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Loads one content row by id firstArg together with its translation text from
			// translator secondArg, looked up in both the main and the user_schema translation
			// tables. UNION drops rows that are identical in every column across the two tables.
			// The LEFT JOIN keeps content without any translation, giving NULL translator_id and
			// translated_text. The WHERE keeps those rows and also rows whose translator matches;
			// a content row whose only translations come from other translators yields no row.
			1 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"        SELECT book_contents.*, \n" +
						"            book_translation_contents.text AS translated_text,\n" +
						"            book_translation_contents.book_translation_id AS translator_id\n" +
						"        FROM book_contents LEFT JOIN \n" +
						"            (\n" +
						"            SELECT * FROM book_translation_contents\n" +
						"                UNION SELECT * FROM user_schema.book_translation_contents\n" +
						"            ) as book_translation_contents\n" +
						"            ON book_translation_contents.book_content_id = book_contents.id\n" +
						"        WHERE book_contents.id = ? AND (translator_id = ? OR translator_id IS NULL)\n" +
						"        ORDER BY `order`\n" +
						"        ",
					)
					try {
						// firstArg is compared with book_contents.id and secondArg with
						// translator_id, which is the aliased book_translation_id.
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						// getColumnIndex returns -1 when a column is absent instead of failing,
						// and each field below checks for -1. In that case id and order fall back
						// to 0 and translated_text to null; only text, which the model needs
						// non-null, raises an error.
						val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
						val _columnIndexOfOrder: Int =
								getColumnIndex(_stmt, "order")
						val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
						val _columnIndexOfTranslatedText: Int =
								getColumnIndex(_stmt, "translated_text")
						val _result: BookContentWithTranslation
						// Only the first row is read. All rows for one content share the same
						// `order`, so when several translation rows match, the query does not fix
						// which one comes first, and the rest are ignored.
						if (_stmt.step()) {
							val _tmpId: Int
							if (_columnIndexOfId == -1) {
								_tmpId = 0
							} else {
								_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							}
							val _tmpOrder: Float
							if (_columnIndexOfOrder == -1) {
								_tmpOrder = 0.0f
							} else {
								_tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
							}
							val _tmpText: String
							if (_columnIndexOfText == -1) {
								error("Missing column 'text' for a NON-NULL value, column not found in result.")
							} else {
								_tmpText = _stmt.getText(_columnIndexOfText)
							}
							val _tmpTranslated_text: String?
							if (_columnIndexOfTranslatedText == -1) {
								_tmpTranslated_text = null
							} else if (_stmt.isNull(_columnIndexOfTranslatedText)) {
								_tmpTranslated_text = null
							} else {
								_tmpTranslated_text = _stmt.getText(_columnIndexOfTranslatedText)
							}
							_result =
								BookContentWithTranslation(order = _tmpOrder, id = _tmpId, text = _tmpText, translatedText = _tmpTranslated_text)
						} else {
							// No row means the id does not exist or every translation of it
							// belongs to another translator. The call then throws
							// IllegalStateException through error, and the finally block still
							// closes the statement.
							error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.BookContentWithTranslation'.")
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Uses the same join and translator filter as kind 1, but selects every content of
			// chapter firstArg and returns all matching rows sorted by `order` as a list. The list
			// is empty, not an error, when nothing matches.
			2 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"        SELECT book_contents.*, \n" +
						"            book_translation_contents.text AS translated_text,\n" +
						"            book_translation_contents.book_translation_id AS translator_id\n" +
						"        FROM book_contents LEFT JOIN \n" +
						"            (\n" +
						"            SELECT * FROM book_translation_contents\n" +
						"                UNION SELECT * FROM user_schema.book_translation_contents\n" +
						"            ) as book_translation_contents\n" +
						"            ON book_translation_contents.book_content_id = book_contents.id\n" +
						"        WHERE book_chapter_id = ? AND (translator_id = ? OR translator_id IS NULL)\n" +
						"        ORDER BY `order`\n" +
						"        ",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
						val _columnIndexOfOrder: Int =
								getColumnIndex(_stmt, "order")
						val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
						val _columnIndexOfTranslatedText: Int =
								getColumnIndex(_stmt, "translated_text")
						val _result: MutableList<BookContentWithTranslation> =
								ArrayList<BookContentWithTranslation>()
						// A content with several matching translation rows, for instance rows with
						// different ids in the two tables, appears once per row, each with the
						// same id and order.
						while (_stmt.step()) {
							val _item: BookContentWithTranslation
							val _tmpId: Int
							if (_columnIndexOfId == -1) {
								_tmpId = 0
							} else {
								_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							}
							val _tmpOrder: Float
							if (_columnIndexOfOrder == -1) {
								_tmpOrder = 0.0f
							} else {
								_tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
							}
							val _tmpText: String
							if (_columnIndexOfText == -1) {
								error("Missing column 'text' for a NON-NULL value, column not found in result.")
							} else {
								_tmpText = _stmt.getText(_columnIndexOfText)
							}
							val _tmpTranslated_text: String?
							if (_columnIndexOfTranslatedText == -1) {
								_tmpTranslated_text = null
							} else if (_stmt.isNull(_columnIndexOfTranslatedText)) {
								_tmpTranslated_text = null
							} else {
								_tmpTranslated_text = _stmt.getText(_columnIndexOfTranslatedText)
							}
							_item =
								BookContentWithTranslation(order = _tmpOrder, id = _tmpId, text = _tmpText, translatedText = _tmpTranslated_text)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Wraps the kind 2 query in a subquery and LEFT JOINs quran_segments on content id to
			// add juz, hizb and page. The outer `order` is qualified with contents because
			// quran_segments also has an `order` column, as kinds 12 and 13 show, and an
			// unqualified name there would be ambiguous. DISTINCT removes rows that match in all
			// seven selected columns.
			3 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"            SELECT DISTINCT id, (contents.`order`) as `order`, text, translated_text, juz, hizb, page FROM \n" +
						"        (SELECT book_contents.*, \n" +
						"            book_translation_contents.text AS translated_text,\n" +
						"            book_translation_contents.book_translation_id AS translator_id\n" +
						"        FROM book_contents LEFT JOIN \n" +
						"            (\n" +
						"            SELECT * FROM book_translation_contents\n" +
						"                UNION SELECT * FROM user_schema.book_translation_contents\n" +
						"            ) as book_translation_contents\n" +
						"            ON book_translation_contents.book_content_id = book_contents.id\n" +
						"        WHERE book_chapter_id = ? AND (translator_id = ? OR translator_id IS NULL)\n" +
						"        ORDER BY `order`) as contents\n" +
						"        LEFT JOIN quran_segments ON contents.id == quran_segments.book_content_id\n" +
						"        ",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
						val _columnIndexOfOrder: Int =
								getColumnIndex(_stmt, "order")
						val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
						val _columnIndexOfTranslatedText: Int =
								getColumnIndex(_stmt, "translated_text")
						// juz, hizb and page come from the outer LEFT JOIN with quran_segments.
						// When a column is missing from the result, its index is -1 and the field
						// falls back to 0.
						val _columnIndexOfJuz: Int = getColumnIndex(_stmt, "juz")
						val _columnIndexOfHizb: Int = getColumnIndex(_stmt, "hizb")
						val _columnIndexOfPage: Int = getColumnIndex(_stmt, "page")
						val _result: MutableList<BookContentWithTranslationAndSegments> =
								ArrayList<BookContentWithTranslationAndSegments>()
						while (_stmt.step()) {
							val _item: BookContentWithTranslationAndSegments
							val _tmpId: Int
							if (_columnIndexOfId == -1) {
								_tmpId = 0
							} else {
								_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							}
							val _tmpOrder: Float
							if (_columnIndexOfOrder == -1) {
								_tmpOrder = 0.0f
							} else {
								_tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
							}
							val _tmpText: String
							if (_columnIndexOfText == -1) {
								error("Missing column 'text' for a NON-NULL value, column not found in result.")
							} else {
								_tmpText = _stmt.getText(_columnIndexOfText)
							}
							val _tmpTranslated_text: String?
							if (_columnIndexOfTranslatedText == -1) {
								_tmpTranslated_text = null
							} else if (_stmt.isNull(_columnIndexOfTranslatedText)) {
								_tmpTranslated_text = null
							} else {
								_tmpTranslated_text = _stmt.getText(_columnIndexOfTranslatedText)
							}
							val _tmpJuz: Int
							if (_columnIndexOfJuz == -1) {
								_tmpJuz = 0
							} else {
								_tmpJuz = _stmt.getLong(_columnIndexOfJuz).toInt()
							}
							val _tmpHizb: Int
							if (_columnIndexOfHizb == -1) {
								_tmpHizb = 0
							} else {
								_tmpHizb = _stmt.getLong(_columnIndexOfHizb).toInt()
							}
							val _tmpPage: Int
							if (_columnIndexOfPage == -1) {
								_tmpPage = 0
							} else {
								_tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
							}
							_item =
								BookContentWithTranslationAndSegments(order = _tmpOrder, id = _tmpId, juz = _tmpJuz, hizb = _tmpHizb, page = _tmpPage, text = _tmpText, translatedText = _tmpTranslated_text)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Pages the contents of all chapters of book firstArg by content id, in the same way
			// as kind 0: ids above secondArg, at most 1000, ascending. The INNER JOIN on
			// book_chapters leaves out any content whose chapter row is missing or belongs to
			// another book.
			4 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"    SELECT content.*\n" +
						"    FROM book_contents AS content\n" +
						"    INNER JOIN book_chapters AS chapter\n" +
						"        ON content.book_chapter_id = chapter.id\n" +
						"    WHERE chapter.book_id = ?\n" +
						"      AND content.id > ?\n" +
						"    ORDER BY content.id\n" +
						"    LIMIT 1000\n" +
						"    ",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						// These lookups supply the four positional constructor arguments of
						// BookContentEntity below, in the order id, chapter id, text, order.
						val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
						val _columnIndexOfBookChapterId: Int =
								getColumnIndexOrThrow(_stmt, "book_chapter_id")
						val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
						val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
						val _result: MutableList<BookContentEntity> = ArrayList<BookContentEntity>()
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
								BookContentEntity(_tmpId,_tmpBookChapterId,_tmpText,_tmpOrder)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Returns every timing row for chapter firstArg and reciter secondArg. The query has
			// no ORDER BY, so the list comes in whatever order SQLite yields the rows.
			5 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"        SELECT * FROM book_chapter_reciter_timing WHERE book_chapter_id = ? AND reciter_id = ?\n" +
						"        ",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfReciterId: Int =
								getColumnIndexOrThrow(_stmt, "reciter_id")
						val _columnIndexOfBookChapterId: Int =
								getColumnIndexOrThrow(_stmt, "book_chapter_id")
						val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
						val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
						val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
						val _result: MutableList<BookChapterReciterTimingEntity> =
								ArrayList<BookChapterReciterTimingEntity>()
						while (_stmt.step()) {
							val _item: BookChapterReciterTimingEntity
							val _tmpReciterId: Int
							_tmpReciterId = _stmt.getLong(_columnIndexOfReciterId).toInt()
							val _tmpBookChapterId: Int
							_tmpBookChapterId = _stmt.getLong(_columnIndexOfBookChapterId).toInt()
							val _tmpContentId: Int
							_tmpContentId = _stmt.getLong(_columnIndexOfContentId).toInt()
							val _tmpStart: Float
							_tmpStart = _stmt.getDouble(_columnIndexOfStart).toFloat()
							val _tmpEnd: Float
							_tmpEnd = _stmt.getDouble(_columnIndexOfEnd).toFloat()
							// start and end are read as doubles and narrowed to Float. Because the
							// model takes named arguments here, the order of the reads above need
							// not follow its parameter order.
							_item =
								BookChapterReciterTimingEntity(start = _tmpStart, end = _tmpEnd, reciterId = _tmpReciterId, bookChapterId = _tmpBookChapterId, contentId = _tmpContentId)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Deletes, from the user_schema translation table only, the rows of translation
			// firstArg whose content belongs to any chapter of book secondArg; the main
			// book_translation_contents table is not touched. Unlike the paging kinds, the book id
			// here is the second argument.
			6 -> {
				run {
					val _stmt = connection.prepare(
						"\n" +
						"        DELETE FROM user_schema.book_translation_contents \n" +
						"        WHERE book_translation_id = ? AND book_content_id IN (\n" +
						"            SELECT book_contents.id AS book_content_id FROM book_contents \n" +
						"            WHERE book_contents.book_chapter_id IN (\n" +
						"                SELECT book_chapters.id AS book_chapter_id FROM book_chapters \n" +
						"                WHERE book_chapters.book_id = ?\n" +
						"            )\n" +
						"        )\n" +
						"        ",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						// A single step runs the DELETE. The number of removed rows is not
						// reported, and Unit is returned whether none or many were removed.
						_stmt.step()
					} finally {
						_stmt.close()
					}
				}
				return Unit as Any?
			}
			// Pages the main-table translation rows for book firstArg by translation row id: ids
			// above secondArg, at most 1000, ascending. Each row must reach the book through both
			// INNER JOINs, so a translation whose content or chapter row is missing is skipped.
			// Only the main table is read, not the one in user_schema.
			7 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"    SELECT translation_content.*\n" +
						"    FROM book_translation_contents AS translation_content\n" +
						"    INNER JOIN book_contents AS content\n" +
						"        ON translation_content.book_content_id = content.id\n" +
						"    INNER JOIN book_chapters AS chapter\n" +
						"        ON content.book_chapter_id = chapter.id\n" +
						"    WHERE chapter.book_id = ?\n" +
						"      AND translation_content.id > ?\n" +
						"    ORDER BY translation_content.id\n" +
						"    LIMIT 1000\n",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
						val _columnIndexOfBookTranslationId: Int =
								getColumnIndexOrThrow(_stmt, "book_translation_id")
						val _columnIndexOfBookContentId: Int =
								getColumnIndexOrThrow(_stmt, "book_content_id")
						val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
						val _result: MutableList<BookTranslationContentsEntity> =
								ArrayList<BookTranslationContentsEntity>()
						while (_stmt.step()) {
							val _item: BookTranslationContentsEntity
							val _tmpId: Int
							_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							val _tmpBookTranslationId: Int
							_tmpBookTranslationId = _stmt.getLong(_columnIndexOfBookTranslationId).toInt()
							val _tmpBookContentId: Int
							_tmpBookContentId = _stmt.getLong(_columnIndexOfBookContentId).toInt()
							val _tmpText: String
							_tmpText = _stmt.getText(_columnIndexOfText)
							// The constructor takes text first, then id, translation id and
							// content id. This positional order differs from the read order above
							// and must stay in step with the model's parameters.
							_item =
								BookTranslationContentsEntity(_tmpText,_tmpId,_tmpBookTranslationId,_tmpBookContentId)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Removes the favorite_book_chapter row for book firstArg and chapter secondArg; when
			// no such row exists, nothing changes.
			8 -> {
				run {
					val _stmt =
							connection.prepare("DELETE FROM favorite_book_chapter WHERE book_id = ? AND chapter_id = ?")
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						_stmt.step()
					} finally {
						_stmt.close()
					}
				}
				return Unit as Any?
			}
			// Looks up the same favorite pair and returns it, or null when it is absent; if
			// several rows matched, only the first is read.
			9 -> {
				val _result = run {
					val _stmt =
							connection.prepare("SELECT * FROM favorite_book_chapter WHERE book_id = ? AND chapter_id = ?")
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfChapterId: Int =
								getColumnIndexOrThrow(_stmt, "chapter_id")
						val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
						val _result: FavoriteBookChapter?
						if (_stmt.step()) {
							val _tmpChapterId: Int
							_tmpChapterId = _stmt.getLong(_columnIndexOfChapterId).toInt()
							val _tmpBookId: Int
							_tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
							// FavoriteBookChapter takes the chapter id before the book id, the
							// reverse of the binding order above.
							_result = FavoriteBookChapter(_tmpChapterId,_tmpBookId)
						} else {
							_result = null
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Works like kind 8 for a single content: deletes the favorite_book_content row for
			// book firstArg and content secondArg.
			10 -> {
				run {
					val _stmt =
							connection.prepare("DELETE FROM favorite_book_content WHERE book_id = ? AND book_content_id = ?")
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						_stmt.step()
					} finally {
						_stmt.close()
					}
				}
				return Unit as Any?
			}
			// Returns the favorite content for book firstArg and content secondArg, or null when
			// there is none.
			11 -> {
				val _result = run {
					val _stmt =
							connection.prepare("SELECT * FROM favorite_book_content WHERE book_id = ? AND book_content_id = ?")
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfBookContentId: Int =
								getColumnIndexOrThrow(_stmt, "book_content_id")
						val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
						val _result: FavoriteBookContent?
						if (_stmt.step()) {
							val _tmpBookContentId: Int
							_tmpBookContentId = _stmt.getLong(_columnIndexOfBookContentId).toInt()
							val _tmpBookId: Int
							_tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
							// The content id goes first and the book id second, matching the
							// constructor rather than the binding order.
							_result = FavoriteBookContent(_tmpBookContentId,_tmpBookId)
						} else {
							_result = null
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Lists the contents whose quran_segments row has hizb equal to firstArg, with the
			// translation from translator secondArg taken from both translation tables. The
			// innermost query joins segments to contents and carries quran_segments.`order` out as
			// sort_order, which the middle query uses in its ORDER BY. The outer LEFT JOIN with
			// quran_segments again supplies juz, hizb and page. The `order` in each item is the
			// content's own `order` column, not sort_order.
			12 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"            SELECT id, (contents.`order`) as `order`, text, translated_text, juz, hizb, page  FROM\n" +
						"        (SELECT hizb_contents.*,book_translation_contents.text AS translated_text,\n" +
						"            book_translation_contents.book_translation_id AS translator_id\n" +
						"        FROM(\tSELECT book_contents.*, quran_segments.`order` as sort_order\n" +
						"\t\t        from quran_segments\n" +
						"                INNER JOIN book_contents ON book_content_id = book_contents.id\n" +
						"\t\t        WHERE hizb = ?\n" +
						"\t        ) AS hizb_contents LEFT JOIN (\n" +
						"            SELECT * FROM book_translation_contents\n" +
						"                UNION SELECT * FROM user_schema.book_translation_contents\n" +
						"            ) as book_translation_contents\n" +
						"                ON book_translation_contents.book_content_id = hizb_contents.id\n" +
						"        WHERE (translator_id = ? OR translator_id IS NULL)\n" +
						"        ORDER BY sort_order) as contents\n" +
						"        LEFT JOIN quran_segments ON contents.id == quran_segments.book_content_id\n" +
						"        ",
					)
					try {
						// firstArg fills hizb = ? in the innermost query and secondArg fills
						// translator_id = ? in the middle one, following their order in the text.
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
						val _columnIndexOfOrder: Int =
								getColumnIndex(_stmt, "order")
						val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
						val _columnIndexOfTranslatedText: Int =
								getColumnIndex(_stmt, "translated_text")
						val _columnIndexOfJuz: Int = getColumnIndex(_stmt, "juz")
						// Unlike kind 3, this query has no DISTINCT, so a content with more than
						// one quran_segments row can appear several times in the list.
						val _columnIndexOfHizb: Int = getColumnIndex(_stmt, "hizb")
						val _columnIndexOfPage: Int = getColumnIndex(_stmt, "page")
						val _result: MutableList<BookContentWithTranslationAndSegments> =
								ArrayList<BookContentWithTranslationAndSegments>()
						while (_stmt.step()) {
							val _item: BookContentWithTranslationAndSegments
							val _tmpId: Int
							if (_columnIndexOfId == -1) {
								_tmpId = 0
							} else {
								_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							}
							val _tmpOrder: Float
							if (_columnIndexOfOrder == -1) {
								_tmpOrder = 0.0f
							} else {
								_tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
							}
							val _tmpText: String
							if (_columnIndexOfText == -1) {
								error("Missing column 'text' for a NON-NULL value, column not found in result.")
							} else {
								_tmpText = _stmt.getText(_columnIndexOfText)
							}
							val _tmpTranslated_text: String?
							if (_columnIndexOfTranslatedText == -1) {
								_tmpTranslated_text = null
							} else if (_stmt.isNull(_columnIndexOfTranslatedText)) {
								_tmpTranslated_text = null
							} else {
								_tmpTranslated_text = _stmt.getText(_columnIndexOfTranslatedText)
							}
							val _tmpJuz: Int
							if (_columnIndexOfJuz == -1) {
								_tmpJuz = 0
							} else {
								_tmpJuz = _stmt.getLong(_columnIndexOfJuz).toInt()
							}
							val _tmpHizb: Int
							if (_columnIndexOfHizb == -1) {
								_tmpHizb = 0
							} else {
								_tmpHizb = _stmt.getLong(_columnIndexOfHizb).toInt()
							}
							val _tmpPage: Int
							if (_columnIndexOfPage == -1) {
								_tmpPage = 0
							} else {
								_tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
							}
							_item =
								BookContentWithTranslationAndSegments(order = _tmpOrder, id = _tmpId, juz = _tmpJuz, hizb = _tmpHizb, page = _tmpPage, text = _tmpText, translatedText = _tmpTranslated_text)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Same as kind 12, but selects contents by juz = firstArg; the result shape and the
			// fallback rules for missing columns are the same.
			13 -> {
				val _result = run {
					val _stmt = connection.prepare(
						"\n" +
						"            SELECT id, (contents.`order`) as `order`, text, translated_text, juz, hizb, page  FROM \n" +
						"        (SELECT juz_contents.*,book_translation_contents.text AS translated_text,\n" +
						"            book_translation_contents.book_translation_id AS translator_id\n" +
						"        FROM(\tSELECT book_contents.*, quran_segments.`order` as sort_order\n" +
						"\t\t        from quran_segments \n" +
						"                INNER JOIN book_contents ON book_content_id = book_contents.id \n" +
						"\t\t        WHERE juz = ?\n" +
						"\t        ) AS juz_contents LEFT JOIN (\n" +
						"            SELECT * FROM book_translation_contents\n" +
						"                UNION SELECT * FROM user_schema.book_translation_contents\n" +
						"            ) as book_translation_contents \n" +
						"                ON book_translation_contents.book_content_id = juz_contents.id\n" +
						"        WHERE (translator_id = ? OR translator_id IS NULL)\n" +
						"        ORDER BY sort_order) as contents\n" +
						"        LEFT JOIN quran_segments ON contents.id == quran_segments.book_content_id\n" +
						"        ",
					)
					try {
						// firstArg fills juz = ? and secondArg fills the translator filter.
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
						val _columnIndexOfOrder: Int =
								getColumnIndex(_stmt, "order")
						val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
						val _columnIndexOfTranslatedText: Int =
								getColumnIndex(_stmt, "translated_text")
						val _columnIndexOfJuz: Int = getColumnIndex(_stmt, "juz")
						val _columnIndexOfHizb: Int = getColumnIndex(_stmt, "hizb")
						val _columnIndexOfPage: Int = getColumnIndex(_stmt, "page")
						val _result: MutableList<BookContentWithTranslationAndSegments> =
								ArrayList<BookContentWithTranslationAndSegments>()
						while (_stmt.step()) {
							val _item: BookContentWithTranslationAndSegments
							val _tmpId: Int
							if (_columnIndexOfId == -1) {
								_tmpId = 0
							} else {
								_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							}
							val _tmpOrder: Float
							if (_columnIndexOfOrder == -1) {
								_tmpOrder = 0.0f
							} else {
								_tmpOrder = _stmt.getDouble(_columnIndexOfOrder).toFloat()
							}
							val _tmpText: String
							if (_columnIndexOfText == -1) {
								error("Missing column 'text' for a NON-NULL value, column not found in result.")
							} else {
								_tmpText = _stmt.getText(_columnIndexOfText)
							}
							val _tmpTranslated_text: String?
							if (_columnIndexOfTranslatedText == -1) {
								_tmpTranslated_text = null
							} else if (_stmt.isNull(_columnIndexOfTranslatedText)) {
								_tmpTranslated_text = null
							} else {
								_tmpTranslated_text = _stmt.getText(_columnIndexOfTranslatedText)
							}
							val _tmpJuz: Int
							if (_columnIndexOfJuz == -1) {
								_tmpJuz = 0
							} else {
								_tmpJuz = _stmt.getLong(_columnIndexOfJuz).toInt()
							}
							val _tmpHizb: Int
							if (_columnIndexOfHizb == -1) {
								_tmpHizb = 0
							} else {
								_tmpHizb = _stmt.getLong(_columnIndexOfHizb).toInt()
							}
							val _tmpPage: Int
							if (_columnIndexOfPage == -1) {
								_tmpPage = 0
							} else {
								_tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
							}
							_item =
								BookContentWithTranslationAndSegments(order = _tmpOrder, id = _tmpId, juz = _tmpJuz, hizb = _tmpHizb, page = _tmpPage, text = _tmpText, translatedText = _tmpTranslated_text)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
			// Trims the recent searches of book firstArg so that only the query texts of the
			// secondArg rows with the latest searched_at are kept, and the rest are deleted. For
			// example, with 14 distinct stored queries and secondArg 10, the 4 oldest go. A
			// secondArg of 0 deletes every search for the book, while a negative LIMIT means no
			// limit in SQLite, so nothing is deleted. Because the test is on search_query, an
			// older row whose text matches a kept row survives too.
			14 -> {
				run {
					val _stmt = connection.prepare(
						"\n" +
						"        DELETE FROM recent_searches\n" +
						"        WHERE book_id = ? AND search_query NOT IN (\n" +
						"            SELECT search_query FROM recent_searches\n" +
						"            WHERE book_id = ?\n" +
						"            ORDER BY searched_at DESC\n" +
						"            LIMIT ?\n" +
						"        )\n" +
						"        ",
					)
					try {
						// The book id fills both the outer and the inner book_id placeholder, so
						// firstArg is bound twice and secondArg moves to the third placeholder,
						// the LIMIT.
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, firstArg.toLong())
						_stmt.bindLong(3, secondArg.toLong())
						_stmt.step()
					} finally {
						_stmt.close()
					}
				}
				return Unit as Any?
			}
			else -> {
				// Reached for every kind other than 0 to 14. Pages book_translation_contents rows
				// of translation firstArg with ids above secondArg, at most 1000, ascending, using
				// the same keyset scheme as kind 0.
				val _result = run {
					val _stmt = connection.prepare(
						"SELECT * FROM book_translation_contents\n" +
						"    WHERE book_translation_id = ?\n" +
						"      AND id > ?\n" +
						"    ORDER BY id\n" +
						"    LIMIT 1000\n" +
						"    ",
					)
					try {
						_stmt.bindLong(1, firstArg.toLong())
						_stmt.bindLong(2, secondArg.toLong())
						val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
						val _columnIndexOfBookTranslationId: Int =
								getColumnIndexOrThrow(_stmt, "book_translation_id")
						val _columnIndexOfBookContentId: Int =
								getColumnIndexOrThrow(_stmt, "book_content_id")
						val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
						val _result: MutableList<UserBookTranslationContentsEntity> =
								ArrayList<UserBookTranslationContentsEntity>()
						while (_stmt.step()) {
							val _item: UserBookTranslationContentsEntity
							val _tmpId: Int
							_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
							val _tmpBookTranslationId: Int
							_tmpBookTranslationId = _stmt.getLong(_columnIndexOfBookTranslationId).toInt()
							val _tmpBookContentId: Int
							_tmpBookContentId = _stmt.getLong(_columnIndexOfBookContentId).toInt()
							val _tmpText: String
							_tmpText = _stmt.getText(_columnIndexOfText)
							// Rows are mapped into UserBookTranslationContentsEntity with the same
							// text-first positional order as the kind 7 constructor call.
							_item =
								UserBookTranslationContentsEntity(_tmpText,_tmpId,_tmpBookTranslationId,_tmpBookContentId)
							_result.add(_item)
						}
						_result
					} finally {
						_stmt.close()
					}
				}
				return _result as Any?
			}
		}
	}
}
