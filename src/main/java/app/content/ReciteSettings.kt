package app.content

/**
 * The recitation settings, as kept in DataStoreReciteSettings.
 */
data class ReciteSettings(
    val playSpeed: BookType,
    val lineRepetition: RepetitionMode,
    val surahRepetition: RepetitionMode,
    val selectedReciterId: Int,
    val playerDisplayMode: PlayerDisplayMode,
    val typeQuranAudio: QuranAudioType,
    val countLabelNewFeatureTypeQuranAudio: Int
)
