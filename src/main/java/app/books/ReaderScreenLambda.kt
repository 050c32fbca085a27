/*
 * Draws two screens from one Function2 class, and the constructor used fixes which one. The first
 * constructor sets kind 0 and draws the favorites screen: it reads the container color, supplies a
 * ScreenSlotLambda holding onRetry, and nests a kind-1 FavoriteScreenLambda. The second sets kind
 * 1 and draws the book reader: a container holding a QuranScreenContent wrapped by u.d0_2.e, whose
 * boolean comes from the display mode and three states, followed by the BookReaderParts footer.
 * The fields screenState, context and hostState hold different types per kind and are cast back in
 * invoke.
 */
package app.books

import androidx.compose.runtime.MutableState
import app.content.PlayerDisplayMode
import app.actions.NavigateAction
import app.actions.RouteNavigator
import app.reader.BookReaderParts
import app.book2.ReaderSuccess
import app.quran.QuranScreenContent
import app.ui.components.ScreenSlotLambda
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import kotlinx.coroutines.CoroutineScope
import f1.*

class ReaderScreenLambda : Function2<Any?, Any?, Any?> {

    // Only the constructors set this, so the casts in invoke always match the values stored for
    // that kind.
    val kind: Int
    val onRetry: Function0<*>
    val themeState: MutableState<*>
    // Holds a QuranFavoriteUiState for kind 0 and a ReaderSuccess for kind 1.
    val screenState: Any
    val onAction: Function2<*, *, *>
    // A CoroutineScope for kind 0, a RouteNavigator for kind 1.
    val context: Any
    // A y0.c3_2 for kind 0, a NavigateAction for kind 1.
    val hostState: Any
    val onSelect: Function1<*, *>
    val scrollState: MutableState<*>
    val isLoading: MutableState<*>
    val isSheetOpen: MutableState<*>

    constructor(
        themeState: MutableState<*>,
        scrollState: MutableState<*>,
        isLoading: MutableState<*>,
        isSheetOpen: MutableState<*>,
        coroutineScope: CoroutineScope,
        uiState: QuranFavoriteUiState,
        onRetry: Function0<*>,
        onSelect: Function1<*, *>,
        onAction: Function2<*, *, *>,
        lazyListState: y0.c3_2
    ) {
        kind = 0
        this.onRetry = onRetry
        this.themeState = themeState
        screenState = uiState
        this.onAction = onAction
        context = coroutineScope
        hostState = lazyListState
        this.onSelect = onSelect
        this.scrollState = scrollState
        this.isLoading = isLoading
        this.isSheetOpen = isSheetOpen
    }

    constructor(
        readerState: ReaderSuccess,
        themeState: MutableState<*>,
        scrollState: MutableState<*>,
        isLoading: MutableState<*>,
        onRetry: Function0<*>,
        onAction: Function2<*, *, *>,
        navigator: RouteNavigator,
        action: NavigateAction,
        onSelect: Function1<*, *>,
        isSheetOpen: MutableState<*>
    ) {
        kind = 1
        screenState = readerState
        this.themeState = themeState
        this.scrollState = scrollState
        this.isLoading = isLoading
        this.onRetry = onRetry
        this.onAction = onAction
        context = navigator
        hostState = action
        this.onSelect = onSelect
        this.isSheetOpen = isSheetOpen
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 0) {
            val uiState = screenState as QuranFavoriteUiState
            val coroutineScope = context as CoroutineScope
            val lazyListState = hostState as y0.c3_2
            val composer = p1 as f1.r_2
            val changed = p2 as Int
            // O gets the low bit of changed and whether its low two bits differ from 2. When O
            // returns false, R runs and nothing is drawn.
            val target = changed and 3 != 2
            if (composer.O(changed and 1, target)) {
                if (f1.t_2.c()) {
                    f1.t_2.e(
                        "ir.obronix.android.feature.book.chapters.favorite.QuranFavoriteScreen.<anonymous> (QuranFavoriteScreen.kt:256)"
                    )
                }
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val containerColor = colors.containerColor()
                // onRetry feeds both the ScreenSlotLambda slot and the nested lambda's onFavorite
                // parameter.
                val retry = onRetry
                // The nested FavoriteScreenLambda takes its arguments by position: onAction
                // becomes its onSelect, onSelect its onBack, and scrollState, isLoading and
                // isSheetOpen its chapterIndex, chapterList and favoriteState.
                y0.b4_2.a(
                    null,
                    null,
                    n1.f_2.d(-2074439026, ScreenSlotLambda(17, retry), composer),
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    0f,
                    0L,
                    0L,
                    0L,
                    containerColor,
                    0L,
                    n1.f_2.d(
                        -228502073,
                        FavoriteScreenLambda(
                            themeState,
                            uiState,
                            onAction,
                            coroutineScope,
                            lazyListState,
                            onSelect,
                            retry,
                            scrollState,
                            isLoading,
                            isSheetOpen,
                            1
                        ),
                        composer
                    ),
                    composer,
                    384,
                    12582912,
                    98299
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else {
                composer.R()
            }
        } else {
            val readerState = screenState as ReaderSuccess
            val navigator = context as RouteNavigator
            val action = hostState as NavigateAction
            val composer = p1 as f1.r_2
            val changed = p2 as Int
            val target2 = changed and 3 != 2
            if (composer.O(changed and 1, target2)) {
                if (f1.t_2.c()) {
                    f1.t_2.e(
                        "ir.obronix.android.feature.book.reader.BookReaderContents.<anonymous> (BookReaderScreen.kt:427)"
                    )
                }
                val measurePolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                val keyHash = f1.z_2.t(composer)
                // Folds the long key into an int by xoring its high and low halves before the
                // comparison below.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val modifier = wk.a_2.A(composer, u1.n_2.a)
                val factory = u2.l_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                f1.z_2.D(composer, localMap, u2.l_2.e)
                val setHash = u2.l_2.g
                // The hash is rewritten only when S is true or L returns a different value.
                if (composer.S || composer.L() != hash) {
                    kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
                }
                f1.z_2.D(composer, modifier, u2.l_2.d)
                val displayMode = readerState.settings.displayMode
                val staticMode = PlayerDisplayMode.StaticBehavior
                val themeState = this.themeState
                val isLoading = this.isLoading
                // The boolean passed first is just the negation of themeState in static mode.
                // Otherwise it is true while loading, or when neither scrollState nor themeState
                // is set. Example: scroll false, theme false, loading false gives true; scroll
                // true, loading false gives false; loading true gives true whatever the others
                // hold.
                u.d0_2.e(
                    if (displayMode == staticMode) {
                        // These casts are non-null, so each of these states must hold a Boolean
                        // and never null.
                        !(themeState.value as Boolean)
                    } else {
                        !(scrollState.value as Boolean) && !(themeState.value as Boolean) ||
                            (isLoading.value as Boolean)
                    },
                    null,
                    u.q0_2.b(15),
                    u.q0_2.i(15),
                    null,
                    n1.f_2.d(
                        -1285013034,
                        QuranScreenContent(
                            readerState,
                            onRetry,
                            onAction,
                            navigator,
                            action,
                            onSelect,
                            isLoading,
                            themeState,
                            isSheetOpen
                        ),
                        composer
                    ),
                    composer,
                    1600518,
                    18
                )
                // The footer is emitted after the u.d0_2.e block in the same container, reading
                // readerState.content.data whatever the boolean above is.
                BookReaderParts.footer(readerState.content.data, composer, 0)
                composer.p(true)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else {
                composer.R()
            }
        }
        return Unit
    }
}
