package app.book2

import app.book.model.BookContentWithTranslation
import app.content.Book
import app.content.BookChapter
import app.content.BookChapterReciterWithTimings
import app.content.ReciteSettings
import app.content.TextSettings
import app.content.ViewState

/**
 * Snapshot of a loaded reader screen. reciterAudio and chapterReciter may be null, and media sync
 * then leaves the current item as it is.
 */
data class ReaderSuccess(
    val book: Book,
    val chapter: BookChapter,
    val contents: List<*>,
    val isFavorite: Boolean,
    val reciterAudio: String?,
    val textSettings: TextSettings,
    val downloadState: ViewState,
    val audioSettings: ReciteSettings,
    val chapterReciter: BookChapterReciterWithTimings?,
    val firstVisibleItemIndex: Int,
    val shareText: Pair<*, *>,
    val showInvitation: Boolean,
    val invitationUrl: String,
    val autoScrollSpeed: AutoScrollSpeed = AutoScrollSpeed.SLOW,
) : ReaderSource {
    /** The book's name, the reader's title. */
    val title: String get() = book.name

    val chapterName: String get() = chapter.name

    /** The content the list opens at. */
    val initialIndex: Int get() = firstVisibleItemIndex

    /** The contents as the reader shows them: each content's text with the chosen translation's. */
    val parts: List<BookPart> get() = contents.map { (it as BookContentWithTranslation).let { c -> BookPart(c.id, c.text, c.translatedText) } }

    /** The text settings as the reader applies them; the legacy-style backgrounds theme the reader. */
    val settings: ReaderSettings
        get() = ReaderSettings(
            textSettings.backgroundColor, textSettings.useLegacyStyleBackgrounds, textSettings.persianFont.ordinal,
            textSettings.getArabicFont().ordinal, textSettings.persianTextSize, textSettings.textSize, textSettings.showTranslation,
        )

    /**
     * Prints the name "Success" rather than the class name, and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "Success(book=$book, chapter=$chapter, contents=$contents, isFavorite=$isFavorite, " +
            "reciterAudio=$reciterAudio, textSettings=$textSettings, downloadState=$downloadState, " +
            "audioSettings=$audioSettings, chapterReciter=$chapterReciter, " +
            "firstVisibleItemIndex=$firstVisibleItemIndex, shareText=$shareText, " +
            "showInvitation=$showInvitation, invitationUrl=$invitationUrl)"
}
