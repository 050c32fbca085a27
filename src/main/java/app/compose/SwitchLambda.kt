/*
 * Runs one of thirty behaviours, picked by the constructor's index, through the single when in
 * invoke. Most branches draw one icon or one line of text from a drawable or string resource,
 * tinted from the colour scheme. The others pull fields out of their second argument, join
 * coroutine context elements into a string, or compare two AdhanSetting values. Each branch casts
 * its arguments to fixed types, so a caller must pair an index with arguments of exactly those
 * types. The instance holds no state beyond index, so one object can be invoked any number of
 * times.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.content.AdhanSetting
import app.content.BookCatalog
import app.content.Telralor
import app.data.dao.DispatchFunction
import app.fonts.AppFonts
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal
import app.mediacontrol.LibraryScreenKt
import app.mediacontrol.SuccessState
import app.provider.ServiceFactory
import app.settings.social.CopyToClipboardAction
import ir.obronix.android.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import theme.ResultKt
import f1.*

/**
 * Shared body for many small lambdas; [index] selects which one runs.
 */
class SwitchLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    // Returns whatever the selected branch yields: Unit for the drawing branches, a field or a
    // combined value for the extractor branches, a String for 27, and a Boolean for 28 and the
    // fallback. A failed cast in any branch throws instead of returning: a ClassCastException for
    // a wrong type, or a NullPointerException when null reaches a non-null cast.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call and used only by branches 16 and 19 as an identity sentinel. When
        // p1.L() returns an object identical to it, those branches build a new callback and pass
        // it to p1.i0.
        val empty = f1.m_2.a
        return when (index) {
            0 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                // Drawing runs only when p1.O accepts the low bits of p2. For p2 = 3 it gets 1 and
                // true, because 3 and 3 is 3. For p2 = 2 it gets 0 and false, because 2 and 3 is
                // 2. A rejected call goes to p1.R() and draws nothing. Every branch that takes an
                // Int opens with this same test.
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    // Trace calls run only when f1.t_2.c() is true. In every branch the number of
                    // f1.t_2.e calls equals the number of f1.t_2.d calls, so an added or removed
                    // one needs its partner.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.qiraat.ComposableSingletons\$SoundSettingBottomSheetKt.lambda\$671098364.<anonymous> (SoundSettingBottomSheet.kt:137)")
                    }
                    // Branches 0, 2 and 25 have identical bodies, so a change to one close icon
                    // has to be repeated in the other two to keep them alike.
                    val painter = ResultKt.vectorPainter(R.drawable.ic_close_circle, 0, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // The tint is onErrorContainer and the description is the fixed literal
                    // "Close". Branches 12, 14, 22, 23 and 24 instead pass localised descriptions
                    // from wk.a_2.J.
                    y0.d2_2.a(painter, "Close", null, colors.onErrorContainer, p1, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            1 -> run {
                val p1 = p1 as q1.b_2
                val p2 = p2 as c1.z1_2
                // p1 is cast but never used, and the result is whatever p2.c() returns. p1 still
                // has to be a q1.b_2, or the call fails before p2.c() runs.
                p2.c()
            }

            2 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.qiraat.speed.ComposableSingletons\$AudioSpeedBottomSheetKt.lambda\$-816424362.<anonymous> (AudioSpeedBottomSheet.kt:66)")
                    }
                    val painter = ResultKt.vectorPainter(R.drawable.ic_close_circle, 0, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, "Close", null, colors.onErrorContainer, p1, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            3 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.ComposableSingletons\$EventReminderBottomSheetKt.lambda\$468234310.<anonymous> (EventReminderBottomSheet.kt:50)")
                    }
                    // The modifier is built from the inside out: 20f is applied to u1.n_2.a first,
                    // then x.p_2.e adds 1f, onErrorContainer and l0.f_2.a, and d0.k.s adds 4f
                    // last.
                    val modifier = androidx.compose.foundation.layout.b_2.k(u1.n_2.a, 20f)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val bordered = d0.k.s(x.p_2.e(modifier, 1f, colors.onErrorContainer, l0.f_2.a), 4f)
                    // This icon has no description (null) and no explicit tint (0L), and it takes
                    // the bordered modifier. The other icon branches pass a scheme colour and
                    // leave the modifier null, except branches 12 and 21, which pass their own
                    // modifiers.
                    y0.d2_2.a(ResultKt.vectorPainter(R.drawable.ic_close, 0, p1), null, bordered, 0L, p1, 56, 8)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            4 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.ComposableSingletons\$EventScreenKt.lambda\$-65861334.<anonymous> (EventScreen.kt:236)")
                    }
                    val painter = ResultKt.vectorPainter(R.drawable.ic_share, 0, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // The share icon passes null as its description, so only the painter and the
                    // onErrorContainer tint set it apart from the plain close icons.
                    y0.d2_2.a(painter, null, null, colors.onErrorContainer, p1, 56, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            5 -> run {
                val p1 = p1 as q1.b_2
                // Passes p2.e.b.j() and p2.e.c.j(), in that order, as a two-element array to
                // ck.e_2.D. Branch 18 does the same with p2.d in place of p2.e.
                val p2 = p2 as f0.z_2
                (ck.e_2.D(arrayOf(p2.e.b.j(), p2.e.c.j())))
            }

            6 -> run {
                val p1 = p1 as q1.b_2
                // Pairs p2.a, given first, with a value made from p2.b through f3.j_2 and
                // f3.c0_2.a, using f3.e0_2.b and p1.
                val p2 = p2 as f3.v_2
                (ck.e_2.d(p2.a, f3.c0_2.a(f3.j_2(p2.b), f3.e0_2.b, p1)))
            }

            7 -> run {
                val p1 = p1 as q1.b_2
                // Branches 7, 8 and 10 just return p2.a. p1 is cast but not otherwise used, so a
                // wrong type for p1 still fails the call.
                val p2 = p2 as f3.j_2
                (p2.a)
            }

            8 -> run {
                val p1 = p1 as q1.b_2
                val p2 = p2 as q3.e_2
                (p2.a)
            }

            9 -> run {
                val p1 = p1 as q1.b_2
                // The reverse of branch 6: p2.a is wrapped by q3.s_2 and converted with f3.e0_2.e,
                // then placed first, with p2.b second.
                val p2 = p2 as q3.t_2
                (ck.e_2.d(f3.c0_2.a(q3.s_2(p2.a), f3.e0_2.e, p1), p2.b))
            }

            10 -> run {
                val p1 = p1 as q1.b_2
                val p2 = p2 as q3.s_2
                (p2.a)
            }

            11 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.ui.component.ComposableSingletons\$RetryButtonKt.lambda\$1435992550.<anonymous> (RetryButton.kt:34)")
                    }
                    // The refresh icon is tinted with textPrimary, not onErrorContainer, so it
                    // follows the scheme's primary text colour.
                    val painter = ResultKt.vectorPainter(R.drawable.ic_refresh, 0, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, null, null, colors.textPrimary, p1, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            12 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.ui.component.ComposableSingletons\$SearchComponentKt.lambda\$-195286649.<anonymous> (SearchComponent.kt:96)")
                    }
                    // Here the size comes from a 20f modifier, the tint is onTertiaryContainer,
                    // and the description is the localised R.string.clear.
                    val modifier = androidx.compose.foundation.layout.b_2.k(u1.n_2.a, 20f)
                    val painter = ResultKt.vectorPainter(R.drawable.ic_clear, 0, p1)
                    val text = wk.a_2.J(R.string.clear, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, text, modifier, colors.onTertiaryContainer, p1, 384, 0)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            13 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.telralor.ComposableSingletons\$TelralorScreenKt.lambda\$177564527.<anonymous> (TelralorScreen.kt:403)")
                    }
                    // The message is resolved before typography and colours are read. It is drawn
                    // in the scheme's tertiaryContainer colour with Normal weight, over
                    // typography.body1.
                    val text = wk.a_2.J(R.string.please_enter_telralor_name, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    // Typography is read from the AppFonts.fontConfig local; style i is taken from
                    // it and combined below with the weight from j3.s_2.Normal.
                    val typography = p1.j(AppFonts.fontConfig) as y0.j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val style = typography.body1
                    val weight = j3.s_2.Normal
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.i7_2.b(text, null, colors.tertiaryContainer, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, p1, 196608, 0, 65498)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            14 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.telralor.ComposableSingletons\$TelralorScreenKt.lambda\$477924200.<anonymous> (TelralorScreen.kt:415)")
                    }
                    // Uses the same icon and label as branch 12, but with no modifier and
                    // different integer arguments, so the two clear icons do not render the same
                    // way.
                    val painter = ResultKt.vectorPainter(R.drawable.ic_clear, 0, p1)
                    val text = wk.a_2.J(R.string.clear, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, text, null, colors.onTertiaryContainer, p1, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            // Ignores p1 and returns only the telralor's id; the result depends on telralorId alone.
            15 -> run {
                // p2 must be a Telralor. A null or any other type throws before any id is read.
                val p2 = p2 as Telralor
                (p2.telralorId)
            }

            16 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.social.ComposableSingletons\$SupportSocialScreenKt.lambda\$-732855332.<anonymous> (SupportSocialScreen.kt:142)")
                    }
                    // Context and clipboard are read first because both feed the change check and
                    // the CopyToClipboardAction constructor.
                    val context = p1.j(AndroidCompositionLocals_androidKt.b) as Context
                    val clipboard = p1.j(v2.j1_2.e) as v2.e1_2
                    val shaped = y1.g_2.b(u1.n_2.a, ResultKt.rememberInteractionSource(p1).a)
                    // Recreate the click action when the clipboard or context changes.
                    val changed = p1.h(clipboard) or p1.h(context)
                    // When neither check fires and p1.L() returns something other than empty, that
                    // returned object is used as the click handler unchanged.
                    var onClick = p1.L()
                    if (changed || onClick === empty) {
                        onClick = CopyToClipboardAction(clipboard, context, 1)
                        p1.i0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickable = d0.k.s(c_2.b(shaped, false, null, null, onClick as Function0<Unit>, 15), 8f)
                    // Typography and colours come from the ResultKt helpers here, not from the
                    // p1.j lookups used in the other branches. That is why no trace calls surround
                    // these reads.
                    val style = ResultKt.typographyOf(p1).i
                    val weight = j3.s_2.Bold
                    // The text is a fixed literal rather than a resource, drawn in errorContainer
                    // with Bold weight and the i style from typographyOf.
                    y0.i7_2.b("@sample_helpdesk", clickable, ResultKt.colorsOf(p1).errorContainer, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, p1, 196614, 0, 65496)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            17 -> run {
                // Both arguments are cast, then ignored, and the result is always g0.b_2(1).
                val p1 = p1 as g0.t_2
                val p2 = p2 as Int
                (g0.b_2(1))
            }

            18 -> run {
                val p1 = p1 as q1.b_2
                val p2 = p2 as g0.y_2
                (ck.e_2.D(arrayOf(p2.d.b.j(), p2.d.c.j())))
            }

            19 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.library.ComposableSingletons\$LibraryScreenKt.lambda\$-159976894.<anonymous> (LibraryScreen.kt:191)")
                    }
                    // The state wraps the fixed BookCatalog.books list, so this branch shows the
                    // same catalogue whatever p2 is.
                    val state = SuccessState(BookCatalog.books)
                    var onSelect = p1.L()
                    // Unlike branch 16 there is no change check. A new DispatchFunction(3) is
                    // built only when p1.L() returns empty; otherwise the returned object is used.
                    if (onSelect === empty) {
                        onSelect = DispatchFunction(3)
                        p1.i0(onSelect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val select = onSelect as Function1<Any?, Unit>
                    var onBack = p1.L()
                    if (onBack === empty) {
                        onBack = ServiceFactory(14)
                        p1.i0(onBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LibraryScreenKt.libraryScreen(state, select, onBack as Function0<Unit>, p1, 432)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            20 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.text.ComposableSingletons\$TextSettingScreenKt.lambda\$1684624558.<anonymous> (TextSettingScreen.kt:496)")
                    }
                    // When p1.O accepts, only the trace calls run and nothing is drawn. The else
                    // path calls p1.R(), and both paths return Unit.
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            21 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.detail.ComposableSingletons\$ThemeDetailScreenKt.lambda\$399327512.<anonymous> (ThemeDetailScreen.kt:292)")
                    }
                    // The back icon uses androidx.compose.ui.graphics.Color.White rather than a colour from the scheme, so it
                    // keeps the same tint whichever scheme is active.
                    y0.d2_2.a(ResultKt.vectorPainter(R.drawable.ic_back_navigation, 0, p1), wk.a_2.J(R.string.navigate_up, p1), d0.k.s(u1.n_2.a, 16f), androidx.compose.ui.graphics.Color.White, p1, 3456, 0)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            22 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.favorite.ComposableSingletons\$FavoriteListScreenKt.lambda\$-1388298973.<anonymous> (FavoriteListScreen.kt:125)")
                    }
                    // Branches 22, 23 and 24 share one shape: a painter, a localised description,
                    // an onErrorContainer tint, a null modifier and the same integer arguments.
                    // Only the drawable and string resources differ.
                    val painter = ResultKt.vectorPainter(R.drawable.ic_trash, 0, p1)
                    val text = wk.a_2.J(R.string.remove_from_saved, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, text, null, colors.onErrorContainer, p1, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            23 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.favorite.ComposableSingletons\$FavoriteListScreenKt.lambda\$-385450822.<anonymous> (FavoriteListScreen.kt:135)")
                    }
                    val painter = ResultKt.vectorPainter(R.drawable.ic_search, 0, p1)
                    val text = wk.a_2.J(R.string.search, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, text, null, colors.onErrorContainer, p1, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            24 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.favorite.ComposableSingletons\$FavoriteListScreenKt.lambda\$806844323.<anonymous> (FavoriteListScreen.kt:144)")
                    }
                    val painter = ResultKt.vectorPainter(R.drawable.ic_more_vertical, 0, p1)
                    val text = wk.a_2.J(R.string.remove_from_saved, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, text, null, colors.onErrorContainer, p1, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            25 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.store.ComposableSingletons\$ThemeStoreScreenKt.lambda\$-425301435.<anonymous> (ThemeStoreScreen.kt:164)")
                    }
                    val painter = ResultKt.vectorPainter(R.drawable.ic_close_circle, 0, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, "Close", null, colors.onErrorContainer, p1, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            26 -> run {
                val p1 = p1 as f1.r_2
                val p2 = p2 as Int
                if (p1.O(p2 and 1, p2 and 3 != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.store.ComposableSingletons\$ThemeStoreScreenKt.lambda\$49321667.<anonymous> (ThemeStoreScreen.kt:211)")
                    }
                    // The moon icon passes null as its description, like the share icon in branch
                    // 4, but with different integer arguments.
                    val painter = ResultKt.vectorPainter(R.drawable.ic_moon, 0, p1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = p1.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, null, null, colors.onErrorContainer, p1, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    p1.R()
                }
                Unit
            }

            27 -> run {
                val p1 = p1 as String
                val p2 = p2 as CoroutineContext.Element
                (if (p1.isEmpty()) {
                    // Works as a fold step that joins elements into one string. With an empty p1,
                    // the element's toString() starts the text; otherwise ", " joins it on. For
                    // example, "" and A give "A", then "A" and B give "A, B".
                    p2.toString()
                } else {
                    p1 + ", " + p2
                })
            }

            28 -> run {
                val p1 = p1 as AdhanSetting
                val p2 = p2 as AdhanSetting
                (p1.adhanAudioId == p2.adhanAudioId)
            }

            else -> run {
                // Every index other than 0 to 28, negatives included, lands here. It compares
                // perAdhanConfigs with == and throws if either argument is not an AdhanSetting.
                val p1 = p1 as AdhanSetting
                val p2 = p2 as AdhanSetting
                (p1.perAdhanConfigs == p2.perAdhanConfigs)
            }
        }
    }
}
