/*
 * Implements a row-scoped composable content slot. Its body passes kind and the composer to
 * wk.a_2.J, then hands that result, a bold weight and the button style from the font configuration
 * to i7_2.b.
 */
package app.adhan2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import f1.j
import app.fonts.AppFonts
import j3.s_2
import y0.i7_2
import y0.j7_2

class DialogButtonLabel(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        i7_2.b(wk.a_2.J(kind, composer), null, 0L, 0L, s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(AppFonts.fontConfig) as j7_2).button, composer, 196608, 0, 65502)
    }
}
