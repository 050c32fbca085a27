/*
 * Holds serializable recitation settings: speed, line and surah repetition modes, reciter id,
 * player display mode and Quran audio type.
 */
package ir.obronix.android.core.datastore.model

import app.content.BookType
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import app.content.RepetitionMode
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode stored data that lacks any of
 * them, such as countLabelNewFeatureTypeQuranAudio.
 */
@Serializable
data class DataStoreReciteSettings(
    val playSpeed : BookType = BookType.Normal,
    val lineRepetition : RepetitionMode = RepetitionMode.None,
    val surahRepetition : RepetitionMode = RepetitionMode.None,
    val selectedReciterId : Int = 5,
    val playerDisplayMode: PlayerDisplayMode = PlayerDisplayMode.StaticBehavior,
    val typeQuranAudio : QuranAudioType = QuranAudioType.TEXT_QURAN_AUDIO,
    val countLabelNewFeatureTypeQuranAudio : Int = 0
)
