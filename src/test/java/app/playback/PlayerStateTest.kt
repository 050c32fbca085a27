/*
 * Binds the playback session service under Robolectric, connects a PlayerState's controller to it
 * from a main-thread coroutine, and checks that an item, play and pause reach the service's
 * session player and that the item's title comes back. The main looper is idled after each step
 * because the exchange between controller and session only moves forward while that looper runs.
 */
package app.playback

import ir.obronix.android.boundPlaybackService
import android.app.Application
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerStateTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Five idle passes, since one pass can post more work, such as callbacks and replies, that
     * another pass must run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theReaderControllerConnectsToTheSessionServiceAndPlaysItsItem() {
        // The manifest's session service answers the controller's bind with its own binder.
        val serviceController = boundPlaybackService()
        val service = serviceController.get()
        val playerState = PlayerState(context, registry.NoOpAnalyticsTracker())
        assertFalse(playerState.isConnected())
        // Play does nothing before the controller is connected.
        playerState.play()

        // connect is a suspend call launched on the main dispatcher; it can only finish while the
        // looper is idled, which is why the assertion follows idle().
        CoroutineScope(Dispatchers.Main).launch { playerState.connect() }
        idle()
        assertTrue(playerState.isConnected())

        val title = MediaMetadata.Builder().setTitle("Al-Fatiha").build()
        // The item is set directly on the controller, and mediaTitle is expected to follow from
        // its metadata title.
        playerState.controller.setMediaItem(MediaItem.Builder().setUri("file:///001001.mp3").setMediaMetadata(title).build())
        idle()
        assertEquals("Al-Fatiha", playerState.mediaTitle.value)

        // The session's player is idle, so play prepares it first.
        playerState.play()
        idle()
        // Reads the service's own player, the one its session drives, to see what actually reached
        // it.
        val player = service.mediaSession.player
        assertTrue(player.playWhenReady)
        assertEquals(1, player.mediaItemCount)
        // Prepared: the player has left the idle state, unless loading the missing file already failed.
        assertTrue(player.playbackState != Player.STATE_IDLE || player.playerError != null)
        playerState.pause()
        idle()
        assertFalse(player.playWhenReady)
        // The shown times do not wrap minutes into hours.
        assertEquals("62:03", playerState.formatTime(3723000L))
        // The session's id is registered process-wide until the service releases it.
        playerState.controller.release()
        serviceController.destroy()
    }
}
