/*
 * Supplies the inner content of one of three buttons, chosen by mode: 0 emits a share icon
 * followed by a bold label, 1 emits a bold edit or create label, and any other value emits a
 * full-width not-now or exit-app label. isAlternate switches the label, and in mode 0 it also
 * switches the colors. Theme values are read through composer.j with
 * ColorSchemeLocal.LocalColorScheme or AppFonts.fontConfig, so colors and type follow whatever
 * those locals provide.
 */
package app.ui.components

import app.fonts.AppFonts
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal
import d0.h2_2
import ir.obronix.android.R
import y0.d2_2
import y0.i7_2
import y0.j7_2
import f1.*

class ButtonContentLambda(
    val isAlternate: Boolean,
    val mode: Int
) : (h2_2, f1.r_2, Int) -> Unit {
    override fun invoke(
        scope: h2_2,
        composer: f1.r_2,
        flags: Int
    ) {
        // Values other than 0 and 1, negative ones included, all reach the third branch.
        when (mode) {
            0 -> {
                // Each branch emits content only if composer.O returns true. Its inputs are the
                // low bit of flags and whether the 0x11 bits differ from 0x10, so flags 0x10 makes
                // that second input false and 0x11 makes it true. Otherwise composer.R() is called
                // and nothing is drawn.
                if (composer.O(flags and 1, (flags and 0x11) != 0x10)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.core.ui.component.InvitationBanner.<anonymous>.<anonymous>.<anonymous> (InvitationBanner.kt:82)")
                    }
                    val painter = rb.a_2.U(R.drawable.ic_share, 0, composer)
                    val tintColor: Long
                    // isAlternate selects primary, otherwise onPrimary. Both sides read the same
                    // ColorScheme and differ only in the field taken and the key passed to
                    // composer.X. Both sides end at the shared composer.p(false).
                    if (isAlternate) {
                        composer.X(-1219193282)
                        if (f1.t_2.c()) {
                            f1.t_2.e("example.app.android.core.designsystem.theme.AppTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        tintColor = colors.primary
                    } else {
                        composer.X(-1219192165)
                        if (f1.t_2.c()) {
                            f1.t_2.e("example.app.android.core.designsystem.theme.AppTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        tintColor = colors.onPrimary
                    }
                    composer.p(false)
                    // The icon gets an empty description string and the tint chosen above.
                    d2_2.a(painter, "", null, tintColor, composer, 48, 4)
                    val text = wk.a_2.J(R.string.label_share_obronix, composer)
                    val textStyle = f3.n0_2.a(rb.a_2.I(composer).i, 0L, 0L, j3.s_2.Bold, null, 0L, 0L, null, null, 16777211)
                    val modifier = d0.k.w(u1.n_2.a, 8.0f, 0.0f, 0.0f, 0.0f, 14)
                    val textColor: Long
                    // The label color picks the same field as the icon tint, primary or onPrimary,
                    // but here the scheme is reached through rb.a_2.v instead of composer.j.
                    if (isAlternate) {
                        composer.X(-1219181122)
                        textColor = rb.a_2.v(composer).primary
                    } else {
                        composer.X(-1219180005)
                        textColor = rb.a_2.v(composer).onPrimary
                    }
                    composer.p(false)
                    i7_2.b(text, modifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0x30, 0, 0xFFF8)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            1 -> {
                if (composer.O(flags and 1, (flags and 0x11) != 0x10)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:905)")
                    }
                    // isAlternate shows the edit label, otherwise the create label; the text color
                    // is onPrimary in both cases.
                    val text = wk.a_2.J(if (isAlternate) R.string.label_edit_telralor else R.string.label_create_telralor, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.core.designsystem.theme.AppTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // The button style is used as it is, with Bold passed separately as the font
                    // weight argument.
                    val textStyle = typography.button
                    val fontWeight = j3.s_2.Bold
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.core.designsystem.theme.AppTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    i7_2.b(text, null, colors.onPrimary, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0x30000, 0, 0xFFDA)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(flags and 1, (flags and 0x11) != 0x10)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.feature.update.UpdateBottomSheet.<anonymous>.<anonymous>.<anonymous> (UpdateBottomSheet.kt:90)")
                    }
                    val modifier = d0.k.u(androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f), 0.0f, 10.0f, 1)
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.core.designsystem.theme.AppTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val textStyle = typography.button
                    val fontWeight = j3.s_2.Bold
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.core.designsystem.theme.AppTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // Unlike mode 0, the color here is surface and does not depend on isAlternate.
                    val textColor = colors.surface
                    val groupKey: Int
                    val labelRes: Int
                    // false gives the not-now label with group key 1641366879, and true gives the
                    // exit-app label with 1641368416. Each key and its resource are passed
                    // together to d_2.w to produce the text.
                    if (!isAlternate) {
                        groupKey = 1641366879
                        labelRes = R.string.label_not_now
                    } else {
                        groupKey = 1641368416
                        labelRes = R.string.label_exit_app
                    }
                    val text = android.support.v4.media.d_2.w(composer, groupKey, labelRes, composer, false)
                    i7_2.b(text, modifier, textColor, 0L, fontWeight, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0x30030, 0, 0xFDD8)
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
