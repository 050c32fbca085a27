/*
 * Runs one of three composable bodies, chosen by kind, each taking a composer and changed flags.
 * Each body loads a drawable, and for kinds 0 and 2 a string resource, then reads the colour
 * scheme from ColorSchemeLocal and passes them all to y0.d2_2.a. All three use the same check on
 * changed, and any other kind throws IllegalStateException.
 */
package app.book.audio

import ir.obronix.android.R
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import f1.*

/**
 * The part of ComposeLambdas.kt that is built: its kinds 0-2, the ComposableSingletons of
 * BookContentScreenKt (0 the control sheet's settings icon, 1 the close icon, 2 the top bar's
 * fullscreen icon). ComposeLambdas.kt, out of the build, holds the whole class: its other kinds
 * are singletons of other screens, built as Kotlin sources that make their own; when it comes in,
 * this file goes.
 */
class ComposeLambdas(val kind: Int) : Function2<Any?, Any?, Any?> {

    // arg0 must be an f1.r_2 and arg1 a non-null Int, or the casts throw before anything is
    // composed.
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Each branch is self-contained, so a new kind needs its own branch here. An unknown kind
        // reaches error only at runtime.
        when (this.kind) {
            0 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                // The body runs only when the composer call approves it. (changed and 3) != 2 is
                // true unless the low two bits are exactly 0b10; for example changed = 2 gives
                // false and changed = 3 gives true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // f1.t_2.c() is called again before every f1.t_2 call rather than read once,
                    // so each call sees its current result.
                    if (f1.t_2.c()) {
                        // Every f1.t_2.e call in this class is paired with a later f1.t_2.d call
                        // under the same f1.t_2.c test. Keep the pairs balanced when removing or
                        // reordering steps.
                        f1.t_2.e("ir.obronix.android.feature.book.content.ComposableSingletons\$BookContentScreenKt.lambda\$-1282446035.<anonymous> (BookContentScreen.kt:2205)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_config, 0, composer)
                    val cd = wk.a_2.J(R.string.config, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // Throws ClassCastException if ColorSchemeLocal provides anything other than
                    // AppColors.
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as AppColors
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Branch 11 draws the same icon, text and colour as this one. Change both
                    // together if they must stay alike.
                    y0.d2_2.a(painter, cd, null, colors.errorContainer, composer, 0, 4)
                    // This f1.t_2.d closes the first f1.t_2.e of the branch, and the inner pair
                    // surrounds only the colour read.
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    // This is the only step taken when the composer call declines the body.
                    composer.R()
                }
                // Unit is returned whether the body ran or was declined, so the caller cannot tell
                // which path was taken.
                return Unit
            }

            // Kind 1 follows kind 0's steps, but it takes no string resource and passes
            // onErrorContainer.
            1 -> {
                val composer = arg0 as f1.r_2
                val changed = arg1 as Int
                // (changed and 3) != 2 is true for 0, 1 and 3 in the low bits and false only for
                // 2.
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
                    // The literal "Back" is passed instead of a string resource, so it is not
                    // localised. The flag value here is 48; branches that pass a resource string
                    // pass 0.
                    y0.d2_2.a(painter, "Back", null, colors.onErrorContainer, composer, 48, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            // Kind 2 takes kind 0's steps with the fullscreen drawable and string.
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
                    // Uses onErrorContainer, unlike branches 0, 9 and 11, which use
                    // errorContainer.
                    y0.d2_2.a(painter, cd, null, colors.onErrorContainer, composer, 0, 4)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> error("ComposeLambdas kind $kind")
        }
    }
}
