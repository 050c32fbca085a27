/*
 * Seeds one chapter with a single reciter's audio, puts that audio file on disk, and stores a play
 * speed and surah repetition before the reader opens. The reader then drives the playback
 * service's session player, which the test inspects directly along with the service's repeatCount.
 * After a second settings change, the test checks that speed and repetition are applied again
 * while the queued media item stays the same instance.
 */
package app.book2

import ir.obronix.android.boundPlaybackService
import androidx.media3.common.Player
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.BookType
import app.content.RepetitionMode
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.database.ObronixDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reader's chapter audio, its stored speed and surah repetition reach the reader's session player once it connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class MediaControllerSyncJobTest {
    @Test
    fun theReaderQueuesItsChapterAudioOnceAndAppliesTheStoredSpeedAndRepetition() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (4, 'Nahj', 'sermons', 1)", "INSERT INTO book_chapters VALUES (12, 4, NULL, 'Sermon 1', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (120, 12, 'Text A', 1)", "INSERT INTO reciters (id, name, image) VALUES (7, 'Reciter', 'file:///r7.png')",
                    "INSERT INTO book_chapter_reciter (id, book_chapter_id, reciter_id, audio, `order`) VALUES (70, 12, 7, 'https://media.example/storage/nahj/12.mp3', 1)").forEach { c.execSQL(it) }
            }
        }
        // The audio is on disk, so the reader hands the player its file.
        val file = File(app.graph.fileManager().path("/nahj/12.mp3")).apply { parentFile!!.mkdirs(); writeText("mp3") }
        // The datastore whose reciteSettings reach the player.
        val settings = app.graph.provideRequestFactory().holder.dataStore
        // Faster and Always are written before the reader opens, so the first sync to the player
        // already carries them.
        runBlocking { settings.updateData { it.copy(reciteSettings = it.reciteSettings.copy(playSpeed = BookType.Faster, surahRepetition = RepetitionMode.Always)) } }
        // Bound before the activity, so the reader has a session to connect to.
        val serviceController = boundPlaybackService()
        val service = serviceController.get()
        val player = service.mediaSession.player
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().deepLinkHandler!!.navigate(BookReaderRoute.buildRoute(12, null))

        // Faster shows on the player as speed 1.5, and Always as REPEAT_MODE_ALL.
        await { player.currentMediaItem?.mediaId == "12" && player.playbackParameters.speed == 1.5f && player.repeatMode == Player.REPEAT_MODE_ALL }
        assertEquals("12", player.currentMediaItem!!.mediaId)
        // The media item points at the file on disk rather than at the remote URL.
        assertEquals(file.toURI().path, player.currentMediaItem!!.localConfiguration!!.uri.path)
        // Queuing the audio does not start playback.
        assertFalse(player.playWhenReady)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        // Under Always the player repeats by itself, so the service has counted no extra plays.
        assertEquals(0, service.repeatCount)

        // A new stored speed and the repetition Once reach the player; the same chapter and audio are not queued again.
        val queued = player.currentMediaItem
        // Changed while the reader stays open on the same chapter.
        runBlocking { settings.updateData { it.copy(reciteSettings = it.reciteSettings.copy(playSpeed = BookType.Slow, surahRepetition = RepetitionMode.Once)) } }
        // Slow shows as speed 0.75, and Once raises the service's repeatCount to 1.
        await { player.playbackParameters.speed == 0.75f && service.repeatCount == 1 }
        assertEquals(0.75f, player.playbackParameters.speed)
        // Once plays the surah one more time: the service counts it, the player does not repeat by itself.
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
        assertEquals(1, service.repeatCount)
        // The very same MediaItem instance shows the chapter was not set on the player a second
        // time.
        assertSame(queued, player.currentMediaItem)
        // The activity is torn down before its session service.
        controller.destroyAndSettle()
        serviceController.destroy()
    }
}
