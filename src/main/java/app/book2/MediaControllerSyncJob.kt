package app.book2

import android.net.Uri
import java.util.Collections
import kc.a1_2
import m5.g0_2
import m5.i0_2
import m5.j0_2
import model.toRepeatMode
import app.content.toFontScale
import app.playback.PlayerState
import app.dispatch2.s3_2

/**
 * kind picks what is pushed to the controller: 0 sends playback speed, 1 sends repeat mode, and
 * any other value sets the media item.
 */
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
        // Every path does nothing while the host is disconnected.
        if (!host.isConnected()) return
        val speed = state.audioSettings.playSpeed.toFontScale()
        // The connection is checked again before the controller is used.
        if (host.isConnected()) {
            val controller = host.controller
            controller.e0()
            val impl = controller.c
            if (!impl.h()) {
                p5.b_2.o("MediaController", "The controller is not connected. Ignoring setPlaybackSpeed().")
            } else {
                impl.g(speed)
            }
        }
    }

    private fun runKind1() {
        if (!host.isConnected()) return
        val integer = state.audioSettings.surahRepetition.toRepeatMode()
        // Repeat mode is sent as a custom command, with its value in a bundle under the key shown.
        val bundle = ck.e_2.i(
            Pair("ir.obronix.android.REPEAT_MODE_VALUE", integer),
        )
        val controller = host.controller
        controller.c0(s3_2("ir.obronix.android.REPEAT_MODE", bundle), bundle)
    }

    private fun runKind2() {
        val connected = host.isConnected()
        val scope = host.currentItem
        if (!connected) return
        val chapter = state.chapter
        val reciter = state.chapterReciter
        val audioUrl = state.reciterAudio
        val mediaId = chapter.id.toString()
        // A null current item never matches mediaId, so the item is replaced whenever audio and
        // reciter are present.
        val value = scope.value as g0_2?
        val localConfig = value?.b
        val uri = localConfig?.a
        val currentUrl = uri?.toString()
        // Only replace the item when the chapter or its audio source changed
        if (!(audioUrl == null || reciter == null || (mediaId == value?.a && audioUrl == currentUrl))) {
            val drm = m5.x_2()
            val audioUri = if (audioUrl == null) null else Uri.parse(audioUrl)
            val metadataBuilder = i0_2()
            metadataBuilder.a = state.chapter.bookId
            metadataBuilder.m = Uri.parse(reciter.detail.reciter.imageUrl)
            val metadata = j0_2(metadataBuilder)
            // This check fails when drm has b set but a unset.
            p5.f_2.g(!(drm.b != null && drm.a == null))
            val itemConfig =
                if (audioUri != null) {
                    m5.b0_2(
                        audioUri,
                        null,
                        if (drm.a != null) m5.y_2(drm) else null,
                        null,
                        Collections.emptyList<Any>(),
                        null,
                        a1_2.e,
                        -9223372036854775807L,
                    )
                } else {
                    null
                }
            val mediaItem =
                g0_2(
                    mediaId,
                    m5.w_2(m5.u_2()),
                    itemConfig,
                    m5.a0_2(m5.z_2()),
                    metadata,
                    m5.c0_2.d,
                )
            if (host.isConnected()) {
                val controller = host.controller
                controller.e0()
                val impl = controller.c
                if (!impl.h()) {
                    p5.b_2.o("MediaController", "The controller is not connected. Ignoring setMediaItem().")
                } else {
                    impl.g0(mediaItem)
                }
                host.controller.b()
                host.controller.d0(false)
                // The new item is stored whenever the host is connected, so later runs with the
                // same chapter and URL skip replacement.
                scope.value = mediaItem
            }
        }
    }
}
