package app.content

/**
 * Where a hizb or page of the Quran begins: the juz that holds it ([page], the unit a juz route
 * opens) and the zero-based index of its first verse within that juz.
 */
data class QuranContentDetail(
    val page: Int,
    val ayahIndex: Int
)
