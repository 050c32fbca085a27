package app.book.audio

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import ir.obronix.android.feature.book.content.AudioService
import playback.PlayerState

fun isAudioServiceRunning(context: Context): Boolean {
    val activityManager = context.getSystemService(ActivityManager::class.java)!!
    // Scans all running services of this app for AudioService by class name. getRunningServices
    // only reports the caller's own services on newer platform levels.
    for (info in activityManager.getRunningServices(Int.MAX_VALUE)) {
        if (AudioService::class.java.name == info.service.className) {
            return true
        }
    }
    return false
}

fun startAudioService(context: Context, intent: Intent, playerState: Pair<*, *>?, isJuz: Boolean?, isHizb: Boolean?) {
    // Playback extras are attached only when there is a current playback pair of chapter id and
    // player state.
    if (playerState != null) {
        val second = playerState.second
        intent.putExtra("chapter-id", (playerState.first as Number).toInt())
        val state = second as PlayerState
        intent.putExtra("player-index", state.playingIndex)
        intent.putExtra("player-position", state.currentPosition)
        intent.putExtra("juz-flag", isJuz)
        intent.putExtra("hizb-flag", isHizb)
    }
    // From API 26 the service is started through the foreground-service path. Plain startService
    // is used only on older releases.
    if (Build.VERSION.SDK_INT >= 26) {
        ContextCompat.startForegroundService(context, intent)
        return
    }
    context.startService(intent)
}
