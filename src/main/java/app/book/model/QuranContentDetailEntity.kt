package app.book.model

/**
 * Not a Room table: the juz of a Quran segment and the segment's place in that juz, as the
 * segment queries (by page, hizb or content id) read them from quran_segments.
 */
data class QuranContentDetailEntity(
    val juzNo: Int,
    val orderInJuz: Int
)
