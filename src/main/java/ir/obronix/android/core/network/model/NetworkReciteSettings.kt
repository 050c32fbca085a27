package ir.obronix.android.core.network.model

import app.content.PlayerDisplayMode
import domain.PlaySpeed
import domain.Repetition
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of them is missing.
 */
@Serializable
data class NetworkReciteSettings(
    val playSpeed : PlaySpeed,
    val lineRepetition : Repetition,
    val surahRepetition :  Repetition,
    val selectedReciterId : Int,
    val playerDisplayMode : PlayerDisplayMode
)
