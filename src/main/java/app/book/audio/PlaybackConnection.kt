package app.book.audio

import android.content.Intent
import ir.obronix.android.feature.book.content.AudioService

/** The bound audio service of the book content screen. */
class PlaybackConnection(val service: AudioService) {
    /** Starts the service playing chapter [chapterId] (a juz or a hizb when so flagged) from its start. */
    fun startPlayback(chapterId: Int, isJuz: Boolean, isHizb: Boolean) {
        service.startService(
            Intent(service, AudioService::class.java)
                .putExtra("chapter-id", chapterId)
                .putExtra("juz-flag", isJuz)
                .putExtra("hizb-flag", isHizb),
        )
    }
}
