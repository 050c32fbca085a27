/*
 * Draws the label part of a button row, where the text given at construction supplies the label or
 * a format argument and the fixed variant picks one of six layouts. Each branch tests composer.O
 * with bits of flags. When the test passes, the branch reads the typography from the composer
 * through j (variants 1 and 4 also read the color scheme) and passes a label and style to i7_2.b.
 * When it fails, the branch calls composer.R instead. The f1.t_2.e and d calls run only when
 * f1.t_2.c() returns true, and they nest as matching pairs around each read and each branch body.
 */
package app.adhan2

import androidx.compose.foundation.layout.RowScope
import ir.obronix.android.R
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import app.fonts.AppFonts.fontConfig as LocalAppTypography
import y0.i7_2
import y0.j7_2
import f1.*

/**
 * Row content shared by several buttons; [variant] selects which label is drawn.
 */
class ButtonContentLambda(private val text: String?, private val variant: Int) : (RowScope, f1.r_2, Int) -> Unit {
    // variant is a private val, so one instance renders the same branch on every call.
    override fun invoke(scope: RowScope, composer: f1.r_2, flags: Int) {
        when (variant) {
            0 -> {
                // Only bits 0 and 4 of flags are read. For flags 16, (16 and 0x11) is 16, so the
                // second argument is false and the first is 0. For flags 17, the arguments are 1
                // and true.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.TopConfigAlert.<anonymous>.<anonymous> (HomeScreen.kt:1532)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    // The cast throws ClassCastException if the composer returns another type. The
                    // button style is used in variants 0 to 3, and the caption style in variant 4
                    // and the default case.
                    val typography = composer.j(LocalAppTypography) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // text is passed as is, so a null text reaches i7_2.b as null; only the
                    // default branch replaces null with an empty string.
                    i7_2.b(
                        text, null, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.button, composer, 196608, 0, 65502
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    // When the O check fails, the branch neither reads typography nor calls
                    // i7_2.b.
                    composer.R()
                }
            }

            // Variant 1 differs from variant 0 by reading the color scheme and passing its error
            // color and q3.k(3), with a different final int.
            1 -> {
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.component.ErrorTextButton.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WarningText.kt:129)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(LocalAppTypography) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(LocalAppColors) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    i7_2.b(
                        text, null, colors.error, 0L, j3.s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null,
                        typography.button, composer, 196608, 0, 64986
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            // Variant 2 repeats the calls and arguments of variant 0; only the label given to
            // f1.t_2.e differs.
            2 -> {
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.message_box.MessageCard.<anonymous>.<anonymous> (MessageCard.kt:120)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(LocalAppTypography) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    i7_2.b(
                        text, null, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.button, composer, 196608, 0, 65502
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            // Variant 3 lays out a shape, a formatted label and the same shape again, in that
            // order.
            3 -> {
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.BookContentList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:1588)")
                    }
                    // This modifier is the base for both the first shape's rotation and the
                    // label's d0.k.u call; the second shape gets null in that position.
                    val modifier = u1.n_2.a
                    // The same shape is drawn rotated before the label and upright after it.
                    x.n_2.b(
                        rb.a_2.U(R.drawable.next_surah_shape, 0, composer),
                        null,
                        w2.a_2.f(modifier, 180.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    // The label is the go_next_surah string with text as its only format argument;
                    // unlike the default branch, a null text goes into the array unchanged.
                    val label = wk.a_2.K(R.string.go_next_surah, arrayOf(text), composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(LocalAppTypography) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // This call passes 196656 where the other text calls pass 196608, alongside
                    // the extra modifier argument.
                    i7_2.b(
                        label, d0.k.u(modifier, 12f, 0.0f, 2), 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, typography.button, composer, 196656, 0, 65500
                    )
                    x.n_2.b(
                        rb.a_2.U(R.drawable.next_surah_shape, 0, composer),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        124
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            // Variant 4 uses the caption style with the scheme's snackbarAction color and bold
            // weight.
            4 -> {
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.CustomSnackbar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:2418)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(LocalAppTypography) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(LocalAppColors) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    i7_2.b(
                        text, null, colors.snackbarAction, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, typography.caption, composer, 196608, 0, 65498
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            else -> {
                // Every variant other than 0 to 4, negatives included, lands in this branch.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.calendar.AdhanSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalendarScreen.kt:468)")
                    }
                    // Here text ?: "" keeps null out of the format arguments: a null text formats
                    // prayer_city_format with an empty string.
                    val label = wk.a_2.K(R.string.prayer_city_format, arrayOf(text ?: ""), composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(LocalAppTypography) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Unlike the other branches, no weight is given (null where they pass
                    // j3.s_2.Bold), and both ints before the last are 0.
                    i7_2.b(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.caption, composer, 0, 0, 65534
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
        }
    }
}
