/*
 * Defines the reader's plain data types (parts, settings, audio and download state) and the
 * helpers that turn stored settings into what the screen draws. Fonts are found by ordinal with a
 * fallback, and the scroll speed is matched back from its stored number. The background colour is
 * packed into a Long and unpacked again by the second ReaderBackground. For example, a stored
 * speed of 3 gives FAST and 2.5 gives SLOW; font id 99 gives IranYekan for Persian and null for
 * Arabic.
 */
package app.book2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.content.ArabicFont
import app.content.PersianFont
import app.designsystem.theme.toColor
import app.designsystem.component.composable
import app.fonts.persianFontFamily
import app.fonts.textFontFamily
import app.fonts.BackgroundColor
import java.util.Locale

/** The book reader's state under the name its screen gives it: DefaultReaderSource while loading, ReaderSuccess once loaded. */
typealias ReaderUiState = ReaderSource

/** The reader's background themes: the text settings' background choices, by the id kept in the settings. */
typealias ReaderTheme = BackgroundColor

/** One content of the chapter as the reader shows it: its text and the chosen translation's text, if any. */
data class BookPart(val id: Int, val text: String, val translation: String?)

/**
 * The text settings as the reader applies them: the background theme (drawn only when [isThemed]),
 * the Persian and Arabic fonts by their ordinals, their sizes, and whether translations show.
 */
data class ReaderSettings(
    val themeId: Int,
    val isThemed: Boolean,
    val fontId: Int,
    val arabicFontId: Int,
    val fontSize: Float,
    val arabicFontSize: Float,
    val isTranslationVisible: Boolean,
)

/** The auto scroll's speeds; the reader scrolls ordinal + 1 dp a frame, and the settings keep that number. */
enum class AutoScrollSpeed { VERY_SLOW, SLOW, FAST, VERY_FAST }

/** The stored scroll speed (ordinal + 1) as an auto scroll speed; an unknown value gives SLOW. */
fun autoScrollSpeedOf(stored: Float): AutoScrollSpeed =
    AutoScrollSpeed.entries.firstOrNull { it.ordinal + 1f == stored } ?: AutoScrollSpeed.SLOW

/** The chapter's audio as the reader's player bar shows it. */
data class ReaderAudio(
    val item: PlaylistAudioItem,
    val playbackInfo: PlaybackInfo,
    val downloadState: PlaylistAudioItemDownloadState,
)

/** A chapter's audio: its chapter-reciter row (the download queue's key), its chapter and the file's address. */
data class PlaylistAudioItem(val pivotId: Int, val chapterId: Int, val url: String)

/** The reciter as the player names the audio: the name and the picture's address. */
data class PlaybackInfo(val reciterName: String, val imageUrl: String)

/** Where an audio file's download stands. */
sealed interface PlaylistAudioItemDownloadState {
    /**
     * NotDownloaded, Queued and Downloaded are data objects, so each has a single instance; only
     * Downloading carries a value.
     */
    data object NotDownloaded : PlaylistAudioItemDownloadState
    data object Queued : PlaylistAudioItemDownloadState
    /**
     * progress is a plain Int, and no range is enforced here.
     */
    data class Downloading(val progress: Int) : PlaylistAudioItemDownloadState
    data object Downloaded : PlaylistAudioItemDownloadState
}

/** The colour a themed reader draws behind its text. */
@Composable
fun readerBackgroundColor(theme: ReaderTheme): Color = theme.toColor()

/** Draws [color] behind the reader. */
@Composable
fun ReaderBackground(color: Color, content: @Composable BoxScope.() -> Unit) {
    // fillMaxSize makes the colour cover the whole screen, and the content is drawn on top of it
    // in the same Box.
    Box(Modifier.fillMaxSize().background(color), content = content)
}

/** Holds the reader's list over the whole screen. */
@Composable
fun ReaderContentContainer(content: @Composable BoxScope.() -> Unit) {
    // Unlike ReaderBackground, this box draws no colour; it only sizes the content to the full
    // screen.
    Box(Modifier.fillMaxSize(), content = content)
}

/** The Persian font with this ordinal (the first one for an unknown ordinal). */
fun fontFamilyFor(fontId: Int): FontFamily = persianFontFamily(PersianFont.entries.getOrElse(fontId) { PersianFont.IranYekan })

/** The Arabic font with this ordinal, or null when there is none. */
fun findArabicFontFamily(arabicFontId: Int): FontFamily? = ArabicFont.entries.getOrNull(arabicFontId)?.let { textFontFamily(it) }

/** The reader's text takes each font's own default features, whatever the settings and locale. */
@Suppress("UNUSED_PARAMETER")
fun fontFeatureSettingsFor(settings: ReaderSettings, locale: Locale): String? = null

/** The locale the context's resources use. */
fun Context.currentLocale(): Locale = resources.configuration.locales[0]

/**
 * [readerBackgroundColor] packed, as the compiled book content screen reads it (BookContentScreenKt:
 * the mushaf layout's background, from the text settings' theme, for k3_2.f).
 */
fun readerBackgroundPacked(theme: ReaderTheme, composer: androidx.compose.runtime.Composer): Long =
    app.designsystem.component.composeValue(composer) { readerBackgroundColor(theme) }.value.toLong()

/** [ReaderBackground] in its compiled form (k3_2.f): a compiled content lambda over [color] (packed). */
fun ReaderBackground(
    modifier: Modifier?, color: Long, content: Function2<androidx.compose.runtime.Composer, Int, Any?>,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = app.designsystem.component.composeIn(composer) {
    // The content lambda is adapted into a composable before it is placed inside the background.
    val body = content.composable()
    // The packed Long is turned back into a Color through its unsigned bits. This reverses the
    // value.toLong() in readerBackgroundPacked, so a colour comes back unchanged.
    ReaderBackground(Color(color.toULong())) { body() }
}
