package ir.obronix.android.feature.book.content

import android.content.Intent
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.adhan.BookReciterRepository
import app.adhan.SettingsRepositoryImpl
import app.content.BookReciter
import app.content.BookType
import app.content.ItemType
import app.content.QuranHizb
import app.content.QuranJuz
import app.content.QuranSurah
import app.content.Region
import app.content.Reciter
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import data.BookChapterRepository
import data.BookContentRepository
import data.JuzRepository
import download.DownloadWorkerMonitor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import model.AudioPart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.AudioPlayer
import storage.FileManager

@RunWith(RobolectricTestRunner::class)
class AudioServiceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The content a surah plays from: surah 1 (chapter 541) with one verse, read by reciter 7. */
    private fun inject(service: AudioService, juzParts: List<AudioPart> = emptyList()) {
        val reciter = BookReciter(Reciter(5, "Reciter", ""), 2, "r7", ItemType.TARTEEL)
        service.audioPlayer = AudioPlayer(ExoPlayer.Builder(context).build())
        service.fileManager = FileManager(context.filesDir)
        service.ioDispatcher = Dispatchers.Unconfined
        service.bookChapterRepository = object : BookChapterRepository {
            override suspend fun getChapter(id: Int) = QuranSurah(id, 2, "Al-Fatiha", 1f, 1, Region.Mecca)
        }
        service.bookContentRepository = object : BookContentRepository {
            override suspend fun getChapterParts(chapterId: Int) = listOf(AudioPart(1, chapterId))
        }
        service.juzRepository = object : JuzRepository {
            override suspend fun getJuz(id: Int) = QuranJuz(id.toFloat(), id, "juz")
            override suspend fun getHizb(id: Int) = QuranHizb(id, 2, "hizb", id.toFloat())
            override suspend fun getJuzParts(id: Int) = juzParts
            override suspend fun getHizbParts(id: Int) = emptyList<AudioPart>()
        }
        service.bookReciterRepository = object : BookReciterRepository {
            override suspend fun getReciter(id: Int) = reciter.takeIf { id == 5 }
            override fun observeChapterReciter(chapterId: Int) = flowOf(reciter)
        }
        // The program's settings repository on a settings store of the test's own; reciter 5 is the stored default.
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).build()
        service.settingRepository = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(context, "service_settings")), AdhanTimeProvider(6, database.getDownloadDao()))
        service.downloadWorkerMonitor = object : DownloadWorkerMonitor {
            override val downloads = flowOf(emptyList<Any>())
        }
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
        val audio = File(context.filesDir, "book-chapter-audios/r7/001001.mp3")
        audio.parentFile!!.mkdirs()
        audio.writeBytes(ByteArray(0))
        val intent = Intent(context, AudioService::class.java).putExtra("chapter-id", 541)
        val controller = Robolectric.buildService(AudioService::class.java, intent)
        inject(controller.get())
        val service = controller.create().startCommand(0, 1).get()
        val player = service.audioPlayer.player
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

        // The notification's previous, play-pause and next buttons send media keys to MediaReceiver.
        val notification = shadowOf(service.mNotificationManager).getNotification(7799)
        assertEquals(3, notification.actions.count { it.actionIntent != null })

        context.sendBroadcast(Intent(context, AudioService.StopServiceBroadcastReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        controller.destroy()
        assertFalse(AudioService.mMediaSession!!.isActive)
    }

    @Test
    fun restartReceiverStartsTheServiceAgainFromTheSavedPoint() {
        val saved = Intent().putExtra("chapter-id", 3).putExtra("player-index", 2)
            .putExtra("player-position", 4500L).putExtra("juz-flag", true).putExtra("hizb-flag", false)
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
        val parts = listOf(AudioPart(1, 542), AudioPart(2, 542), AudioPart(1, 543))
        for (name in listOf("001002", "002002", "001003")) {
            File(context.filesDir, "book-chapter-audios/r7/$name.mp3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(0))
        }
        val intent = Intent(context, AudioService::class.java).putExtra("chapter-id", 1).putExtra("juz-flag", true)
        val controller = Robolectric.buildService(AudioService::class.java, intent)
        inject(controller.get(), parts)
        val player = controller.create().startCommand(0, 1).get().audioPlayer.player
        awaitMain { player.mediaItemCount > 0 }
        assertEquals(3, player.mediaItemCount)
        assertTrue((0 until 3).all { player.getMediaItemAt(it).localConfiguration!!.uri.scheme == "file" })
        controller.destroy()
    }
}
