package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.book.model.AdhanAudioEntity
import app.book.model.AdhanLogEntity
import app.book.model.BookChapterReciterCrossRef
import app.book.model.BookChapterReciterTimingEntity
import app.book.model.BookReciterCrossRef
import app.book.model.MostUsedListEntity
import app.book.model.ReciterEntity
import app.book.model.SelectedChapterReciter
import app.book.model.ThemeCollectionEntity
import app.book.model.ThemeEntity
import app.content.MentionCounter

/**
 * Kinds 0 to 10 have their own branches. Every other value falls through to SelectedChapterReciter
 * and its matching statement, in both bind and createQuery.
 */
internal class MultiEntityInsertAdapter(
    val kind: Int,
) : EntityInsertAdapter<Any>() {
    /**
     * The dao argument is never read; this constructor always builds a kind 3 adapter for
     * book_reciter rows.
     */
    constructor(
        dao: AppDatabaseHolder,
    ) : this(3)

    override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            // Kinds 0 and 10 bind AdhanAudioEntity identically and pair with the same adhan_audios
            // statement, so either kind gives the same result.
            0 -> {
                val itemVal = entity as AdhanAudioEntity
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindText(index = 2, value = itemVal.name)
                statement.bindText(index = 3, value = itemVal.path)
                statement.bindLong(index = 4, value = itemVal.duration.toLong())
                statement.bindDouble(index = 5, value = itemVal.order.toDouble())
                statement.bindText(index = 6, value = itemVal.type)
            }

            1 -> {
                // Binds the five adhan_log columns. Unlike the other kinds, its SQL is a plain
                // INSERT, so a row that clashes with a unique constraint makes the insert fail
                // instead of replacing the old row.
                val itemVal = entity as AdhanLogEntity
                statement.bindLong(index = 1, value = itemVal.date)
                statement.bindText(index = 2, value = itemVal.adhanType)
                statement.bindLong(index = 3, value = itemVal.expectedTime)
                val playedTime = itemVal.playedTime
                if (playedTime == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindLong(index = 4, value = playedTime)
                }
                // isSynced is stored as 1 for true and 0 for false.
                statement.bindLong(index = 5, value = if (itemVal.isSynced) 1L else 0L)
            }

            2 -> {
                val itemVal = entity as ReciterEntity
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindText(index = 2, value = itemVal.name)
                statement.bindText(index = 3, value = itemVal.image)
            }

            3 -> {
                val itemVal = entity as BookReciterCrossRef
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindLong(index = 2, value = itemVal.bookId.toLong())
                statement.bindLong(index = 3, value = itemVal.reciterId.toLong())
                // A null path is written as SQL NULL, and the later indexes stay fixed.
                val path = itemVal.path
                if (path == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindText(index = 4, value = path)
                }
                // type is written as the text of its name property, so reading the row back
                // depends on that same text.
                statement.bindText(index = 5, value = itemVal.type.name)
                statement.bindDouble(index = 6, value = itemVal.order.toDouble())
            }

            4 -> {
                val itemVal = entity as BookChapterReciterCrossRef
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindLong(
                    index = 2,
                    value = itemVal.bookChapterId.toLong(),
                )
                statement.bindLong(index = 3, value = itemVal.reciterId.toLong())
                statement.bindText(index = 4, value = itemVal.audio)
                statement.bindDouble(index = 5, value = itemVal.order.toDouble())
            }

            5 -> {
                val itemVal = entity as BookChapterReciterTimingEntity
                // This branch binds reciter_id first, then chapter id, content id, start and end.
                // That is the same order as the timing table's column list in createQuery.
                statement.bindLong(index = 1, value = itemVal.reciterId.toLong())
                statement.bindLong(
                    index = 2,
                    value = itemVal.bookChapterId.toLong(),
                )
                statement.bindLong(index = 3, value = itemVal.contentId.toLong())
                statement.bindDouble(index = 4, value = itemVal.start.toDouble())
                statement.bindDouble(index = 5, value = itemVal.end.toDouble())
            }

            6 -> {
                val itemVal = entity as MentionCounter
                // Both fields bind as integers. With OR REPLACE, a second row that clashes on a
                // key replaces the old count rather than adding to it.
                statement.bindLong(index = 1, value = itemVal.jdn.toLong())
                statement.bindLong(index = 2, value = itemVal.count.toLong())
            }

            7 -> {
                val itemVal = entity as MostUsedListEntity
                // An id of 0 becomes NULL through nullif in the SQL, so the database can assign
                // the key; any other id is kept as given.
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindText(index = 2, value = itemVal.title)
                // Each of the six optional fields binds SQL NULL when absent, keeping indexes 3 to
                // 8 fixed.
                val subtitle = itemVal.subtitle
                if (subtitle == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindText(index = 3, value = subtitle)
                }
                val icon = itemVal.icon
                if (icon == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindText(index = 4, value = icon)
                }
                val image = itemVal.image
                if (image == null) {
                    statement.bindNull(index = 5)
                } else {
                    statement.bindText(index = 5, value = image)
                }
                val uuid = itemVal.uuid
                if (uuid == null) {
                    statement.bindNull(index = 6)
                } else {
                    statement.bindText(index = 6, value = uuid)
                }
                val parentId = itemVal.parentId
                if (parentId == null) {
                    statement.bindNull(index = 7)
                } else {
                    statement.bindLong(index = 7, value = parentId.toLong())
                }
                val chapterId = itemVal.chapterId
                if (chapterId == null) {
                    statement.bindNull(index = 8)
                } else {
                    statement.bindLong(index = 8, value = chapterId.toLong())
                }
            }

            8 -> {
                // Binds thirteen columns. label is the only nullable one; the other text fields
                // are bound as they are.
                val itemVal = entity as ThemeEntity
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindText(index = 2, value = itemVal.name)
                statement.bindLong(index = 3, value = itemVal.price.toLong())
                statement.bindLong(
                    index = 4,
                    value = itemVal.sponsoredPrice.toLong(),
                )
                statement.bindText(index = 5, value = itemVal.productId)
                statement.bindText(index = 6, value = itemVal.sponsoredProductId)
                statement.bindText(index = 7, value = itemVal.thumbnail)
                statement.bindText(index = 8, value = itemVal.screenshots)
                statement.bindText(index = 9, value = itemVal.lightColors)
                statement.bindText(index = 10, value = itemVal.darkColors)
                val label = itemVal.label
                if (label == null) {
                    statement.bindNull(index = 11)
                } else {
                    statement.bindText(index = 11, value = label)
                }
                statement.bindLong(index = 12, value = itemVal.discount.toLong())
                statement.bindDouble(index = 13, value = itemVal.order.toDouble())
            }

            9 -> {
                // Differs from kind 8 in its column set: there are no screenshots, colors or
                // label, and discount, order and themeIds close the list.
                val itemVal = entity as ThemeCollectionEntity
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindText(index = 2, value = itemVal.name)
                statement.bindLong(index = 3, value = itemVal.price.toLong())
                statement.bindLong(
                    index = 4,
                    value = itemVal.sponsoredPrice.toLong(),
                )
                statement.bindText(index = 5, value = itemVal.productId)
                statement.bindText(index = 6, value = itemVal.sponsoredProductId)
                statement.bindText(index = 7, value = itemVal.thumbnail)
                statement.bindLong(index = 8, value = itemVal.discount.toLong())
                statement.bindDouble(index = 9, value = itemVal.order.toDouble())
                statement.bindText(index = 10, value = itemVal.themeIds)
            }

            10 -> {
                val itemVal = entity as AdhanAudioEntity
                statement.bindLong(index = 1, value = itemVal.id.toLong())
                statement.bindText(index = 2, value = itemVal.name)
                statement.bindText(index = 3, value = itemVal.path)
                statement.bindLong(index = 4, value = itemVal.duration.toLong())
                statement.bindDouble(index = 5, value = itemVal.order.toDouble())
                statement.bindText(index = 6, value = itemVal.type)
            }

            else -> {
                // Fallback for any kind outside 0 to 10. It binds just the chapter id and the
                // selected reciter id into two placeholders.
                val itemVal = entity as SelectedChapterReciter
                statement.bindLong(index = 1, value = itemVal.bookChapterId.toLong())
                statement.bindLong(
                    index = 2,
                    value = itemVal.selectedReciterId.toLong(),
                )
            }
        }
    }

    /**
     * Each string's placeholder count equals the bind calls in the matching branch above. For
     * example, kind 7 has eight placeholders, and the first is wrapped in nullif.
     */
    override fun createQuery(): String {
        val string =
            when (kind) {
                // Every kind except 1 uses OR REPLACE, so a row that clashes with an existing key
                // deletes the old row and writes the new one.
                0 ->
                    "INSERT OR REPLACE INTO `adhan_audios` (`id`,`name`,`path`,`duration`,`order`,`type`) VALUES (?,?,?,?,?,?)"

                1 ->
                    "INSERT INTO `adhan_log` (`date`,`adhanType`,`expectedTime`,`playedTime`,`isSynced`) VALUES (?,?,?,?,?)"

                2 ->
                    "INSERT OR REPLACE INTO `reciters` (`id`,`name`,`image`) VALUES (?,?,?)"

                3 ->
                    "INSERT OR REPLACE INTO `book_reciter` (`id`,`book_id`,`reciter_id`,`path`,`type`,`order`) VALUES (?,?,?,?,?,?)"

                4 ->
                    "INSERT OR REPLACE INTO `book_chapter_reciter` (`id`,`book_chapter_id`,`reciter_id`,`audio`,`order`) VALUES (?,?,?,?,?)"

                5 ->
                    "INSERT OR REPLACE INTO `book_chapter_reciter_timing` (`reciter_id`,`book_chapter_id`,`content_id`,`start`,`end`) VALUES (?,?,?,?,?)"

                6 ->
                    "INSERT OR REPLACE INTO `mention_counter` (`jdn`,`count`) VALUES (?,?)"

                7 ->
                    "INSERT OR REPLACE INTO `most_used_list_items` (`id`,`title`,`subtitle`,`icon`,`image`,`uuid`,`parentId`,`chapterId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

                8 ->
                    "INSERT OR REPLACE INTO `theme` (`id`,`name`,`price`,`sponsoredPrice`,`productId`,`sponsoredProductId`,`thumbnail`,`screenshots`,`lightColors`,`darkColors`,`label`,`discount`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

                9 ->
                    "INSERT OR REPLACE INTO `theme_collection` (`id`,`name`,`price`,`sponsoredPrice`,`productId`,`sponsoredProductId`,`thumbnail`,`discount`,`order`,`themeIds`) VALUES (?,?,?,?,?,?,?,?,?,?)"

                10 ->
                    "INSERT OR REPLACE INTO `adhan_audios` (`id`,`name`,`path`,`duration`,`order`,`type`) VALUES (?,?,?,?,?,?)"

                else ->
                    "INSERT OR REPLACE INTO `book_chapter_reciter` (`book_chapter_id`,`selected_reciter_id`) VALUES (?,?)"
            }
        return string
    }
}
