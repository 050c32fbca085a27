/*
 * Each class is a coroutine body that the action handler passes to launch, carrying the view model
 * and the data its job needs. ChapterTask chooses one view-model call by kind. The other three
 * classes load or save a single content, and ContentItemTask first has to find that content.
 */
package app.book.audio

import app.content.ContentRef
import app.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The book content's chapter jobs that its action handler (ReaderActionHandler) launches, by
 * [kind]: 0 the invitation banner dismissed, 2 the chapter audio's downloaded files deleted, 3 its
 * download queued, 8 the telralor's progress so far recorded, 9 the telralor finished.
 */
internal class ChapterTask(private val kind: Int, completion: Continuation<*>?, private val viewModel: QuranChapterViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0, 2, 3 and 8 have their own branch. Every other kind, including 1 and 4 to 7,
        // falls to else and finishes the telralor.
        when (kind) {
            0 -> viewModel.dismissInvitationBanner()
            2 -> viewModel.deleteDownload()
            3 -> viewModel.startDownload()
            8 -> viewModel.saveTelralorProgress()
            else -> viewModel.finishTelralor()
        }
    }
}

/** Scrolling stopped on content [contentId] (OnStopScrolling): the view model saves it as its book's last-read place. */
internal class ContentIndexTask(private val contentId: Int, completion: Continuation<*>?, private val viewModel: QuranChapterViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveLastRead(contentId)
}

/** A content of book [bookId] opened in its share sheet (OpenContent): the view model's loadContent. */
internal class ContentOpenTask(private val viewModel: QuranChapterViewModel, private val content: ContentRef, private val bookId: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadContent(bookId, content)
}

/**
 * A content selected for its share sheet: kind 0 the one at an index of the chapter's contents
 * (LoadContentLambda), any other the content itself (LongClickItem, the long press).
 */
internal class ContentItemTask(private val viewModel: QuranChapterViewModel, private val arg: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 reads the contents only when they have loaded as Success. Contents still loading,
        // an index outside the list or a null entry all end the job without loading anything. For
        // example, with 3 contents an arg of 5 gives null and the job returns.
        val content = if (kind == 0) {
            ((viewModel.state.value.contents as? Success)?.value as List<*>?)?.getOrNull(arg as Int) as ContentRef? ?: return
        } else {
            // Any other kind expects arg to be a ContentRef; any other type throws
            // ClassCastException.
            arg as ContentRef
        }
        // When the state has no bookId yet, the job returns without loading.
        viewModel.loadContent(viewModel.state.value.bookId ?: return, content)
    }
}
