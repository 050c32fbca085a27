/*
 * Holds a preferences store typed as Any and can wipe all of its entries.
 */
package app.playback

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ir.obronix.android.feature.book.reader.player.AudioPlaybackService

class ResumptionPrefs(val store: Any) {

    fun clear() {
        // Throws ClassCastException when store is not SharedPreferences.
        val prefs = store as SharedPreferences
        prefs.edit { this.clear() }
    }

    constructor(service: AudioPlaybackService) : this(service.applicationContext.getSharedPreferences("audio_playback_resumption", Context.MODE_PRIVATE))
}
