/*
 * Draws a small circular progress indicator in the theme's colour as composable content, using
 * only the composer and change mask from its third and fourth arguments. When composer.O returns
 * false it calls composer.R() and draws nothing.
 */
package app.adhan2

import app.fonts.ColorScheme as AppColors
import f1.*

class LoadingPlaceholderLambda : (Any?, Any?, Any?, Any?) -> Any? {
    // The first two arguments are never read.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as f1.r_2
        val changed = p4 as Int

        if (composer.O(changed and 1, (changed and 0x81) != 128)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda\$1011783575.<anonymous> (HomeScreen.kt:863)")
            }
            // The same 2f value sizes the modifier through d0.k.s and sets the stroke width, so
            // changing it affects both.
            val sizeDp = 2f
            val modifier = d0.k.s(u1.n_2.a, sizeDp)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            // The colour comes from the composition local, so the indicator follows the theme in
            // effect where it is composed.
            val colors = composer.j(app.fonts.ColorSchemeLocal.LocalColorScheme) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            // Material's CircularProgressIndicator(modifier, color, strokeWidth), its other
            // parameters left to their defaults (the mask 8).
            app.designsystem.component.composeIn(composer) {
                androidx.compose.material.CircularProgressIndicator(modifier, androidx.compose.ui.graphics.Color(colors.m().toULong()), androidx.compose.ui.unit.Dp(sizeDp))
            }
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }

        return Unit
    }
}
