/*
 * Maps a reciter and a download state to an audio address, one call per combined pair; kind and
 * the continuation don't affect the result.
 */
package transforms

import app.book2.BookReaderViewModel
import app.content.BookChapterReciterWithTimings
import app.content.NoneState
import app.content.ViewState
import playback.DownloadScope
import kotlin.coroutines.Continuation

/**
 * The reader's combine of the chapter's reciter with where its audio file stands (kind 1): the
 * address the player plays: the file on disk once it is downloaded, else the file's address on
 * the server; null when the chapter has no reciter.
 */
class BookReaderHandler(
    private val kind: Int,
    private val viewModel: BookReaderViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(reciter: Any?, state: Any?): Any? {
        // A null reciter returns null before any audio is read.
        val audio = (reciter as BookChapterReciterWithTimings? ?: return null).detail.getAudio()
        // Only a state equal to the NoneState instance chooses the local path built from the
        // audio's relative path; any other state keeps the server address.
        return if (state as ViewState == NoneState.instance) viewModel.downloadScope.localPath(DownloadScope.relativePath(audio)) else audio
    }
}
