/*
 * Drives AudioPlayer's repetition logic through a fake ExoPlayer built with
 * java.lang.reflect.Proxy. The proxy records the listener AudioPlayer adds, reports index as the
 * current item, and logs each two-argument seekTo. itemEnds advances the fake queue and fires an
 * automatic transition, and each test compares the logged seeks with the replays it expects. JUnit
 * builds a new instance for each test, so the fields start fresh every time.
 */
package player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.content.QuranAudioType
import app.content.RepetitionMode
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The book content player's line repetition: a verse that played to its end plays again from its start
 * once (Once) or each time (Always); a translated verse is two items of the queue and repeats whole.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    /**
     * A two-argument seekTo overwrites this value, so a replay moves the fake queue back the way a
     * real seek would.
     */
    private var index = 0
    private val seeks = mutableListOf<Int>()
    private lateinit var listener: Player.Listener

    /** An ExoPlayer that keeps the player's listener and its seeks; it plays nothing. */
    private val exoPlayer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, args ->
        when (method.name) {
            "addListener" -> listener = args[0] as Player.Listener
            "getCurrentMediaItemIndex" -> return@newProxyInstance index
            "seekTo" -> if (args.size == 2) { index = args[0] as Int; seeks += index }
        }
        // Any call not matched above does nothing and returns null.
        null
    } as ExoPlayer

    /** The queue moves on by itself from item [index] to the next. */
    private fun itemEnds(player: AudioPlayer) {
        // The index moves before the callback, so AudioPlayer reads the new item through
        // getCurrentMediaItemIndex.
        index++
        listener.onMediaItemTransition(null, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)
    }

    @Test
    fun aLineRepeatsOnceOrAlwaysAsTheSettingSays() {
        val player = AudioPlayer(exoPlayer)
        // With the default repetition the move from item 0 to item 1 causes no seek.
        itemEnds(player)
        assertEquals(listOf<Int>(), seeks)

        player.lineRepetition = RepetitionMode.Once
        itemEnds(player) // verse 1 ends: it plays again
        assertEquals(listOf(1), seeks)
        // Under Once: the first end goes 1 to 2, and the seek back to 1 gives [1]. The next end
        // goes 1 to 2 and plays on, and the one after goes 2 to 3, seeking to 2.
        itemEnds(player) // verse 1 ends the second time: verse 2 plays
        itemEnds(player) // verse 2 ends: it plays again
        assertEquals(listOf(1, 2), seeks)
        assertEquals(1, player.repeatCount)

        player.lineRepetition = RepetitionMode.Always
        // Each of the three ends goes from 2 to 3 and seeks back to 2, adding three more 2s.
        repeat(3) { itemEnds(player) }
        assertEquals(listOf(1, 2, 2, 2, 2), seeks)
    }

    @Test
    fun aTranslatedVerseRepeatsFromItsFirstItem() {
        val player = AudioPlayer(exoPlayer)
        player.audioType = QuranAudioType.TEXT_TRANSLATE_QURAN_AUDIO
        player.lineRepetition = RepetitionMode.Once
        itemEnds(player) // the verse's recitation ends: its translation follows
        assertEquals(listOf<Int>(), seeks)
        // Index 0 is the recitation and 1 the translation. The end at 1 to 2 seeks to 0, the
        // verse's first item, rather than back to 1.
        itemEnds(player) // the translation ends: the verse plays again from its recitation
        assertEquals(listOf(0), seeks)
    }
}
