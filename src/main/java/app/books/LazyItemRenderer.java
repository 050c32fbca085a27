/*
 * Renders one row of a lazy list of favorite surahs. invoke turns the index into a QuranSurah from
 * items and draws it with QuranFavoriteScreenKt.FavoriteSurah, passing three handlers held in the
 * composer's remembered slots: an item click, a LoadBookAction that writes three shared states and
 * starts a sheet coroutine, and a retry callback. Each handler is rebuilt only when its keys
 * change. A ContentDivider follows the row unless the row's id matches the entry taken from
 * itemList.
 */
package app.books;

import callback.ItemCallback;

import androidx.compose.runtime.MutableState;
import f1.x0_2;

import java.util.List;

import app.content.QuranSurah;

import androidx.compose.material.ModalBottomSheetState;

public final class LazyItemRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Only the divider check reads this list; rows are taken from items by index.
     */
    public final List itemList;
    public final List items;
    public final kotlin.jvm.functions.Function2 onItemClick;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalBottomSheetState navigator;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState footerState;
    public LazyItemRenderer(final List items, final kotlin.jvm.functions.Function2 onItemClick, final kotlinx.coroutines.CoroutineScope scope, final ModalBottomSheetState navigator, final kotlin.jvm.functions.Function1 onRetry, final List itemList, final MutableState titleState, final MutableState bodyState, final MutableState footerState) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.scope = scope;
        this.navigator = navigator;
        this.onRetry = onRetry;
        this.itemList = itemList;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.footerState = footerState;
    }
    @Override
    public final Object invoke(final Object receiver, final Object index, final Object composerArg, final Object changedArg) {
        final androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        final int value = ((Number) index).intValue();
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int inputs = ((Number) changedArg).intValue();
        // Compose change flags for the scope and the index.
        if ((inputs & 0x6) == 0x0) {
            inputs |= (composer.changed(lazyItemScope) ? 0x4 : 0x2);
        }
        if ((inputs & 0x30) == 0x0) {
            inputs |= (composer.changed(value) ? 0x20 : 0x10);
        }
        // The row is drawn when the helper returns true, otherwise skipped. The helper gets the
        // force bit and whether the flags masked with 0x93 differ from 0x92.
        if (!f1.ComposerShortNames.O(composer, inputs & 0x1, (inputs & 0x93) != 0x92)) {
            composer.skipToGroupEnd();
        }
        else {
            if (f1.t_2.c()) {
                f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            final QuranSurah book = (QuranSurah) this.items.get(value);
            composer.startReplaceGroup(738718051);
            final kotlin.jvm.functions.Function2 onClick = this.onItemClick;
            // Remembered slots are read in call order, so the three remember steps below must stay
            // in this sequence. The click handler is rebuilt when onItemClick or the surah
            // changes, or when the slot still equals f1.m_2.a.
            final boolean b = composer.changed(onClick) | composer.changedInstance(book);
            Object composable = composer.rememberedValue();
            final x0_2 empty = f1.m_2.a;
            if (b || composable == empty) {
                composable = new ItemCallback(7, onClick, book);
                composer.updateRememberedValue(composable);
            }
            final kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0) composable;
            // LoadBookAction takes loading, errorMessage and selectedBook in that order. When it
            // runs, titleState becomes true, bodyState is cleared and footerState receives the
            // surah. Those states are not keys, so only a change of book, scope or navigator
            // rebuilds it.
            final boolean b2 = composer.changedInstance(book) | composer.changedInstance(this.scope) | composer.changedInstance(this.navigator);
            Object composable2 = composer.rememberedValue();
            if (b2 || composable2 == empty) {
                composable2 = new LoadBookAction(book, this.scope, this.titleState, this.bodyState, this.footerState, this.navigator);
                composer.updateRememberedValue(composable2);
            }
            final kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) composable2;
            final kotlin.jvm.functions.Function1 onRetry = this.onRetry;
            // The retry handler wraps onRetry and the surah in ItemCallback 8 and follows the same
            // rebuild rule.
            final boolean b3 = composer.changed(onRetry) | composer.changedInstance(book);
            Object composable3 = composer.rememberedValue();
            if (b3 || composable3 == empty) {
                composable3 = new ItemCallback(8, onRetry, book);
                composer.updateRememberedValue(composable3);
            }
            QuranFavoriteScreenKt.FavoriteSurah(book, onClick2, function0, (kotlin.jvm.functions.Function0) composable3, composer, 0);
            // No divider after the last item.
            if (((QuranSurah) gk.n_2.m0(this.itemList)).id != book.id) {
                composer.startReplaceGroup(739729983);
                QuranFavoriteScreenKt.ContentDivider(0, composer);
            }
            else {
                composer.startReplaceGroup(725431047);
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
