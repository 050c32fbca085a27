/*
 * Maps an integer kind, fixed at construction, onto one body of a single two-argument invoke, so
 * one class can stand in for many distinct lambdas. Most kinds treat p1 as an f1.r_2 named
 * composer and p2 as an Int key, and run their UI calls only when composer.O accepts bits of that
 * key, calling composer.R otherwise. Kinds 6 and 7 build screen previews from fixed sample state
 * and handler objects, some of them further instances of this class, each obtained from composer.L
 * or, when that returns f1.m_2.a, newly built and passed to composer.i0. Kinds 8, 9 and 10 only
 * check their argument types, and any kind outside 0 to 28, negatives included, falls through to
 * the last branch.
 */
package app.compose.lambdas

import actions.ActionLambda
import callbacks.CallbackLambda
import app.screens.BookChaptersScreenKt
import app.screens.BookChaptersUiState
import app.content.IndexedItem
import app.content.NahjCategoryList
import app.content.SurahCatalog
import divider.DividerKt
import app.books.QuranFavoriteScreenKt
import handlers.HandlerLambda
import ir.obronix.android.R
import app.compose.lambdas.w1_2
import app.quran.QuranScreenKt
import ir.obronix.android.core.designsystem.theme.ObronixTheme as UiResources
import app.result.Success
import search.FavoriteSearchScreenKt
import app.fonts.ColorSchemeLocal
import app.fonts.ColorScheme as ThemeColors
import app.fonts.AppFonts
import y0.i7_2
import y0.j7_2
import f1.*

