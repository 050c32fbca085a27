/*
 * Packs six player operations into one no-argument function object and picks the operation from
 * the kind fixed at construction. Kinds 0 to 2 act on the player and return Unit. Kinds 3 to 5
 * return formatted time strings, and any other kind returns playback progress as a Float.
 */
package app.book2

import app.playback.PlayerState as PlayerModel
import f1.j

class ReaderActions(
    val player: PlayerModel,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0 and 2 do nothing unless isReady() holds, while kind 1 always toggles between
        // pause and play.
        when (kind) {
            0 -> {
                val model = player
                if (model.isReady()) {
                    model.controller.seekToPrevious()
                }
                return Unit
            }
            1 -> {
                val model = player
                if (model.isPlaying()) {
                    model.pause()
                } else {
                    model.play()
                }
                return Unit
            }
            2 -> {
                val model = player
                if (model.isReady()) {
                    model.controller.seekToNext()
                }
                return Unit
            }
            3 -> {
                val model = player
                return model.formatTime(model.position.j())
            }
            4 -> {
                val model = player
                return model.formatTime(model.duration.j())
            }
            // Remaining time is duration minus position, so a duration of 90 and a position of 30
            // give "-" plus formatTime(60).
            5 -> {
                val model = player
                val duration = model.duration
                // Unset duration shows a placeholder instead of the remaining time
                return if (duration.j() == -9223372036854775807L) "-:--"
                else "-" + model.formatTime(duration.j() - model.position.j())
            }
            else -> {
                // A position of 30 and a duration of 120 give 0.25f, and a zero duration returns
                // 0.0f instead of dividing.
                val model = player
                val duration = model.duration
                return if (duration.j() == 0L) 0.0f else model.position.j().toFloat() / duration.j()
            }
        }
    }
}
