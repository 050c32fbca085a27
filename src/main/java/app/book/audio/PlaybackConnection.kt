/*
 * Wraps the bound AudioService and starts chapter playback on it through startAudioService.
 */
package app.book.audio

import android.content.Intent
import ir.obronix.android.feature.book.content.AudioService
import playback.PlayerState

/** The bound audio service of the book content screen. */
class PlaybackConnection(val service: AudioService) {
    /** Starts the service playing chapter [chapterId] (a juz or a hizb when so flagged) from its start. */
    fun startPlayback(chapterId: Int, isJuz: Boolean, isHizb: Boolean) {
        // The intent targets AudioService itself. The PlayerState that goes with the chapter id is
        // built from zeros and false values only.
        startAudioService(service, Intent(service, AudioService::class.java), chapterId to PlayerState(0, false, false, 0L, 0L, 0), isJuz, isHizb)
    }
}
