/*
 * Dispatches on an integer kind to one of many small bodies that share the Function2 shape. Most
 * kinds treat arg0 as an f1.r_2 composer and arg1 as an Int flag word, run their body only when
 * composer.O returns true, and otherwise call composer.R(). Those bodies pass a drawable from
 * rb.a_2.U to y0.d2_2.a or a string to y0.i7_2.b, with colors and typography taken from
 * composer.j. Kinds 4 and 13 to 18 instead return a value, and kind 6 and the else branch call a
 * screen function without the flag check.
 */
package app.book.audio

import common.WeekDayNames
import ir.obronix.android.R
import kotlin.jvm.functions.Function2
import downloadmanager.ItemModel
import screens.QiblaMapScreen
import app.fonts.ColorScheme as AppColors
import app.fonts.AppFonts
import app.fonts.ColorSchemeLocal
import f1.*

// Several small composable and selector lambdas share this class; kind picks which one runs.
class ComposeLambdas(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the second one selects the lambda.
    constructor(ignored: Int, kind: Int) : this(kind)

    // The meaning of arg0 and arg1 depends on kind; a value of the wrong type makes the matching
    // cast throw ClassCastException, and a null arg1 where an Int is expected also throws.
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Every branch returns directly, so none falls through; any kind outside 0 to 21, negative
        // values included, reaches the else branch.
        when (this.kind) {
            0 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                // The second argument is false only when the low two bits of changed equal 2. For
                // changed = 6, 6 and 3 = 2, so it is false and the first argument is 0; for
                // changed = 3, 3 != 2, so it is true and the first argument is 1. Every
                // flag-checked kind uses this same test.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Each f1.t_2.e call in these bodies is matched by a later f1.t_2.d call under
                    // the same f1.t_2.c() check, and the inner pair around each theme lookup sits
                    // inside the outer pair; new lookups must keep this nesting balanced.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-1282446035.<anonymous> (BookContentScreen.kt:2205)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_config, 0, composer)
                    val cd = wk.a_2.J(R.string.config, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // The scheme read through ColorSchemeLocal.LocalColorScheme is cast to the
                    // app's ColorScheme; a value of any other type there makes the cast throw.
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Kind 0 and kind 11 make identical calls: the ic_config drawable, the config
                    // string and the errorContainer color.
                    y0.d2_2.a(painter, cd, null, colors.errorContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    // When composer.O returns false, the body is skipped and only composer.R()
                    // runs, so nothing is passed to y0.d2_2.a.
                    composer.R()
                }
                return Unit
            }

            1 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-1622400066.<anonymous> (BookContentScreen.kt:1324)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_close_circle, 0, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Kinds 1 and 12 are identical: the ic_close_circle drawable with the fixed
                    // text "Back" and onErrorContainer; kind 3 differs only by using "Close".
                    y0.d2_2.a(painter, "Back", null, colors.onErrorContainer, composer, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            2 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$1482009188.<anonymous> (BookContentScreen.kt:1681)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_fullscreen, 0, composer)
                    val cd = wk.a_2.J(R.string.fullscreen, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Kind 2 passes the ic_fullscreen drawable with the localized fullscreen
                    // string; kind 8 passes the same drawable with a null second argument.
                    y0.d2_2.a(painter, cd, null, colors.onErrorContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            3 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.adhan.root.ComposableSingletons\$AdhanRootSettingScreenKt.lambda\$1929925051.<anonymous> (AdhanRootSettingScreen.kt:283)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_close_circle, 0, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, "Close", null, colors.onErrorContainer, composer, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            4 -> {
                val item = arg1 as ItemModel
                // Kind 4 ignores arg0 and returns the current value of the item's info holder
                // rather than Unit.
                return item.info.value
            }

            5 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.qibla_finder.ComposableSingletons\$SytaRoScreenKt.lambda\$1876299740.<anonymous> (SytaRoScreen.kt:413)")
                    }
                    val text = wk.a_2.J(R.string.calibrate, composer)
                    val modifier = d0.k.s(u1.n_2.a, 8)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val color = colors.accentVariant
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    // Typography is read from AppFonts.fontConfig and cast to y0.j7_2; only its
                    // body1 style is used.
                    val typography = composer.j(AppFonts.fontConfig) as y0.j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val style = typography.body1
                    // The calibrate string goes to y0.i7_2.b with Bold weight, the accentVariant
                    // color and body1 style; colors are read before typography here, the reverse
                    // of kind 20.
                    y0.i7_2.b(
                        text, modifier, color, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 196656, 0, 65496
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            6 -> {
                val composer = arg0 as f1.r_2
                // Kind 6 ignores arg1 and calls QiblaMapScreen on every invocation, with no flag
                // check and no composer.R() path.
                QiblaMapScreen(f1.z_2.G(1), composer)
                return Unit
            }

            7 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                // Kind 7 has an empty body: when composer.O returns true, only the f1.t_2 pair
                // runs and nothing else is called.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.navigation.ComposableSingletons\$ExtensionsKt.lambda\$844801706.<anonymous> (Extensions.kt:84)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            8 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$1778082459.<anonymous> (BookReaderScreen.kt:736)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_fullscreen, 0, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // No string resource is looked up here, unlike kind 2, and null is passed as
                    // the second argument.
                    y0.d2_2.a(painter, null, null, colors.onErrorContainer, composer, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            9 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$1518375272.<anonymous> (BookReaderScreen.kt:1196)")
                    }
                    // Kinds 9 and 10 form a pair: ic_skip_backward with the previous string here,
                    // and ic_skip_forward with the next string below, both with errorContainer.
                    val painter = rb.a_2.U(R.drawable.ic_skip_backward, 0, composer)
                    val cd = wk.a_2.J(R.string.previous, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, cd, null, colors.errorContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            10 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$-14824726.<anonymous> (BookReaderScreen.kt:1246)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_skip_forward, 0, composer)
                    val cd = wk.a_2.J(R.string.next, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, cd, null, colors.errorContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            11 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$1366058923.<anonymous> (BookReaderScreen.kt:1254)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_config, 0, composer)
                    val cd = wk.a_2.J(R.string.config, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, cd, null, colors.errorContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            12 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.ComposableSingletons\$BookReaderScreenKt.lambda\$-899344529.<anonymous> (BookReaderScreen.kt:1332)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_close_circle, 0, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.d2_2.a(painter, "Back", null, colors.onErrorContainer, composer, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            // Kind 13 returns the constant 0.0f whatever the arguments are.
            13 -> return 0.0f
            14 -> {
                // Kind 14 ignores arg0, casts arg1 to y0.a6_2 and returns the current value of its
                // field c.
                val state = arg1 as y0.a6_2
                return state.c.getValue()
            }

            // Kinds 15 to 18 each cast arg0 to s2.t0_2 and arg1 to Int, then return the result of
            // one method: v, W, b or r in that order.
            15 -> return (arg0 as s2.t0_2).v(arg1 as Int)
            16 -> return (arg0 as s2.t0_2).W(arg1 as Int)
            17 -> return (arg0 as s2.t0_2).b(arg1 as Int)
            18 -> return (arg0 as s2.t0_2).r(arg1 as Int)
            19 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.location.search.ComposableSingletons\$LocationSearchScreenKt.lambda\$-1831289764.<anonymous> (LocationSearchScreen.kt:107)")
                    }
                    // Kind 19 reads no color scheme and passes 0L as the color argument, with 12
                    // as the last argument where the other icon kinds pass 4.
                    y0.d2_2.a(
                        rb.a_2.U(R.drawable.ic_back_navigation, 0, composer),
                        wk.a_2.J(R.string.navigate_up, composer),
                        null, 0L, composer, 0, 12
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            20 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.location.search.ComposableSingletons\$LocationSearchScreenKt.lambda\$103119739.<anonymous> (LocationSearchScreen.kt:122)")
                    }
                    val text = wk.a_2.J(R.string.search_city_hint, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as y0.j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val style = typography.body1
                    // The search_city_hint string goes to y0.i7_2.b with Normal weight, body1
                    // style and the tertiaryContainer color; typography is read before colors
                    // here.
                    val weight = j3.s_2.Normal
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.i7_2.b(
                        text,
                        null,
                        colors.tertiaryContainer,
                        0L,
                        weight,
                        null,
                        0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            21 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.location.search.ComposableSingletons\$LocationSearchScreenKt.lambda\$-2030711390.<anonymous> (LocationSearchScreen.kt:134)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_clear, 0, composer)
                    val cd = wk.a_2.J(R.string.clear, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Kind 21 is the only kind that uses onTertiaryContainer, paired with the
                    // ic_clear drawable and the clear string.
                    y0.d2_2.a(painter, cd, null, colors.onTertiaryContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                val composer = arg0 as f1.r_2
                // Like kind 6, the else branch skips the flag check and calls WeekDayNames with
                // f1.z_2.G(1) and the composer; arg1 is never read.
                WeekDayNames(f1.z_2.G(1), composer)
                return Unit
            }
        }
    }
}
