package model

/** One audio file of a chapter, juz or hizb: its part number within the chapter it belongs to. */
data class AudioPart(
    val partNumber: Int,
    val chapterNumber: Int,
)
