/*
 * Maps the API's reciter models to content database rows field by field, with no defaults. A book
 * reciter's type string becomes an ItemType, and a timing takes its reciter and chapter ids from
 * the chapter passed in.
 */
package app.adhan

import app.book.model.BookChapterReciterCrossRef
import app.book.model.BookChapterReciterTimingEntity
import app.book.model.BookReciterCrossRef
import app.book.model.ReciterEntity
import app.content.ItemType
import ir.obronix.android.core.network.model.reciter.BookChapterReciterTiming
import ir.obronix.android.core.network.model.reciter.NetworkBookChapterReciter
import ir.obronix.android.core.network.model.reciter.NetworkBookReciter
import ir.obronix.android.core.network.model.reciter.NetworkReciter

/** The reciters' rows of the content database, built from the API's reciters. */
fun NetworkReciter.buildEntity() = ReciterEntity(id, name, image)

/**
 * ItemType.valueOf throws IllegalArgumentException when the type string matches no constant name
 * exactly, case included.
 */
fun NetworkBookReciter.buildEntity() = BookReciterCrossRef(id, bookId, reciterId, path, ItemType.valueOf(type), order)

fun NetworkBookChapterReciter.buildEntity() = BookChapterReciterCrossRef(id, bookChapterId, reciterId, audio, order)

/** A timing of [chapter]'s audio: the content's span in it. */
fun BookChapterReciterTiming.buildEntity(chapter: NetworkBookChapterReciter) =
    BookChapterReciterTimingEntity(chapter.reciterId, chapter.bookChapterId, contentId, start, end)
