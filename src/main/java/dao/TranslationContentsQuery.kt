/*
 * Turns a joined query's rows into TranslationContentRow triples. The statement is bound once, its
 * column names are fetched once, and each row builds a translation content, the content it
 * translates and that content's chapter. The query must hold two groups of placeholders, each laid
 * out as the ids followed by the translator.
 */
package dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.book.model.BookChapterEntity
import app.book.model.BookContentEntity
import entity.BookTranslationContentEntity

/** A translation content with the content it translates and that content's chapter. */
class TranslationContentRow(
    val translationContent: BookTranslationContentEntity,
    val content: BookContentEntity,
    val chapter: BookChapterEntity,
)

/**
 * Runs TranslationLoader's [query]: its two branches each take the [size] ids of [ids] and then
 * [translationId]; the rows are read by their columns' names.
 */
class TranslationContentsQuery(
    private val query: String,
    private val ids: List<Int>,
    private val size: Int,
    private val translationId: Int,
) : (SQLiteConnection) -> List<TranslationContentRow> {
    override fun invoke(connection: SQLiteConnection): List<TranslationContentRow> =
        connection.prepare(query).use { st ->
            var index = 1
            // Binding runs twice in the same order, with index counting across both passes. With
            // ids [4, 9] and translationId 3, placeholders 1 to 6 get 4, 9, 3, 4, 9, 3.
            repeat(2) {
                ids.forEach { st.bindLong(index++, it.toLong()) }
                st.bindLong(index++, translationId.toLong())
            }
            // Every read looks its column up by name with indexOf. A name missing from the result
            // gives index -1, so renaming a column in the query means renaming it here.
            val names = st.getColumnNames()
            fun SQLiteStatement.int(name: String) = getLong(names.indexOf(name)).toInt()
            fun SQLiteStatement.text(name: String) = getText(names.indexOf(name))
            // The nullable readers check isNull first, so a NULL parent, description or start
            // content becomes null. The other columns are read as if they are never NULL.
            fun SQLiteStatement.intOrNull(name: String) = names.indexOf(name).let { if (isNull(it)) null else getLong(it).toInt() }
            fun SQLiteStatement.textOrNull(name: String) = names.indexOf(name).let { if (isNull(it)) null else getText(it) }
            buildList {
                // Both order columns are read as doubles and narrowed to Float, so orders that
                // need more precision than a Float holds come out rounded.
                while (st.step()) add(TranslationContentRow(
                    BookTranslationContentEntity(st.int("id"), st.int("book_translation_id"), st.int("book_content_id"), st.text("text")),
                    BookContentEntity(st.int("content_id"), st.int("content_book_chapter_id"), st.text("content_text"), st.getDouble(names.indexOf("content_order")).toFloat()),
                    BookChapterEntity(st.int("chapter_id"), st.int("chapter_book_id"), st.intOrNull("chapter_parent_chapter_id"), st.text("chapter_name"),
                        st.textOrNull("chapter_description"), st.getDouble(names.indexOf("chapter_order")).toFloat(), st.intOrNull("chapter_start_content_id")),
                ))
            }
        }
}
