/*
 * Serializable record of recitation player settings: speed, line and surah repetition, reciter and
 * display mode.
 */
package ir.obronix.android.core.network.model

import app.content.PlayerDisplayMode
import app.content.BookType
import app.content.RepetitionMode
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is absent.
 */
@Serializable
data class NetworkReciteSettings(
    val playSpeed : BookType,
    val lineRepetition : RepetitionMode,
    val surahRepetition :  RepetitionMode,
    val selectedReciterId : Int,
    val playerDisplayMode : PlayerDisplayMode
)
