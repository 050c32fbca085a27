/*
 * Draws the favorites screen through one Function3 class in two modes chosen by kind. Kind 1 takes
 * a PaddingValues and lays out a padded container. It passes the current ListSection ordinal and
 * theme colors to y0.m6_2.a and fh.h0_2.b, and gives fh.h0_2.b a kind-0 copy of itself built from
 * the same captured values. Kind 0 then hands a FavoriteListContent to ck.b_2.b, reusing a stored
 * instance unless a tracked capture differs. Both modes call R instead of drawing when O returns
 * false.
 */
package app.books

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import app.adhan2.ScreenContentLambda2
import app.ui.theme.ThemeStoreSlot
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import kotlinx.coroutines.CoroutineScope
import f1.*

class FavoriteScreenLambda(
    val themeState: MutableState<*>,
    val book: QuranFavoriteUiState,
    val onSelect: Function2<*, *, *>,
    val coroutineScope: CoroutineScope,
    val lazyListState: y0.c3_2,
    val onBack: Function1<*, *>,
    val onFavorite: Function0<*>,
    val chapterIndex: MutableState<*>,
    val chapterList: MutableState<*>,
    val favoriteState: MutableState<*>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p4: Any?, p5: Any?, p6: Any?): Any? {
        when (kind) {
            0 -> {
                // The first argument is only cast, so a non-Int throws even though its value is
                // never used.
                p4 as Int
                val p12 = p5 as f1.r_2
                val changed = p6 as Int
                if (p12.O(changed and 1, changed and 0x11 != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e(
                            "ir.obronix.android.feature.book.chapters.favorite.QuranFavoriteScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuranFavoriteScreen.kt:308)"
                        )
                    }
                    val fillMaxSize = androidx.compose.foundation.layout.b_2.c
                    val contentPadding = d0.k.b(0.0f, 16, 1)
                    // This uses or rather than ||, so all seven checks run on each pass.
                    // chapterIndex, chapterList and favoriteState are not among them, so swapping
                    // only those leaves the stored content in place.
                    val changedAny = p12.f(themeState) or p12.h(book) or p12.f(onSelect) or
                        p12.h(coroutineScope) or p12.h(lazyListState) or p12.f(onBack) or p12.f(onFavorite)
                    var content = p12.L()
                    // A new FavoriteListContent is built when a check reports true or L returns
                    // the f1.m_2.a marker, and it is then stored with i0.
                    if (changedAny || content === f1.m_2.a) {
                        // Arguments are positional: chapterIndex, chapterList and favoriteState
                        // fill FavoriteListContent's onFavorite, onShare and onCopy, and
                        // onFavorite here fills its onRemove.
                        val listContent = FavoriteListContent(
                            themeState,
                            chapterIndex,
                            chapterList,
                            favoriteState,
                            coroutineScope,
                            book,
                            onFavorite,
                            onBack,
                            onSelect,
                            lazyListState
                        )
                        p12.i0(listContent)
                        content = listContent
                    }
                    ck.b_2.b(
                        fillMaxSize,
                        null,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        p12,
                        390,
                        506
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p12.R()
                }
            }
            else -> {
                val innerPadding = p4 as PaddingValues
                val p12 = p5 as f1.r_2
                var changed = p6 as Int
                // When neither the 2 nor the 4 bit is set in changed, one of them is merged in
                // according to p12.f(innerPadding) before O reads the flags.
                if (changed and 6 == 0) {
                    changed = changed or if (p12.f(innerPadding)) 4 else 2
                }
                if (p12.O(changed and 1, changed and 0x13 != 18)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e(
                            "ir.obronix.android.feature.book.chapters.favorite.QuranFavoriteScreen.<anonymous>.<anonymous> (QuranFavoriteScreen.kt:265)"
                        )
                    }
                    val paddedModifier = d0.k.r(u1.n_2.a, innerPadding)
                    val measurePolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, p12, 0)
                    val keyHash = f1.z_2.t(p12)
                    // Folds the long key into an int by xoring its halves. For example,
                    // 0x1_00000002 becomes 2 xor 1 = 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = p12.l()
                    val modifier = wk.a_2.A(p12, paddedModifier)
                    val factory = u2.l_2.b
                    p12.b0()
                    if (p12.S) {
                        p12.k(factory)
                    } else {
                        p12.l0()
                    }
                    f1.z_2.D(p12, measurePolicy, u2.l_2.f)
                    f1.z_2.D(p12, localMap, u2.l_2.e)
                    val setHash = u2.l_2.g
                    // The hash is written through setHash only when S is true or the value from L
                    // differs, so an unchanged hash is not rewritten.
                    if (p12.S || p12.L() != hash) {
                        kotlin.jvm.internal.k.z(hash, p12, hash, setHash)
                    }
                    f1.z_2.D(p12, modifier, u2.l_2.d)
                    val themeState = this.themeState
                    // This non-null cast throws if themeState holds null, whereas
                    // FavoriteListContent tolerates null there.
                    val ordinal = (themeState.value as ListSection).ordinal
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colorsLocal = ColorSchemeLocal.LocalColorScheme
                    // The color scheme is read twice from the same local: containerColor comes
                    // from the first read and contentColor from the second.
                    val colors = p12.j(colorsLocal) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val containerColor = colors.containerColor()
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors2 = p12.j(colorsLocal) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.m6_2.a(
                        ordinal,
                        null,
                        containerColor,
                        colors2.contentColor(),
                        n1.f_2.d(-460312491, ThemeStoreSlot(themeState, 1), p12),
                        null,
                        n1.f_2.d(1961878101, ScreenContentLambda2(themeState, 4), p12),
                        p12,
                        1597440,
                        34
                    )
                    // The nested lambda reuses every captured value and selects kind 0, so this
                    // call is where the list content is drawn.
                    fh.h0_2.b(
                        null,
                        (themeState.value as ListSection).ordinal,
                        n1.f_2.d(
                            -2061667953,
                            FavoriteScreenLambda(
                                themeState,
                                book,
                                onSelect,
                                coroutineScope,
                                lazyListState,
                                onBack,
                                onFavorite,
                                chapterIndex,
                                chapterList,
                                favoriteState,
                                0
                            ),
                            p12
                        ),
                        p12,
                        384
                    )
                    p12.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p12.R()
                }
            }
        }
        return Unit
    }
}
