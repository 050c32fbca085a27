/*
 * Renders one row of a lazy list of favorite chapter entries. invoke takes the item scope, the row
 * index, the composer and the caller's change flags, looks up the BookContentAndBookChapter at
 * that index in items, and draws it with QuranFavoriteScreenKt.FavoriteAye using the text settings
 * from favoriteBook. Two handlers are kept in the composer's remembered slots and are rebuilt only
 * when their keys change. A ContentDivider follows the row unless the row's content id matches the
 * entry taken from itemList.
 */
package app.books;

import app.reader.LambdaAction;

import callback.ItemCallback;

import androidx.compose.runtime.MutableState;
import f1.x0_2;

import java.util.List;

import app.content.BookContentAndBookChapter;
import app.content.TextSettings;

import androidx.compose.material.ModalBottomSheetState;

public final class ChapterItemRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Only the divider check reads this list; rows themselves are looked up in items.
     */
    public final List itemList;
    public final QuranFavoriteUiState favoriteBook;
    public final List items;
    public final kotlin.jvm.functions.Function2 onItemClick;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalBottomSheetState navigator;
    public final MutableState titleState;
    public final MutableState bodyState;
    public ChapterItemRenderer(final List items, final QuranFavoriteUiState favoriteBook, final kotlin.jvm.functions.Function2 onItemClick, final kotlinx.coroutines.CoroutineScope scope, final ModalBottomSheetState navigator, final List itemList, final MutableState titleState, final MutableState bodyState) {
        this.items = items;
        this.favoriteBook = favoriteBook;
        this.onItemClick = onItemClick;
        this.scope = scope;
        this.navigator = navigator;
        this.itemList = itemList;
        this.titleState = titleState;
        this.bodyState = bodyState;
    }
    @Override
    public final Object invoke(final Object receiver, final Object index, final Object composerArg, final Object changedArg) {
        final androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope)receiver;
        final int value = ((Number)index).intValue();
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        final int intValue = ((Number)changedArg).intValue();
        // Compose change flags for the scope and the index.
        int inputs = intValue;
        // Bits 0x6 carry the scope's flag and bits 0x30 the index's. When the caller left a pair
        // zero, the composer is asked: the scope gets 4 for changed or 2 for unchanged, and the
        // index gets 32 or 16. For example, caller flags 0 with both inputs changed give dirty
        // 0x24.
        if ((inputs & 0x6) == 0x0) {
            inputs |= (composer.changed(lazyItemScope) ? 4 : 2);
        }
        int dirty = inputs;
        if ((inputs & 0x30) == 0x0) {
            dirty = (inputs | (composer.changed(value) ? 32 : 16));
        }
        // The row is drawn when the helper returns true and skipped otherwise. The helper gets the
        // force bit dirty & 0x1 and whether dirty masked with 0x93 differs from 0x92.
        if (!f1.ComposerShortNames.O(composer, dirty & 0x1, (dirty & 0x93) != 0x92)) {
            composer.skipToGroupEnd();
        }
        else {
            if (f1.t_2.c()) {
                f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            final BookContentAndBookChapter book = (BookContentAndBookChapter) this.items.get(value);
            composer.startReplaceGroup(-367604194);
            final TextSettings settings = this.favoriteBook.textSettings;
            final kotlin.jvm.functions.Function2 onClick = this.onItemClick;
            // Remembered slots are read in call order, so the two remember steps must keep their
            // order. A new ItemCallback is built when onItemClick or the book changed, or when the
            // slot still equals f1.m_2.a; otherwise the cached handler is reused.
            final boolean b = composer.changed(onClick) | composer.changedInstance(book);
            Object composable = composer.rememberedValue();
            final x0_2 empty = f1.m_2.a;
            if (b || composable == empty) {
                composable = new ItemCallback(9, onClick, book);
                composer.updateRememberedValue(composable);
            }
            final kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0)composable;
            // The LambdaAction is rebuilt only when scope, book or navigator changes. titleState
            // and bodyState are captured but are not keys.
            final boolean b2 = composer.changedInstance(this.scope) | composer.changedInstance(book) | composer.changedInstance(this.navigator);
            Object composable2 = composer.rememberedValue();
            if (b2 || composable2 == empty) {
                composable2 = new LambdaAction(this.scope, book, this.navigator, this.titleState, this.bodyState, 1);
                composer.updateRememberedValue(composable2);
            }
            QuranFavoriteScreenKt.FavoriteAye(book, settings, onClick2, (kotlin.jvm.functions.Function0)composable2, composer, 0);
            // No divider after the last item.
            if (((BookContentAndBookChapter) gk.n_2.m0(this.itemList)).content.id != book.content.id) {
                composer.startReplaceGroup(-366495201);
                QuranFavoriteScreenKt.ContentDivider(0, composer);
            }
            else {
                composer.startReplaceGroup(-383153113);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            if (f1.t_2.c()) {
                f1.t_2.d();
            }
        }
        return fk.z_2.a;
    }
}
