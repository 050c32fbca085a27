/*
 * Pushes one piece of reader state to a connected media controller: the playback speed, the repeat
 * mode as a custom session command, or the chapter's audio as the current media item. kind, fixed
 * at construction, picks what invoke runs: 0 and 1 in that order, and any other value the media
 * item. Every branch returns without effect while the host is disconnected.
 */
package app.book2

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.SessionCommand
import model.toRepeatMode
import app.content.toFontScale
import app.playback.PlayerState

class MediaControllerSyncJob(
    private val host: PlayerState,
    private val state: ReaderSuccess,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> runKind0()
            1 -> runKind1()
            else -> runKind2()
        }
    }

    private fun runKind0() {
        if (!host.isConnected()) return
        val speed = state.audioSettings.playSpeed.toFontScale()
        if (host.isConnected()) {
            // The controller itself logs and ignores the call when it is not connected.
            host.controller.setPlaybackSpeed(speed)
        }
    }

    private fun runKind1() {
        if (!host.isConnected()) return
        // The repeat setting becomes an integer sent in one bundle, which serves as both the
        // command's extras and its arguments.
        val integer = state.audioSettings.surahRepetition.toRepeatMode()
        val bundle = bundleOf(
            Pair("ir.obronix.android.REPEAT_MODE_VALUE", integer),
        )
        val controller = host.controller
        controller.sendCustomCommand(SessionCommand("ir.obronix.android.REPEAT_MODE", bundle), bundle)
    }

    private fun runKind2() {
        val connected = host.isConnected()
        val scope = host.currentItem
        if (!connected) return
        val chapter = state.chapter
        val reciter = state.chapterReciter
        val audioUrl = state.reciterAudio
        val mediaId = chapter.id.toString()
        val value = scope.value
        val localConfig = value?.localConfiguration
        val uri = localConfig?.uri
        val currentUrl = uri?.toString()
        // Only replace the item when the chapter or its audio source changed
        if (!(audioUrl == null || reciter == null || (mediaId == value?.mediaId && audioUrl == currentUrl))) {
            val audioUri = if (audioUrl == null) null else Uri.parse(audioUrl)
            val metadata = MediaMetadata.Builder()
                .setTitle(state.chapter.name)
                .setArtworkUri(Uri.parse(reciter.detail.reciter.imageUrl))
                .build()
            val mediaItem = MediaItem.Builder().setMediaId(mediaId).setUri(audioUri).setMediaMetadata(metadata).build()
            if (host.isConnected()) {
                val controller = host.controller
                controller.setMediaItem(mediaItem)
                controller.prepare()
                // The new item is prepared but not started, and currentItem is updated so that the
                // next run compares against it.
                controller.setPlayWhenReady(false)
                scope.value = mediaItem
            }
        }
    }
}
