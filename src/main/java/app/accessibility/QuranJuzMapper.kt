package app.accessibility

import app.book.model.AyahInfoEntity
import app.content.AyahInfo
import app.content.QuranJuz

// Cut out of SemanticsHelpers.kt (out: the shrinker merged it with Compose's accessibility helpers).
fun AyahInfoEntity.toPair(): AyahInfo = AyahInfo(surahName, verseNo)

// The juz of this number, as the Quran tab lists it.
fun toJuzPair(id: Int): QuranJuz = QuranJuz(id.toFloat(), id, "جزء $id")
