/*
 * Holds one immutable snapshot of the qiraat settings values: playback and repetition options,
 * display mode, the chosen reciter among a list, chapter, audio type, translator and view.
 */
package app.compose

import app.content.BookTranslator
import app.content.BookType
import app.content.DetailHolder
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import app.content.ReciteSettings2

/**
 * Equality and copy work field by field; reciter, chapterId and bookTranslator may be null.
 */
data class QiraatSettingUiState(
    val playSpeed: BookType,
    val lineRepetition: ReciteSettings2,
    val surahRepetition: ReciteSettings2,
    val playerDisplayMode: PlayerDisplayMode,
    val reciter: DetailHolder?,
    val reciters: List<DetailHolder>,
    val chapterId: Int?,
    val typeQuranAudio: QuranAudioType,
    val bookTranslator: BookTranslator?,
    val showView: ShowView
)
