package app.book2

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
) : ReaderSource {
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
