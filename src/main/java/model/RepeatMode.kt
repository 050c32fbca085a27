/*
 * Maps the app's repetition setting onto Media3 Player repeat-mode constants, ready to be handed
 * to a player.
 */
package model

import androidx.media3.common.Player
import app.content.RepetitionMode

/** The player's repeat mode for a repetition setting: none is off, once repeats the item, always the list. */
fun RepetitionMode.toRepeatMode(): Int = when (this) {
    RepetitionMode.None -> Player.REPEAT_MODE_OFF
    RepetitionMode.Once -> Player.REPEAT_MODE_ONE
    RepetitionMode.Always -> Player.REPEAT_MODE_ALL
}
