package app.book2

import ir.obronix.android.boundPlaybackService
import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.content.ArabicFont
import app.content.Book
import app.content.BookChapter
import app.content.BookChapterReciter
import app.content.BookChapterReciterWithTimings
import app.content.BookType
import app.content.NoneState
import app.content.PersianFont
import app.content.PlayerDisplayMode
import app.content.PrayerOffsetSource
import app.content.QuranAudioType
import app.content.ReciteSettings
import app.content.Reciter
import app.content.RepetitionMode
import app.content.TextSettings
import app.playback.PlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's loaded chapter, its stored speed and surah repetition reach the reader's session player through its controller. */
@RunWith(RobolectricTestRunner::class)
class MediaControllerSyncJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theChapterAudioIsQueuedOnceAndTheStoredSpeedAndRepetitionAreApplied() {
        val serviceController = boundPlaybackService()
        val service = serviceController.get()
        val playerState = PlayerState(context, app.adhan.NoAnalytics)
        CoroutineScope(Dispatchers.Main).launch { playerState.connect() }
        idle()

        val text = TextSettings(1f, 1f, PrayerOffsetSource.entries.first(), ArabicFont.entries.first(), PersianFont.entries.first(), false, 0, false, false, emptyList(), false, null)
        val audio = ReciteSettings(BookType.Faster, RepetitionMode.None, RepetitionMode.Always, 7, PlayerDisplayMode.entries.first(), QuranAudioType.entries.first(), 0)
        val reciter = BookChapterReciterWithTimings(BookChapterReciter(Reciter(7, "Reciter", "file:///r7.png"), 1, "r7"), ArrayList<Any>())
        val state = ReaderSuccess(Book("Nahj", 4, ""), BookChapter(12, 4, "Sermon 1", 1f, false, null, null), emptyList<Any>(), false,
            "file:///r7/12.mp3", text, NoneState.instance, audio, reciter, 0, Pair("", ""), false, "")

        runBlocking { MediaControllerSyncJob(playerState, state, 2)() }
        idle()
        val player = service.mediaSession.player
        assertEquals("12", player.currentMediaItem!!.mediaId)
        assertEquals("file:///r7/12.mp3", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(player.playWhenReady)
        // The same chapter and audio do not replace the item.
        val queued = player.currentMediaItem
        runBlocking { MediaControllerSyncJob(playerState, state, 2)() }
        idle()
        assertSame(queued, player.currentMediaItem)

        runBlocking { MediaControllerSyncJob(playerState, state, 0)() }
        idle()
        assertEquals(1.5f, player.playbackParameters.speed)
        // The stored surah repetition reaches the session player through the REPEAT_MODE command.
        runBlocking { MediaControllerSyncJob(playerState, state, 1)() }
        idle()
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(0, service.repeatCount)
        // Once plays the surah one more time: the service counts it, the player does not repeat by itself.
        runBlocking { MediaControllerSyncJob(playerState, state.copy(audioSettings = audio.copy(surahRepetition = RepetitionMode.Once)), 1)() }
        idle()
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
        assertEquals(1, service.repeatCount)
        // The session's id is registered process-wide until the service releases it.
        playerState.controller.release()
        serviceController.destroy()
    }
}