/** Runs one of several composable bodies, selected by [kind]. */
class ComposableLambda(@JvmField val kind: Int) : uk.e_2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(ignored: Int, kind: Int) : this(kind)

    // Every branch casts p1 and p2 first, so an argument of the wrong type throws before any other
    // call runs. All branches return Unit except kinds 0 and 19, which return the value of their
    // final call.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // p1 is cast only to check its type; its value is never read.
            p1 as q1.b_2
            val state = p2 as w1_2
            // The boolean passed to D is true only when state.f.value equals z.z0_2.Vertical; a
            // value of any other type throws at the cast instead of yielding false.
            ck.e_2.D(state.a.j(), (state.f.value as z.z0_2) == z.z0_2.Vertical)
        }
        1 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            // composer.O gets the lowest bit of key and whether its two lowest bits differ from 2.
            // For key 3 that is (1, true), for key 2 it is (0, false), and for key 0 it is (0,
            // true); when O returns false the whole body is skipped and only composer.R runs.
            if (composer.O(key and 1, (key and 3) != 2)) {
                // Each f1.t_2.e call in this class sits behind an f1.t_2.c check and is matched by
                // a later f1.t_2.d call behind the same check, so keep them paired when adding or
                // removing steps.
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.list.search.ComposableSingletons\$FavoriteSearchScreenKt.lambda\$1719026855.<anonymous> (FavoriteSearchScreen.kt:98)")
                }
                // The drawable goes first and the navigate_up string second; the trailing 0, 12
                // are passed through as they stand.
                y0.d2_2.a(
                    rb.a_2.U(R.drawable.ic_back_navigation, 0, composer),
                    wk.a_2.J(R.string.navigate_up, composer),
                    null, 0L, composer, 0, 12
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        2 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.list.search.ComposableSingletons\$FavoriteSearchScreenKt.lambda\$-261726424.<anonymous> (FavoriteSearchScreen.kt:112)")
                }
                // The hint text is looked up with wk.a_2.J from a string resource id, and that
                // lookup takes the composer.
                val hint = wk.a_2.J(R.string.search_hint, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                // The typography comes from composer.j keyed by AppFonts.fontConfig and is cast to
                // j7_2, so a value of another type there throws; only body1 is taken from it.
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val style = typography.body1
                // The Normal weight is passed separately from the style, in the fifth argument of
                // i7_2.b.
                val weight = j3.s_2.Normal
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                // Colors are read the same way as typography, through composer.j with
                // ColorSchemeLocal.LocalColorScheme, and the result must be a ThemeColors.
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The hint is the first argument, primaryContent() the third and body1 the
                // sixteenth; the three final ints are passed through unchanged.
                i7_2.b(
                    hint, null, colors.primaryContent(), 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 196608, 0, 65498
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        3 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.list.search.ComposableSingletons\$FavoriteSearchScreenKt.lambda\$-1437034079.<anonymous> (FavoriteSearchScreen.kt:124)")
                }
                // The painter is built before the colors are read, so its lookup falls between the
                // first f1.t_2.e and the nested color section.
                val painter = rb.a_2.U(R.drawable.ic_clear, 0, composer)
                val description = wk.a_2.J(R.string.clear, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The clear icon is tinted with secondaryContent(), unlike the back icon of kind
                // 1, which passes 0L in that slot.
                y0.d2_2.a(painter, description, null, colors.secondaryContent(), composer, 0, 4)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        4 -> {
            val composer = p1 as f1.r_2
            p2 as Int
            // The preview branches never call composer.O, so they run whatever the key's bits are;
            // p2 is cast but not used, and f1.z_2.G(1) supplies the first argument.
            FavoriteSearchScreenKt.FavoriteSearchScreenPreview(f1.z_2.G(1), composer)
            Unit
        }
        5 -> {
            val composer = p1 as f1.r_2
            p2 as Int
            // Same shape as kind 4, calling the chapters preview instead.
            BookChaptersScreenKt.BookChaptersScreenPreview(f1.z_2.G(1), composer)
            Unit
        }
        6 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.ComposableSingletons\$BookChaptersScreenKt.lambda\$1500730542.<anonymous> (BookChaptersScreen.kt:390)")
                }
                // f1.m_2.a is compared by identity (===) with each composer.L result below, so
                // only that exact object triggers building a new handler.
                val empty = f1.m_2.a
                // Sample state for this preview: the value 2, no second value, a Success wrapping
                // SurahCatalog.items, and 110 as the last argument.
                val state = BookChaptersUiState(2, null, Success(SurahCatalog.items), 110)
                // Each handler comes from composer.L unless that returns the empty marker, in
                // which case a new object is built and handed to composer.i0. The cast after each
                // block trusts whatever L returned, so a value of another type there throws.
                var cachedRetry = composer.L()
                if (cachedRetry === empty) {
                    // HandlerLambda(4) is kept under the five-parameter type uk.g_2, matching the
                    // parameter it is passed to.
                    cachedRetry = HandlerLambda(4)
                    composer.i0(cachedRetry)
                }
                val onRetry = cachedRetry as uk.g_2<*, *, *, *, *>
                var cachedBack = composer.L()
                if (cachedBack === empty) {
                    cachedBack = ActionLambda(14)
                    composer.i0(cachedBack)
                }
                val onBack = cachedBack as uk.a_2<*>
                var cachedItem = composer.L()
                if (cachedItem === empty) {
                    // ComposableLambda(8) is kind 8 of this class; invoking it only checks that
                    // its arguments are an Int and an Int? and returns Unit.
                    cachedItem = ComposableLambda(8)
                    composer.i0(cachedItem)
                }
                val onItem = cachedItem as uk.e_2<*, *, *>
                var cachedItemLong = composer.L()
                if (cachedItemLong === empty) {
                    // Kind 10 accepts only an Int and a non-null IndexedItem, so a null second
                    // argument makes it throw rather than do nothing.
                    cachedItemLong = ComposableLambda(10)
                    composer.i0(cachedItemLong)
                }
                val onItemLong = cachedItemLong as uk.e_2<*, *, *>
                var cachedSearchClick = composer.L()
                if (cachedSearchClick === empty) {
                    // CallbackLambda(22) is kept under the two-parameter type uk.c_2.
                    cachedSearchClick = CallbackLambda(22)
                    composer.i0(cachedSearchClick)
                }
                val onSearchClick = cachedSearchClick as uk.c_2<*, *>
                // Here the second argument is null and the last is 2; kind 7 passes a back handler
                // in that slot and 0 last, with its handlers in a different order.
                BookChaptersScreenKt.BookChaptersScreen(
                    state,
                    null,
                    onRetry,
                    onBack,
                    onItem,
                    onItemLong,
                    onSearchClick,
                    composer,
                    1797504,
                    2
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        7 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.ComposableSingletons\$BookChaptersScreenKt.lambda\$258734850.<anonymous> (BookChaptersScreen.kt:410)")
                }
                val empty = f1.m_2.a
                // This preview's sample state uses the value 1, a Success over
                // NahjCategoryList.items and 106 as the last argument.
                val state = BookChaptersUiState(1, null, Success(NahjCategoryList.items), 106)
                var cachedBack = composer.L()
                if (cachedBack === empty) {
                    // onBack and onSearch below are two separate ActionLambda(14) objects, each
                    // with its own L/i0 block, not one shared instance.
                    cachedBack = ActionLambda(14)
                    composer.i0(cachedBack)
                }
                val onBack = cachedBack as uk.a_2<*>
                var cachedRetry = composer.L()
                if (cachedRetry === empty) {
                    // This preview uses HandlerLambda(3), while kind 6 uses HandlerLambda(4).
                    cachedRetry = HandlerLambda(3)
                    composer.i0(cachedRetry)
                }
                val onRetry = cachedRetry as uk.g_2<*, *, *, *, *>
                var cachedSearch = composer.L()
                if (cachedSearch === empty) {
                    cachedSearch = ActionLambda(14)
                    composer.i0(cachedSearch)
                }
                val onSearch = cachedSearch as uk.a_2<*>
                var cachedFavorite = composer.L()
                if (cachedFavorite === empty) {
                    // The favorite handler is kind 8 of this class and the share handler kind 9,
                    // so calling either only checks its argument types.
                    cachedFavorite = ComposableLambda(8)
                    composer.i0(cachedFavorite)
                }
                val onFavorite = cachedFavorite as uk.e_2<*, *, *>
                var cachedShare = composer.L()
                if (cachedShare === empty) {
                    cachedShare = ComposableLambda(9)
                    composer.i0(cachedShare)
                }
                val onShare = cachedShare as uk.e_2<*, *, *>
                var cachedItem = composer.L()
                if (cachedItem === empty) {
                    // CallbackLambda(21) here, against 22 in kind 6.
                    cachedItem = CallbackLambda(21)
                    composer.i0(cachedItem)
                }
                val onItem = cachedItem as uk.c_2<*, *>
                // Arguments go in the order state, onBack, onRetry, onSearch, onFavorite, onShare,
                // onItem, then the composer and the two ints 1797552 and 0.
                BookChaptersScreenKt.BookChaptersScreen(
                    state,
                    onBack,
                    onRetry,
                    onSearch,
                    onFavorite,
                    onShare,
                    onItem,
                    composer,
                    1797552,
                    0
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        8 -> {
            // Kind 8 has no effect besides its casts: p1 must be an Int, while p2 may be null or
            // an Int.
            p1 as Int
            p2 as Int?
            Unit
        }
        9 -> {
            // p2 must be a non-null IndexedItem; passing null throws, since the cast is to a
            // non-null type.
            p1 as Int
            p2 as IndexedItem
            Unit
        }
        10 -> {
            // Same checks as kind 9, kept as a separate kind so a different handler slot can refer
            // to it.
            p1 as Int
            p2 as IndexedItem
            Unit
        }
        11 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.components.ComposableSingletons\$BookChapterKt.lambda\$950963413.<anonymous> (BookChapter.kt:50)")
                }
                // The icon modifier comes from b_2.k applied to u1.n_2.a with 20f; kinds 12, 13
                // and 14 build the same modifier.
                val modifier = androidx.compose.foundation.layout.b_2.k(u1.n_2.a, 20f)
                val painter = rb.a_2.U(R.drawable.ic_share, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The second argument is null, so this icon gets no description string, unlike
                // kinds 1, 3 and 28.
                y0.d2_2.a(painter, null, modifier, colors.primaryContent(), composer, 440, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        12 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    // Same body as kind 11; only the string passed to f1.t_2.e differs.
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.components.ComposableSingletons\$QuranChapterKt.lambda\$1152302628.<anonymous> (QuranChapter.kt:73)")
                }
                val modifier = androidx.compose.foundation.layout.b_2.k(u1.n_2.a, 20f)
                val painter = rb.a_2.U(R.drawable.ic_share, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                y0.d2_2.a(painter, null, modifier, colors.primaryContent(), composer, 440, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        13 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    // Same body again as kinds 11 and 12, differing only in the f1.t_2.e string.
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.components.ComposableSingletons\$QuranChapterKt.lambda\$2069094091.<anonymous> (QuranChapter.kt:119)")
                }
                val modifier = androidx.compose.foundation.layout.b_2.k(u1.n_2.a, 20f)
                val painter = rb.a_2.U(R.drawable.ic_share, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                y0.d2_2.a(painter, null, modifier, colors.primaryContent(), composer, 440, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        14 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.components.ComposableSingletons\$RecentSearchesKt.lambda\$614628124.<anonymous> (RecentSearches.kt:56)")
                }
                val modifier = androidx.compose.foundation.layout.b_2.k(u1.n_2.a, 20f)
                // This branch uses the trash drawable and secondaryContent() in place of the share
                // drawable and primaryContent().
                val painter = rb.a_2.U(R.drawable.ic_trash, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // Unlike the other icon branches, this one calls c1.q_2.a rather than y0.d2_2.a
                // and passes the literal "Clear all" instead of a resource string.
                c1.q_2.a(painter, "Clear all", modifier, colors.secondaryContent(), composer, 440, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        15 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$566165563.<anonymous> (QuranFavoriteScreen.kt:281)")
                }
                // The label comes from the label_surah resource; kind 26 builds the same text with
                // the same arguments.
                val chapterLabel = wk.a_2.J(R.string.label_surah, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val style = typography.body1
                // Color slots are 0L here, so unlike kind 2 no theme color is read and composer.j
                // is looked up only for typography.
                i7_2.b(
                    chapterLabel, null, 0L, 0L, j3.s_2.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 196608, 0, 65502
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        16 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$-183351886.<anonymous> (QuranFavoriteScreen.kt:296)")
                }
                // The modifier is d0.k.u applied to u1.n_2.a with 0.0f, 8f and 1; kind 27 uses the
                // same call.
                val modifier = d0.k.u(u1.n_2.a, 0.0f, 8f, 1)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val style = typography.body1
                // The text is a fixed literal instead of a value from wk.a_2.J with a resource id,
                // as in kinds 15 and 26.
                i7_2.b(
                    "\u0622\u06cc\u0647", modifier, 0L, 0L, j3.s_2.Normal, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 196662, 0, 65500
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        17 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.favorite.ComposableSingletons\$QuranFavoriteScreenKt.lambda\$-1840068897.<anonymous> (QuranFavoriteScreen.kt:476)")
                }
                // The icon has no description or modifier and 0L in the color slot, so no theme
                // lookup is made in this branch.
                y0.d2_2.a(
                    rb.a_2.U(R.drawable.ic_more_vertical, 0, composer),
                    null, null, 0L, composer, 56, 12
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        18 -> {
            val composer = p1 as f1.r_2
            p2 as Int
            // Runs unconditionally, like the other preview branches, calling the favorites
            // preview.
            QuranFavoriteScreenKt.QuranFavoriteScreenPreview(f1.z_2.G(1), composer)
            Unit
        }
        19 -> {
            p1 as Int
            p2 as Int
            // The only branch whose result is not Unit after non-composer casts: both arguments
            // must be Ints, and the value of y0.a2_2() is returned as the result.
            y0.a2_2()
        }
        20 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-1313707666.<anonymous> (SettingsScreen.kt:244)")
                }
                val painter = rb.a_2.U(R.drawable.ic_close_circle, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The description is the literal "Close" and the tint is tertiaryContent().
                y0.d2_2.a(painter, "Close", null, colors.tertiaryContent(), composer, 48, 4)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        21 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-637894270.<anonymous> (SettingsScreen.kt:415)")
                }
                val painter = rb.a_2.U(R.drawable.ic_appogram_logo, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // Same call shape as kind 20, with the logo drawable, no description and
                // primaryContent().
                y0.d2_2.a(painter, null, null, colors.primaryContent(), composer, 48, 4)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        22 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$-517572919.<anonymous> (QuranScreen.kt:390)")
                }
                val modifier = u1.n_2.a
                // The base modifier gets b_2.c with 1.0f, then d0.k.v adds 8f, 12f, 16f and 12f;
                // vertical holds the 12f used twice.
                val fillWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                val vertical = 12f
                val padded = d0.k.v(fillWidth, 8f, vertical, 16f, vertical)
                // The measure policy is built from d0.i_2.a and u1.d_2.j before the node starts,
                // since it is applied right after.
                val measurePolicy = d0.e2_2.a(d0.i_2.a, u1.d_2.j, composer, 0)
                val keyHash = f1.z_2.t(composer)
                // The value from f1.z_2.t is folded to an Int by XOR-ing it with itself shifted
                // right by 32 bits. For a Long of 0x1_0000_0002 this gives 0x1_0000_0003, and
                // toInt keeps the low 32 bits, 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = wk.a_2.A(composer, padded)
                val nodeFactory = u2.l_2.b
                // Emit the row's layout node and apply its policy, locals, key hash and modifier.
                composer.b0()
                // composer.S picks the path: when true the node is created with composer.k from
                // nodeFactory, otherwise composer.l0 is called; the three f1.z_2.D calls and the
                // hash step below run on both paths.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                f1.z_2.D(composer, localMap, u2.l_2.e)
                val setKeyHash = u2.l_2.g
                // The hash is written through k.z only when composer.S is true or composer.L()
                // does not equal it, so an unchanged hash is skipped.
                if (composer.S || composer.L() != hash) {
                    kotlin.jvm.internal.k.z(hash, composer, hash, setKeyHash)
                }
                f1.z_2.D(composer, materialized, u2.l_2.d)
                // Icon and text are emitted between composer.b0 and composer.p(true), so they
                // become children of the row node started above.
                val iconModifier = androidx.compose.foundation.layout.b_2.k(modifier, 20f)
                val painter = rb.a_2.U(R.drawable.ic_search, 0, composer)
                // This branch reads colors and typography through UiResources helpers rather than
                // composer.j with the local keys used elsewhere.
                val tint = UiResources.colors(composer).secondaryContent()
                y0.d2_2.a(painter, wk.a_2.J(R.string.search_hint, composer), iconModifier, tint, composer, 392, 0)
                // The text's modifier adds 6f in d0.k.w's first float slot with 14 as the final
                // int; kind 23 uses the same call with 10f.
                val textModifier = d0.k.w(modifier, 6f, 0.0f, 0.0f, 0.0f, 14)
                i7_2.b(
                    wk.a_2.J(R.string.search_hint, composer), textModifier,
                    UiResources.colors(composer).secondaryContent(), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, UiResources.typography(composer).body1, composer, 48, 0, 65528
                )
                // composer.p(true) closes the node opened by composer.b0 and must follow the last
                // child; dropping or moving it leaves that node open.
                composer.p(true)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        23 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$1723934600.<anonymous> (QuranScreen.kt:155)")
                }
                // start is the 10f put into the first float slot of d0.k.w.
                val start = 10f
                val modifier = d0.k.w(u1.n_2.a, start, 0.0f, 0.0f, 0.0f, 14)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // This branch uses the button style from typography and a Bold weight, where the
                // other text branches use body1 and Normal.
                val style = typography.button
                val weight = j3.s_2.Bold
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The text is a literal string, tinted with accentText(); the style is the button
                // style from above.
                i7_2.b(
                    "\u0628\u0631\u0648 \u0628\u0647", modifier, colors.accentText(), 0L, weight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 196662, 0, 65496
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        24 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$-1082267.<anonymous> (QuranScreen.kt:148)")
                }
                val painter = rb.a_2.U(R.drawable.ic_goto, 0, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The goto icon is tinted with accent() and gets no description or modifier.
                y0.d2_2.a(painter, null, null, colors.accent(), composer, 56, 4)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        25 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$2049256273.<anonymous> (QuranScreen.kt:286)")
                }
                // Modifiers apply inside out: b_2.c with 1.0f on u1.n_2.a, then b_2.d with 1f,
                // then d0.k.u with 10f, 0.0f and 2.
                val modifier = d0.k.u(
                    androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f),
                        1f
                    ),
                    10f, 0.0f, 2
                )
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The theme color reaches the divider only through x.n_2.d on the modifier,
                // together with b2.q_2.b; the divider's own color slot is 0L.
                DividerKt.Divider(
                    x.n_2.d(modifier, colors.primaryContent(), b2.q_2.b),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        26 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$243775690.<anonymous> (QuranScreen.kt:306)")
                }
                // Same text, style and arguments as kind 15, under a different f1.t_2.e string.
                val chapterLabel = wk.a_2.J(R.string.label_surah, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val style = typography.body1
                i7_2.b(
                    chapterLabel, null, 0L, 0L, j3.s_2.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 196608, 0, 65502
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        27 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$1610283187.<anonymous> (QuranScreen.kt:321)")
                }
                // Same padding modifier as kind 16, applied to text from the label_juz resource.
                val modifier = d0.k.u(u1.n_2.a, 0.0f, 8f, 1)
                val header = wk.a_2.J(R.string.label_juz, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val typography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val style = typography.body1
                // The modifier is passed as the second argument here, and the first int after the
                // composer is 196656 rather than the 196608 of kinds 15 and 26.
                i7_2.b(
                    header, modifier, 0L, 0L, j3.s_2.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 196656, 0, 65500
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        28 -> {
            val composer = p1 as f1.r_2
            val key = p2 as Int
            if (composer.O(key and 1, (key and 3) != 2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.ComposableSingletons\$QuranScreenKt.lambda\$81264142.<anonymous> (QuranScreen.kt:367)")
                }
                val painter = rb.a_2.U(R.drawable.ic_download, 0, composer)
                val description = wk.a_2.J(R.string.download, composer)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The download icon carries the download string as its description and
                // tertiaryContent() as its tint.
                y0.d2_2.a(painter, description, null, colors.tertiaryContent(), composer, 8, 4)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else composer.R()
            Unit
        }
        else -> {
            // The fallback for every kind not listed above, including negatives and values over
            // 28, so a mistyped kind silently shows this preview.
            val composer = p1 as f1.r_2
            p2 as Int
            // Like the other preview branches, this ignores the key's bits and calls the preview
            // with f1.z_2.G(1).
            QuranScreenKt.QuranScreenPreview(f1.z_2.G(1), composer)
            Unit
        }
    }
}
