/*
 * Acts on the view model's current UI state in two steps: with a book open and playback started
 * outside juz and hizb mode, it saves a content address made of book, chapter and maktabahId; in
 * juz or hizb mode, it copies that book's titles into the state.
 */
package app.book.audio

import data.PreferencesDataSource
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import kotlinx.coroutines.flow.update

suspend fun BookAddressLoader(
    viewModel: QuranChapterViewModel,
    maktabahId: Int
) {
    val uiState = viewModel.uiState

    run {

        // Save the current reading address
        uiState.value.bookId?.let {
            if (uiState.value.startPlaying && !uiState.value.isJuz && !uiState.value.isHizb) {
                val address = BookContentAddressDataModel(it, uiState.value.chapterId, maktabahId)
                (viewModel.mediaController.c as PreferencesDataSource)
                    .dataStore
                    .i(androidx.lifecycle.l_2(11, address, null))
            }
        }


        // This check is the exact negation of the mode test above, so a call saves the address or
        // refreshes the titles.
        if (uiState.value.isJuz || uiState.value.isHizb) {

            viewModel._uiState.update { state ->
                state.copy(titles = viewModel.bookRepository.getBookInfo(maktabahId).titles)
            }


        }
    }
}
