/*
 * Stores the content as selected together with its bookmark state, then requests the shared dialog
 * for it.
 */
package app.book.audio

import app.content.ContentRef
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

private fun QuranChapterViewModel.checkFavorite(bookId: Int, chapterId: ContentRef): Boolean {
    val dbProvider = telralorDbProvider
    return dbProvider.bookDao.getByBookAndChapter(chapterId.id, bookId) != null
}

internal suspend fun QuranChapterViewModel.loadContent(bookId: Int, content: ContentRef) {
    // The DAO lookup runs on ioDispatcher; any matching row counts as bookmarked.
    val isBookMarked = withContext(ioDispatcher) {
        checkFavorite(bookId, content)
    }
    // The selection is stored in state before the dialog request is emitted.
    uiState.update { it.copy(selectedContent = Pair(content, isBookMarked)) }
    requestFlow.emit(OpenSharedDialog(content, isBookMarked))
}
