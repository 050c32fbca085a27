package ir.obronix.android

/** A verse as the tracker names it: its surah's name and its number in that surah. */
data class QuranAyahInfo(
    val surahName: String,
    val verseNo: Int
)
