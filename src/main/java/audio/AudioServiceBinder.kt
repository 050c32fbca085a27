package audio

import android.os.Binder
import ir.obronix.android.feature.book.content.AudioService

/** The binder that AudioService hands to a bound client: it gives the running service. */
class AudioServiceBinder(val service: AudioService) : Binder() {
    /** The running service's player. */
    fun controller() = service.audioPlayer
}
