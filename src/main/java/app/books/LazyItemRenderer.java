package app.books;

import callback.ItemCallback;

import f1.a1_2;
import f1.x0_2;

import java.util.List;

import app.content.QuranSurah;

import y0.c3_2;

/**
 * Draws one favorite surah row of a lazy list, with click, load and retry actions and a divider
 * between rows.
 */
public final class LazyItemRenderer implements uk.g_2 {
    public final List itemList;
    public final List items;
    public final uk.e_2 onItemClick;
    public final il.z_2 scope;
    public final c3_2 navigator;
    public final uk.c_2 onRetry;
    public final a1_2 titleState;
    public final a1_2 bodyState;
    public final a1_2 footerState;
    public LazyItemRenderer(final List items, final uk.e_2 onItemClick, final il.z_2 scope, final c3_2 navigator, final uk.c_2 onRetry, final List itemList, final a1_2 titleState, final a1_2 bodyState, final a1_2 footerState) {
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
    public final Object h(final Object receiver, final Object index, final Object composerArg, final Object changedArg) {
        final f0.d_2 lazyItemScope = (f0.d_2) receiver;
        final int value = ((Number) index).intValue();
        final f1.r_2 composer = (f1.r_2) composerArg;
        int inputs = ((Number) changedArg).intValue();
        // Compose change flags for the scope and the index.
        if ((inputs & 0x6) == 0x0) {
            inputs |= (composer.f(lazyItemScope) ? 0x4 : 0x2);
        }
        if ((inputs & 0x30) == 0x0) {
            inputs |= (composer.d(value) ? 0x20 : 0x10);
        }
        // Skips the row when nothing changed and the composer allows skipping.
        if (!composer.O(inputs & 0x1, (inputs & 0x93) != 0x92)) {
            composer.R();
        }
        else {
            if (f1.t_2.c()) {
                f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            final QuranSurah book = (QuranSurah) this.items.get(value);
            composer.X(738718051);
            final uk.e_2 onClick = this.onItemClick;
            // Each callback is remembered and rebuilt only when its inputs change, so rows keep
            // stable callbacks across recompositions.
            final boolean b = composer.f(onClick) | composer.h(book);
            Object composable = composer.L();
            final x0_2 empty = f1.m_2.a;
            if (b || composable == empty) {
                composable = new ItemCallback(7, onClick, book);
                composer.i0(composable);
            }
            final uk.a_2 onClick2 = (uk.a_2) composable;
            final boolean b2 = composer.h(book) | composer.h(this.scope) | composer.h(this.navigator);
            Object composable2 = composer.L();
            if (b2 || composable2 == empty) {
                // The three state holders passed here are loading, error and selection, in that
                // order, for LoadBookAction.
                composable2 = new LoadBookAction(book, this.scope, this.titleState, this.bodyState, this.footerState, this.navigator);
                composer.i0(composable2);
            }
            final uk.a_2 function0 = (uk.a_2) composable2;
            final uk.c_2 onRetry = this.onRetry;
            final boolean b3 = composer.f(onRetry) | composer.h(book);
            Object composable3 = composer.L();
            if (b3 || composable3 == empty) {
                composable3 = new ItemCallback(8, onRetry, book);
                composer.i0(composable3);
            }
            QuranFavoriteScreenKt.FavoriteSurah(book, onClick2, function0, (uk.a_2) composable3, composer, 0);
            // No divider after the last item.
            if (((QuranSurah) gk.n_2.m0(this.itemList)).id != book.id) {
                composer.X(739729983);
                QuranFavoriteScreenKt.ContentDivider(0, composer);
            }
            else {
                composer.X(725431047);
            }
            // Closes the two groups opened for the row and the divider branch.
            composer.p(false);
            composer.p(false);
            if (f1.t_2.c()) {
                f1.t_2.d();
            }
        }
        return fk.z_2.a;
    }
}
