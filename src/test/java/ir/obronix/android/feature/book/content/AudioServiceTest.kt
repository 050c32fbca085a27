package ir.obronix.android.feature.book.content

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import download.downloadWorkRequest
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.adhan.SettingsRepositoryImpl
import app.content.BookType
import app.content.RepetitionMode
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class AudioServiceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private val app get() = ApplicationProvider.getApplicationContext<GraphApp>()

    /**
     * The content the service reads through the graph: the Quran (book 2) with surah 1 (chapter 541,
     * one verse), surah 2 (542, two verses) and surah 3 (543, one verse); juz 1 spans the verses of
     * 542 and 543; book_reciter row 5 (the settings' default reciter) is reciter 7 at path r7.
     */
    private fun seed() {
        runWorkAtOnce()
        val rows = listOf(
            "INSERT INTO books VALUES (2, 'Quran', '', 1)", "INSERT INTO reciters VALUES (7, 'Reciter', '')",
            "INSERT INTO book_chapters VALUES (541, 2, NULL, 'surah 1', NULL, 1, NULL)", "INSERT INTO book_chapters VALUES (542, 2, NULL, 'surah 2', NULL, 2, NULL)",
            "INSERT INTO book_chapters VALUES (543, 2, NULL, 'surah 3', NULL, 3, NULL)", "INSERT INTO book_contents VALUES (1, 541, '', 1)",
            "INSERT INTO book_contents VALUES (2, 542, '', 2)", "INSERT INTO book_contents VALUES (3, 542, '', 3)", "INSERT INTO book_contents VALUES (4, 543, '', 4)",
            "INSERT INTO quran_segments VALUES (2, 1, 1, 1, 2)", "INSERT INTO quran_segments VALUES (3, 1, 1, 1, 3)", "INSERT INTO quran_segments VALUES (4, 1, 1, 1, 4)",
            "INSERT INTO book_reciter VALUES (5, 2, 7, 'r7', 'TARTEEL', 1)",
        )
        runBlocking { performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c -> rows.forEach { c.execSQL(it) } } }
    }

    /** Runs the main looper until [done] holds: the settings store answers on its own thread. */
    private fun awaitMain(done: () -> Boolean) = repeat(200) {
        if (!done()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun playsTheDownloadedSurahKeepsItsQueueOnASpeedChangeAndStops() {
        seed()
        val audio = File(context.filesDir, "book-chapter-audios/r7/001001.mp3")
        audio.parentFile!!.mkdirs()
        audio.writeBytes(ByteArray(0))
        val intent = Intent(context, AudioService::class.java).putExtra("chapter-id", 541)
        val controller = Robolectric.buildService(AudioService::class.java, intent)
        val service = controller.create().startCommand(0, 1).get()
        val player = service.audioPlayer.player
        // The Hilt module builds the player: it seeks 15 s back and 30 s forward.
        assertEquals(15000L, player.seekBackIncrement)
        assertEquals(30000L, player.seekForwardIncrement)
        awaitMain { player.mediaItemCount > 0 }
        assertEquals(1, player.mediaItemCount)
        assertEquals("file://${audio.path}", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // A new play speed in the settings rebuilds the source, but the same urls do not re-queue.
        val queued = player.currentMediaItem
        val settings = service.settingRepository as SettingsRepositoryImpl
        runBlocking { settings.setReciteSpeed(BookType.Fast) }
        awaitMain { runBlocking { settings.reciterSetting.first()!!.playSpeed } == BookType.Fast }
        assertSame(queued, player.currentMediaItem)
        // The stored line repetition reaches the player.
        runBlocking { settings.holder.dataStore.updateData { it.copy(reciteSettings = it.reciteSettings.copy(lineRepetition = RepetitionMode.Once)) } }
        awaitMain { service.audioPlayer.lineRepetition == RepetitionMode.Once }
        assertEquals(RepetitionMode.Once, service.audioPlayer.lineRepetition)

        // The notification's previous, play-pause and next buttons send media keys to MediaReceiver.
        val notification = shadowOf(service.mNotificationManager).getNotification(7799)
        assertEquals(3, notification.actions.count { it.actionIntent != null })

        context.sendBroadcast(Intent(context, AudioService.StopServiceBroadcastReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        controller.destroy()
        assertFalse(AudioService.mMediaSession!!.isActive)
    }

    /** A surah that streams (a verse was missing) is re-queued from disk, once its download is done, at the verse playing, not at its start. */
    @Test
    fun aFinishedDownloadKeepsTheVersePlaying() {
        seed()
        val dir = File(context.filesDir, "book-chapter-audios/r7").apply { mkdirs() }
        File(dir, "002001.mp3").writeBytes(ByteArray(0))
        val controller = Robolectric.buildService(AudioService::class.java, Intent(context, AudioService::class.java).putExtra("chapter-id", 542))
        val service = controller.create().startCommand(0, 1).get()
        val player = service.audioPlayer.player
        awaitMain { player.mediaItemCount == 2 }
        player.seekToNextMediaItem()
        shadowOf(Looper.getMainLooper()).idle()
        // The second verse is downloaded; the download work, as the app enqueues it, rebuilds the source from disk.
        File(dir, "002002.mp3").writeBytes(ByteArray(0))
        WorkManager.getInstance(context).enqueueUniqueWork("DownloadWorkName", ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWorkRequest())
        awaitMain { player.currentMediaItem?.localConfiguration?.uri?.scheme == "file" }
        assertEquals("file", player.currentMediaItem!!.localConfiguration!!.uri.scheme)
        assertEquals(1, player.currentMediaItemIndex)
        controller.destroy()
    }

    @Test
    fun stopsItselfWhenTheSurahHasPlayedToItsEnd() {
        seed()
        // A tenth of a second of silence (a WAV, which the player recognises by its content).
        val pcm = java.nio.ByteBuffer.allocate(44 + 1600).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(1636)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(1600).array()
        File(context.filesDir, "book-chapter-audios/r7/001001.mp3").apply { parentFile!!.mkdirs() }.writeBytes(pcm)
        val controller = Robolectric.buildService(AudioService::class.java, Intent(context, AudioService::class.java).putExtra("chapter-id", 541))
        val service = controller.create().startCommand(0, 1).get()
        repeat(300) { if (!shadowOf(service).isStoppedBySelf) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
    }

    @Test
    fun restartReceiverStartsTheServiceAgainFromTheSavedPoint() {
        val saved = Intent().putExtra("chapter-id", 3).putExtra("player-index", 2)
            .putExtra("player-position", 4500L).putExtra("juz-flag", true).putExtra("hizb-flag", false)
        // The start's own service intents (Firebase messaging's) are not this receiver's.
        shadowOf(context).clearStartedServices()
        AudioService.RestartServiceBroadcastReceiver().onReceive(context, saved)
        val started = shadowOf(context).nextStartedService
        assertEquals(AudioService::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("chapter-id", 0))
        assertEquals(2, started.getIntExtra("player-index", 0))
        assertEquals(4500L, started.getLongExtra("player-position", 0L))
        assertTrue(started.getBooleanExtra("juz-flag", false))
    }

    @Test
    fun playsAJuzFromDiskWhenEachOfItsChaptersHasAllItsParts() {
        // Juz 1 spans two parts of surah 2 and one of surah 3; each surah is checked on its own.
        seed()
        for (name in listOf("002001", "002002", "003001")) {
            File(context.filesDir, "book-chapter-audios/r7/$name.mp3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(0))
        }
        val intent = Intent(context, AudioService::class.java).putExtra("chapter-id", 1).putExtra("juz-flag", true)
        val controller = Robolectric.buildService(AudioService::class.java, intent)
        val player = controller.create().startCommand(0, 1).get().audioPlayer.player
        awaitMain { player.mediaItemCount > 0 }
        assertEquals(3, player.mediaItemCount)
        assertTrue((0 until 3).all { player.getMediaItemAt(it).localConfiguration!!.uri.scheme == "file" })
        controller.destroy()
    }
}
