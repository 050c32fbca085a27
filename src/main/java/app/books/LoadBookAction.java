/*
 * Prepares and opens the sheet for a chosen surah. invoke sets loading to true, clears
 * errorMessage and stores the surah in selectedBook, then hands a new SheetStateCoroutine built on
 * navigator to c0_2.y together with scope.
 */
package app.books;

import androidx.compose.runtime.MutableState;

import il.c0_2;

import app.content.QuranSurah;

import app.audio.SheetStateCoroutine;

import androidx.compose.material.ModalBottomSheetState;

public final class LoadBookAction implements kotlin.jvm.functions.Function0 {
    public final MutableState selectedBook;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState loading;
    public final QuranSurah bookId;
    public final MutableState errorMessage;
    public final ModalBottomSheetState navigator;
    public LoadBookAction(final QuranSurah bookId, final kotlinx.coroutines.CoroutineScope scope, final MutableState loading, final MutableState errorMessage, final MutableState selectedBook, final ModalBottomSheetState navigator) {
        this.bookId = bookId;
        this.scope = scope;
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.selectedBook = selectedBook;
        this.navigator = navigator;
    }
    @Override
    public final Object invoke() {
        // The three state writes run before the coroutine is handed over, so anything it starts
        // can read the new values.
        this.loading.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
        this.selectedBook.setValue(this.bookId);
        SheetStateCoroutine sheetStateCoroutine = new SheetStateCoroutine(this.navigator, null, 3);
        c0_2.y(this.scope, null, null, sheetStateCoroutine, 3);
        return fk.z_2.a;
    }
}
