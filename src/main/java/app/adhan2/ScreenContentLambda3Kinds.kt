/*
 * Supplies a composable two-argument slot whose behavior is chosen by switchIndex, and only 23
 * draws anything: an optional icon tinted with the primary color of the local color scheme. The
 * icon and its content description are captured at construction, while the composer and changed
 * flags arrive with each call. Any other index raises IllegalStateException through error.
 */
package app.adhan2

import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import f1.*

/**
 * The part of ScreenContentLambda3.kt that is built: its kind 23, the top bar's navigation icon
 * (TopAppBarContent). ScreenContentLambda3.kt, out of the build, holds the whole class: its other
 * kinds wait on classes that stand nowhere; when it comes in, this file goes.
 */
class ScreenContentLambda3(
    @JvmField val switchIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : (Any?, Any?) -> Any? {

    // The arguments are positional: for kind 23, first must be the composer and second the Int
    // flags, or the casts throw ClassCastException.
    override fun invoke(first: Any?, second: Any?): Any? {
        val capturedSecond = secondCapture
        val capturedFirst = firstCapture
        when (switchIndex) {
            23 -> {
                val icon = capturedFirst as g2.a_2?
                val contentDescription = capturedSecond as String?
                val composer = first as f1.r_2
                val changedFlags = second as Int
                // The second argument is false only when the two low bits of changedFlags equal 2;
                // for example, flags 6 give 6 and 3 = 2, hence false, while flags 1 give 1, hence
                // true.
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.component.ObronixTopAppBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopAppbar.kt:65)")
                    }
                    // A null icon draws nothing, and its content description is then never passed
                    // on.
                    if (icon != null) {
                        // The two group keys mark the icon-present and icon-absent branches as
                        // separate groups. Both branches must close with p(false) so that the
                        // group nesting stays balanced.
                        composer.X(-397438769)
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        // The value found for LocalAppColors is cast to AppColors, whose primary
                        // color tints the icon below.
                        val colors = composer.j(LocalAppColors) as AppColors
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        y0.d2_2.a(icon, contentDescription, null, colors.primary, composer, 0, 4)
                    } else {
                        composer.X(-400187787)
                    }
                    composer.p(false)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            else -> error("ScreenContentLambda3 kind $switchIndex stands in ScreenContentLambda3.kt, out of the build")
        }
        // Every path that does not throw returns Unit, since the slot's result type is Any?.
        return Unit
    }
}
